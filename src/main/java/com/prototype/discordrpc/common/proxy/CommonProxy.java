package com.prototype.discordrpc.common.proxy;

import com.prototype.discordrpc.common.DiscordRPCMod;
import com.prototype.discordrpc.listeners.ServerEventListener;
import com.prototype.discordrpc.packets.MDataPacket;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.relauncher.Side;

public class CommonProxy
{
    /**
     * Never assigned in the shown code, so getPacket returns null unless something sets it.
     */
    private static MDataPacket packet;

    private void registerPackets() {
        // Discriminator 0 and Side.CLIENT: this message is handled only on the receiving client.
        DiscordRPCMod.mPacketPipeline.registerMessage(MDataPacket.Handler.class, MDataPacket.class, 0, Side.CLIENT);
    }

    public void preInit(FMLPreInitializationEvent event)
    {
        registerPackets();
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
