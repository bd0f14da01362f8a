package com.prototype.discordrpc.common;

import com.prototype.discordrpc.common.proxy.ClientProxy;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.gameevent.PlayerEvent;
import cpw.mods.fml.common.gameevent.TickEvent;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.Session;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class DiscordRPCModTest
{
    /**
     * A temp game directory. It holds the config written by loadMod, the test server config and
     * the child JVM's output, and it is the child's working directory.
     */
    private static File gameDir;

    /** FML's part, once for the JVM: the game, the client's proxy, preInit, then init. */
    @BeforeClass
    public static void loadMod() throws Exception
    {
        // The constructor stores itself as the static instance, so the mod sees this session's
        // name ("Steve") as the presence details.
        new Minecraft(new Session("Steve"));
        gameDir = Files.createTempDirectory("game").toFile();
        // FML would choose this class from @SidedProxy; StartGame does the same by reflection.
        DiscordRPCMod.proxy = new ClientProxy();
        DiscordRPCMod mod = new DiscordRPCMod();
        // The file does not exist yet, so this first start writes the defaults that
        // firstStartWritesTheConfigWithItsDefaults reads.
        mod.preInit(new FMLPreInitializationEvent(new File(gameDir, "config/discordrpc.cfg")));
        mod.init(new FMLInitializationEvent());
    }

    @Test
    public void mainMenuPresenceGoesToDiscordEveryHundredEndTicks() throws Exception
    {
        // START ticks count for nothing and the update comes only on each hundredth END tick, so 1
        // START plus 99 END ticks print nothing, and the next END tick prints the presence.
        assertEquals("", printed(() -> {
            tick(TickEvent.Phase.START, 1);
            tick(TickEvent.Phase.END, 99);
        }));

        String presence = printed(() -> tick(TickEvent.Phase.END, 1));
        assertTrue(presence, presence.contains("state=\"В главном меню\", details=\"Steve\""));
        // (?s) lets .* cross the several printed lines. The timestamp is in seconds, so it is
        // compared with currentTimeMillis / 1000, within 60.
        long start = Long.parseLong(presence.replaceAll("(?s).*startTimestamp=(\\d+).*", "$1"));
        assertTrue(Math.abs(start - System.currentTimeMillis() / 1000) < 60);
    }

    @Test
    public void joiningPlayerIsShownTheServersConfiguredSettings() throws Exception
    {
        File serverConfig = new File(gameDir, "server.cfg");
        // Lines use Configuration's "category.name=value" form in UTF-8, so the Cyrillic name
        // survives.
        Files.write(serverConfig.toPath(), ("general.server=Сервер Тест\ngeneral.smallImageKey=small\n"
                + "general.smallImageText=Small text\ngeneral.largeImageKey=large\ngeneral.largeImageText=Large text\n")
                .getBytes("UTF-8"));
        // The integrated server starts again, with its owner's settings.
        new DiscordRPCMod().preInit(new FMLPreInitializationEvent(serverConfig));

        String presence = printed(() -> {
            // The world is set after the login and cleared after exactly 100 END ticks, which
            // leaves the next test in the main menu with the tick count still aligned.
            FMLCommonHandler.instance().bus().post(new PlayerEvent.PlayerLoggedInEvent(new EntityPlayerMP()));
            Minecraft.func_71410_x().field_71441_e = new WorldClient();
            tick(TickEvent.Phase.END, 100);
            Minecraft.func_71410_x().field_71441_e = null;
        });
        assertTrue(presence, presence.contains("state=\"Сервер Тест\""));
        assertTrue(presence, presence.contains("largeImageKey=\"large\", largeImageText=\"Large text\", "
                + "smallImageKey=\"small\", smallImageText=\"Small text\""));
    }

    @Test
    public void firstStartWritesTheConfigWithItsDefaults() throws Exception
    {
        String config = new String(Files.readAllBytes(new File(gameDir, "config/discordrpc.cfg").toPath()), "UTF-8");
        assertTrue(config, config.contains("general.server=\n"));
        assertTrue(config, config.contains("general.largeImageKey=ex_large\n"));
        assertTrue(config, config.contains("general.largeImageText=Stonehaven Network\n"));
    }

    @Test
    public void discordIsShutDownWhenTheGamesJvmEnds() throws Exception
    {
        File output = new File(gameDir, "output.txt");
        // A separate JVM on the same classpath, started in gameDir so that StartGame's run/config
        // path lands there, proves the shutdown really happens when the JVM exits.
        Process game = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                "-cp", System.getProperty("java.class.path"), "StartGame", "Steve")
                .directory(gameDir).redirectErrorStream(true).redirectOutput(output).start();
        assertEquals(0, game.waitFor());
        String printed = new String(Files.readAllBytes(output.toPath()), "UTF-8");
        // Shutdown must print after every presence update, from the hook, as the game's JVM ends.
        assertTrue(printed, printed.endsWith("Discord_Shutdown()\nDiscord RPC Lib Shutdown by ShutdownHook!\n"));
    }

    private static void tick(TickEvent.Phase phase, int count)
    {
        for (int i = 0; i < count; i++) {
            // The bus calls its listeners on this thread before post returns, so the output is
            // captured in order.
            FMLCommonHandler.instance().bus().post(new TickEvent.ClientTickEvent(phase));
        }
    }

    /** What Discord's stand-in prints while the events run. */
    private static String printed(Runnable events) throws Exception
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream console = System.out;
        // Autoflush and UTF-8 match the toString("UTF-8") below; the finally block puts the
        // console back even if the events throw.
        System.setOut(new PrintStream(out, true, "UTF-8"));
        try {
            events.run();
        } finally {
            System.setOut(console);
        }
        return out.toString("UTF-8");
    }
}
