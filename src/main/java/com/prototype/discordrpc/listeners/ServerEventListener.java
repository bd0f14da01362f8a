/*
 * Sends the packet built from the config to each player as they log in, so their client gets this
 * server's presence settings.
 */
package com.prototype.discordrpc.listeners;

import com.prototype.discordrpc.common.DiscordRPCMod;
import com.prototype.discordrpc.common.proxy.CommonProxy;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.PlayerEvent;

import net.minecraft.entity.player.EntityPlayerMP;

public class ServerEventListener
{
    @SubscribeEvent
    public void join(PlayerEvent.PlayerLoggedInEvent event) {
        DiscordRPCMod.mPacketPipeline.sendTo(CommonProxy.getPacket(), (EntityPlayerMP) event.player);
    }
}
