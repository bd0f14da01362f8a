// Stand-in for Forge / FML 1.7.10, the host.
package cpw.mods.fml.common.network.simpleimpl;

import cpw.mods.fml.relauncher.Side;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.player.EntityPlayerMP;

public class SimpleNetworkWrapper
{
    /** Handler class, then message class, by discriminator. */
    private final Map<Integer, Class<?>[]> messages = new HashMap<>();

    public SimpleNetworkWrapper(String channelName) {}

    /**
     * The side is ignored. FML makes the handler once at registration, while this stub makes one
     * on each sendTo.
     */
    public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(Class<? extends IMessageHandler<REQ, REPLY>> handler, Class<REQ> message, int discriminator, Side side)
    {
        messages.put(discriminator, new Class<?>[] {handler, message});
    }

    /** Encodes the message and delivers it to the player's client, which runs in this JVM. */
    @SuppressWarnings("unchecked")
    public void sendTo(IMessage message, EntityPlayerMP player)
    {
        // The player argument is never used.
        ByteBuf buffer = Unpooled.buffer();
        for (Map.Entry<Integer, Class<?>[]> entry : messages.entrySet()) {
            if (entry.getValue()[1] == message.getClass()) {
                buffer.writeByte(entry.getKey());
            }
        }
        message.toBytes(buffer);

        Class<?>[] received = messages.get((int) buffer.readByte());
        try {
            IMessage decoded = (IMessage) received[1].newInstance();
            decoded.fromBytes(buffer);
            ((IMessageHandler<IMessage, ?>) received[0].newInstance()).onMessage(decoded, new MessageContext());
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
