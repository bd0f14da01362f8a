// Stand-in for the Minecraft 1.7.10 client, the host.
package net.minecraft.client.multiplayer;

public class WorldClient {}
