// Stand-in for Forge / FML 1.7.10, the host.
package cpw.mods.fml.common.network;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufUtil;

import java.nio.charset.StandardCharsets;

public class ByteBufUtils
{
    /** The string's UTF-8 length in bytes, then its bytes. */
    public static void writeUTF8String(ByteBuf buffer, String string)
    {
        // Length as an int here; FML writes a VarInt.
        buffer.writeInt(ByteBufUtil.utf8Bytes(string));
        buffer.writeCharSequence(string, StandardCharsets.UTF_8);
    }

    public static String readUTF8String(ByteBuf buffer)
    {
        return buffer.readCharSequence(buffer.readInt(), StandardCharsets.UTF_8).toString();
    }
}
