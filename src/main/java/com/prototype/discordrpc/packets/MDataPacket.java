/*
 * Carries five presence strings from server to client. toBytes writes them as UTF-8 strings and
 * fromBytes reads them back in the same order, so both must change together. The fields are
 * static, so every instance shares one set, and the handler passes the values last stored to
 * ClientProxy.setData.
 */
package com.prototype.discordrpc.packets;

import com.prototype.discordrpc.common.proxy.ClientProxy;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

public class MDataPacket extends MPacket {
    private static String server;

    private static String smallImageKey;
    private static String smallImageText;

    private static String largeImageKey;
    private static String largeImageText;

    /**
     * Needed so the network wrapper can create an empty packet before fromBytes fills it.
     */
    public MDataPacket() { }
    public MDataPacket(String server, String smallImageKey, String smallImageText, String largeImageKey, String largeImageText)
    {
        this.server = server;

        this.smallImageKey = smallImageKey;
        this.smallImageText = smallImageText;

        this.largeImageKey = largeImageKey;
        this.largeImageText = largeImageText;
    }

    @Override
    public void fromBytes(ByteBuf buffer) {
        // Order is the wire format: server first, then the small and large image pairs.
        server = ByteBufUtils.readUTF8String(buffer);

        smallImageKey = ByteBufUtils.readUTF8String(buffer);
        smallImageText = ByteBufUtils.readUTF8String(buffer);

        largeImageKey = ByteBufUtils.readUTF8String(buffer);
        largeImageText = ByteBufUtils.readUTF8String(buffer);
    }

    @Override
    public void toBytes(ByteBuf buffer) {
        ByteBufUtils.writeUTF8String(buffer, server);

        ByteBufUtils.writeUTF8String(buffer, smallImageKey);
        ByteBufUtils.writeUTF8String(buffer, smallImageText);

        ByteBufUtils.writeUTF8String(buffer, largeImageKey);
        ByteBufUtils.writeUTF8String(buffer, largeImageText);
    }

    /**
     * Registered for Side.CLIENT with discriminator 0 in CommonProxy; returning null sends no
     * reply.
     */
    public static class Handler implements IMessageHandler<MDataPacket, IMessage>
    {
        @Override
        public IMessage onMessage(MDataPacket packet, MessageContext ctx)
        {
            ClientProxy.setData(server, smallImageKey, smallImageText, largeImageKey, largeImageText);
            return null;
        }
    }
}
