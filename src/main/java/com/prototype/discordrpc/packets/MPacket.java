/*
 * Base type that makes each packet define both its read from and its write to the byte buffer.
 */
package com.prototype.discordrpc.packets;

import cpw.mods.fml.common.network.simpleimpl.IMessage;

import io.netty.buffer.ByteBuf;

public abstract class MPacket implements IMessage
{
    @Override
    public abstract void fromBytes(ByteBuf buf);

    @Override
    public abstract void toBytes(ByteBuf buf);
}
