// Stand-in for Forge / FML 1.7.10, the host.
package cpw.mods.fml.common.event;

import java.io.File;

public class FMLPreInitializationEvent
{
    private final File suggestedConfigurationFile;

    /** The host passes <game dir>/config/<modid>.cfg. */
    public FMLPreInitializationEvent(File suggestedConfigurationFile)
    {
        this.suggestedConfigurationFile = suggestedConfigurationFile;
    }

    public File getSuggestedConfigurationFile()
    {
        return suggestedConfigurationFile;
    }
}
