// Stand-in for the Discord RPC binding.
package club.minnced.discord.rpc;

public class DiscordEventHandlers {}
