// Start: no host can be had here, so this does FML's part for a player who starts the game and
// opens a world, and no more. Run with: mvn -q compile exec:exec -Dplayer=Steve
import com.prototype.discordrpc.common.DiscordRPCMod;
import com.prototype.discordrpc.common.proxy.CommonProxy;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.eventhandler.EventBus;
import cpw.mods.fml.common.gameevent.PlayerEvent;
import cpw.mods.fml.common.gameevent.TickEvent;

import java.io.File;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.Session;

public class StartGame
{
    public static void main(String[] args) throws Exception
    {
        // args[0] is the player name and must be given. The game is made first, since
        // func_71410_x() gives null until a Minecraft has been constructed.
        new Minecraft(new Session(args[0]));

        // Load the mod as FML would, with run/ as the game dir.
        String modid = DiscordRPCMod.class.getAnnotation(Mod.class).modid();
        SidedProxy sidedProxy = DiscordRPCMod.class.getField("proxy").getAnnotation(SidedProxy.class);
        // getField finds only public fields, so proxy must stay public; the client-side proxy
        // class is set before preInit runs.
        DiscordRPCMod.proxy = (CommonProxy) Class.forName(sidedProxy.clientSide()).newInstance();
        DiscordRPCMod mod = new DiscordRPCMod();
        mod.preInit(new FMLPreInitializationEvent(new File("run/config", modid + ".cfg")));
        mod.init(new FMLInitializationEvent());

        EventBus bus = FMLCommonHandler.instance().bus();
        // One hundred END ticks in the main menu, the count after which the test expects one
        // presence update.
        tick(bus);

        // The integrated server logs the player into the opened world.
        Minecraft.func_71410_x().field_71441_e = new WorldClient();
        bus.post(new PlayerEvent.PlayerLoggedInEvent(new EntityPlayerMP()));
        tick(bus);
    }

    private static void tick(EventBus bus)
    {
        for (int i = 0; i < 100; i++) {
            bus.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        }
    }
}
