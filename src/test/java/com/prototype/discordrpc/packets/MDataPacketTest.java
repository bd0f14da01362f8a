/*
 * Checks that an MDataPacket survives encoding and decoding byte for byte.
 */
package com.prototype.discordrpc.packets;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class MDataPacketTest
{
    @Test
    public void decodingReadsTheFieldsInTheOrderTheyWereWritten()
    {
        ByteBuf sent = Unpooled.buffer();
        new MDataPacket("Сервер", "smallKey", "smallText", "largeKey", "largeText").toBytes(sent);
        // Copied first, because fromBytes advances sent's reader index and ByteBuf equality
        // compares only the readable bytes.
        ByteBuf expected = sent.copy();

        // The fields are shared, so other values go in before the packet is decoded.
        new MDataPacket("", "", "", "", "");
        new MDataPacket().fromBytes(sent);
        ByteBuf decoded = Unpooled.buffer();
        new MDataPacket().toBytes(decoded);

        assertEquals(expected, decoded);
    }
}
