/*
 * A network wrapper fixed to the channel named DiscordRPC, shared through DiscordRPCMod.
 */
package com.prototype.discordrpc.packets;

import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;

public class MPacketPipeline extends SimpleNetworkWrapper
{
    public MPacketPipeline()
    {
        super("DiscordRPC");
    }
}
