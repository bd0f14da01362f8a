/*
 * Entry point that the mod loader calls at startup: preInit and then init each log a start line,
 * hand the event to the side's proxy, and log an end line. The proxy and the packet pipeline are
 * static, so proxies and listeners reach them through this class.
 */
package com.prototype.discordrpc.common;

import com.prototype.discordrpc.common.proxy.CommonProxy;
import com.prototype.discordrpc.packets.MPacketPipeline;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod(modid = DiscordRPCMod.MODID, name = DiscordRPCMod.MODNAME, version = DiscordRPCMod.VERSION)
public class DiscordRPCMod
{
    static final String MODID = "discordrpc";
    static final String MODNAME = "Discord RPC";
    static final String VERSION = "1.7.10-1.0";

    private static final Logger logger = LogManager.getLogger("DiscordRPC");

    /**
     * One channel for both sides: CommonProxy registers the packet type on it and
     * ServerEventListener sends through it.
     */
    public static final MPacketPipeline mPacketPipeline = new MPacketPipeline();

    /**
     * Filled in by the mod loader before preInit. A client gets ClientProxy, and a dedicated
     * server gets the base class.
     */
    @SidedProxy(clientSide = "com.prototype.discordrpc.common.proxy.ClientProxy", serverSide = "com.prototype.discordrpc.common.proxy.CommonProxy")
    public static CommonProxy proxy;

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event)
    {
        logger.info("Start preInit state...");
        proxy.preInit(event);
        logger.info("End preInit state!");
    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent event)
    {
        logger.info("Start init state...");
        proxy.init(event);
        logger.info("End init state!");
    }
}
