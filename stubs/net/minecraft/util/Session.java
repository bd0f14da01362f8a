// Stand-in for the Minecraft 1.7.10 client, the host.
package net.minecraft.util;

public class Session
{
    private final String username;

    public Session(String username)
    {
        this.username = username;
    }

    public String func_111285_a()
    {
        return username;
    }
}
