// Stand-in for the Minecraft 1.7.10 client, the host.
package net.minecraft.client;

import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.util.Session;

public class Minecraft
{
    private static Minecraft instance;
    private final Session session;

    /** The loaded world; null in the main menu. */
    public WorldClient field_71441_e;

    /** The host makes the game once, with the player's session. */
    public Minecraft(Session session)
    {
        this.session = session;
        instance = this;
    }

    public static Minecraft func_71410_x()
    {
        return instance;
    }

    public Session func_110432_I()
    {
        return session;
    }
}
