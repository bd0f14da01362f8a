package com.prototype.discordrpc.common.proxy;

import com.prototype.discordrpc.common.DiscordRPCMod;
import com.prototype.discordrpc.listeners.ServerEventListener;
import com.prototype.discordrpc.packets.MDataPacket;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.relauncher.Side;

import net.minecraftforge.common.config.Configuration;

public class CommonProxy
{
    /**
     * Built in preInit from the server's settings in the mod's config file.
     */
    private static MDataPacket packet;

    private void registerPackets() {
        // Discriminator 0 and Side.CLIENT: this message is handled only on the receiving client.
        DiscordRPCMod.mPacketPipeline.registerMessage(MDataPacket.Handler.class, MDataPacket.class, 0, Side.CLIENT);
    }

    public void preInit(FMLPreInitializationEvent event)
    {
        registerPackets();

        // Defaults are the values ClientProxy starts with, so an unconfigured server changes nothing.
        Configuration config = new Configuration(event.getSuggestedConfigurationFile());
        packet = new MDataPacket(
                config.getString("server", Configuration.CATEGORY_GENERAL, "", "Server name shown as the players' state"),
                config.getString("smallImageKey", Configuration.CATEGORY_GENERAL, "", "Key of the small image"),
                config.getString("smallImageText", Configuration.CATEGORY_GENERAL, "", "Text shown over the small image"),
                config.getString("largeImageKey", Configuration.CATEGORY_GENERAL, "ex_large", "Key of the large image"),
                config.getString("largeImageText", Configuration.CATEGORY_GENERAL, "Stonehaven Network", "Text shown over the large image"));
        // Writes the file with its defaults on a first start, for the server's owner to edit.
        config.save();
    }

    public void init(FMLInitializationEvent event)
    {
        FMLCommonHandler.instance().bus().register(new ServerEventListener());
    }

    /**
     * No-op on the server; ClientProxy overrides it to push presence.
     */
    public void updatePresence(boolean server)
    {}

    /**
     * Sent to every joining player by ServerEventListener.
     */
    public static MDataPacket getPacket() {
        return packet;
    }
}
