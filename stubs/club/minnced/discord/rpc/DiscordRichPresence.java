// Stand-in for the Discord RPC binding.
package club.minnced.discord.rpc;

public class DiscordRichPresence
{
    public String state;
    public String details;
    public long startTimestamp;
    public String largeImageKey;
    public String largeImageText;
    public String smallImageKey;
    public String smallImageText;
}
