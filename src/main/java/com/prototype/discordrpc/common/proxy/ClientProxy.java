/*
 * Drives the Discord rich presence on the client. init starts the library, fills the fixed
 * presence fields and registers the tick listener, which then calls updatePresence at intervals to
 * push the current state and image fields. setData, reached from the packet handler, replaces the
 * static fields, so values sent by the server show up on the next update.
 */
package com.prototype.discordrpc.common.proxy;

import club.minnced.discord.rpc.DiscordEventHandlers;
import club.minnced.discord.rpc.DiscordRPC;
import club.minnced.discord.rpc.DiscordRichPresence;

import com.prototype.discordrpc.listeners.ClientEventListener;
import com.sun.jna.Memory;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;

import java.nio.charset.Charset;

import net.minecraft.client.Minecraft;

public class ClientProxy extends CommonProxy
{
    private static final String IN_MAIN_MENU = convert("В главном меню");

    private final DiscordRPC lib = DiscordRPC.INSTANCE;
    private final DiscordRichPresence presence = new DiscordRichPresence();

    private static String server = "";

    private static String smallImageKey = "";
    private static String smallImageText = "";

    private static String largeImageKey = "ex_large";
    private static String largeImageText = "Stonehaven Network";

    @Override
    public void preInit(FMLPreInitializationEvent event)
    {
        super.preInit(event);
    }

    @Override
    public void init(FMLInitializationEvent event)
    {
        super.init(event);

        // Must run before any presence update; the shutdown hook below closes this session when
        // the JVM exits.
        this.lib.Discord_Initialize("DISCORD_APPLICATION_ID", new DiscordEventHandlers(), true, "");

        this.presence.details = Minecraft.func_71410_x().func_110432_I().func_111285_a();

        this.presence.largeImageKey = largeImageKey;
        this.presence.largeImageText = largeImageText;
        // Discord takes seconds, so the milliseconds are divided by 1000; for example, 12,345 ms
        // gives 12.
        this.presence.startTimestamp = System.currentTimeMillis() / 1000;

        FMLCommonHandler.instance().bus().register(new ClientEventListener());

        Runtime.getRuntime().addShutdownHook(new Thread(() ->
        {
            lib.Discord_Shutdown();
            System.out.println("Discord RPC Lib Shutdown by ShutdownHook!");
        }));
    }

    @Override
    public void updatePresence(boolean server)
    {
        super.updatePresence(server);

        // true means the tick listener found field_71441_e set; false shows the IN_MAIN_MENU text
        // instead.
        this.presence.state = server ? ClientProxy.server : IN_MAIN_MENU;
        // All four image fields are copied on every call because setData may have replaced them
        // since the last one.
        this.presence.smallImageKey = smallImageKey;
        this.presence.smallImageText = smallImageText;
        this.presence.largeImageKey = largeImageKey;
        this.presence.largeImageText = largeImageText;

        this.lib.Discord_UpdatePresence(this.presence);
        // Pending library callbacks are dispatched here, once per update.
        this.lib.Discord_RunCallbacks();
    }

    /**
     * Static so the packet handler can call it without an instance. A null argument fails in
     * convert at getBytes.
     */
    public static void setData(String server, String smallImageKey, String smallImageText, String largeImageKey, String largeImageText) {
        ClientProxy.server = convert(server);

        ClientProxy.smallImageKey = convert(smallImageKey);
        ClientProxy.smallImageText = convert(smallImageText);

        ClientProxy.largeImageKey = convert(largeImageKey);
        ClientProxy.largeImageText = convert(largeImageText);
    }

    // Copies the UTF-8 bytes into null-terminated native memory and reads them back as a string
    private static String convert(String text) {
        byte[] arr = text.getBytes(Charset.forName("UTF-8"));
        Memory memory = new Memory(arr.length + 1);
        int i;
        for(i = 0; i < arr.length; i++) {
            memory.setByte(i, arr[i]);
        }
        // The terminating zero goes at index arr.length: "ab" fills indexes 0 and 1 and puts 0 at
        // 2. getString stops at the first zero, so a zero byte inside the text cuts it short.
        memory.setByte(i, (byte) 0);
        return memory.getString(0);
    }
}
