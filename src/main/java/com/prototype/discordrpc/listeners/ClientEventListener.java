/*
 * Counts client ticks and, every DELAY_TICKS end phases, asks the proxy to refresh the presence,
 * passing whether field_71441_e is set.
 */
package com.prototype.discordrpc.listeners;

import com.prototype.discordrpc.common.DiscordRPCMod;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.TickEvent;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.Minecraft;

public class ClientEventListener
{
    @SideOnly(Side.CLIENT)
    private static final int DELAY_TICKS = 100;

    @SideOnly(Side.CLIENT)
    private int ticks;

    @SubscribeEvent
    public void onClientTick(TickEvent.ClientTickEvent event) {
        // Only END phases count, so each tick adds one. With 100, the update fires on the 100th
        // tick and the counter restarts at zero.
        if (event.phase == TickEvent.Phase.END) {
            ticks++;
            if (ticks == ClientEventListener.DELAY_TICKS) {
                ticks = 0;
                if (Minecraft.func_71410_x().field_71441_e != null) {
                    DiscordRPCMod.proxy.updatePresence(true);
                } else {
                    DiscordRPCMod.proxy.updatePresence(false);
                }
            }
        }
    }
}
