// Stand-in for Forge / FML 1.7.10, the host.
package cpw.mods.fml.common.eventhandler;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class EventBus
{
    private final List<Object> listeners = new ArrayList<>();

    public void register(Object listener)
    {
        // A repeat register doubles delivery here; Forge ignores it.
        listeners.add(listener);
    }

    /** Hands the event to each registered @SubscribeEvent method whose parameter takes it. */
    public void post(Object event)
    {
        for (Object listener : listeners) {
            for (Method method : listener.getClass().getMethods()) {
                if (method.isAnnotationPresent(SubscribeEvent.class) && method.getParameterTypes()[0].isInstance(event)) {
                    try {
                        method.invoke(listener, event);
                    } catch (ReflectiveOperationException e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        }
    }
}
