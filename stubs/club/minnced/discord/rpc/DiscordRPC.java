// Stand-in for the Discord RPC binding: it prints each call, and the presence it is handed.
package club.minnced.discord.rpc;

public class DiscordRPC
{
    public static final DiscordRPC INSTANCE = new DiscordRPC();

    public void Discord_Initialize(String applicationId, DiscordEventHandlers handlers, boolean autoRegister, String steamId)
    {
        System.out.println("Discord_Initialize(" + applicationId + ", autoRegister=" + autoRegister + ", steamId=\"" + steamId + "\")");
    }

    public void Discord_UpdatePresence(DiscordRichPresence presence)
    {
        System.out.println("Discord_UpdatePresence(state=\"" + presence.state + "\", details=\"" + presence.details
                + "\", startTimestamp=" + presence.startTimestamp
                + ", largeImageKey=\"" + presence.largeImageKey + "\", largeImageText=\"" + presence.largeImageText
                + "\", smallImageKey=\"" + presence.smallImageKey + "\", smallImageText=\"" + presence.smallImageText + "\")");
    }

    /**
     * This only prints; the real binding hands queued Discord events to the registered handlers
     * here.
     */
    public void Discord_RunCallbacks()
    {
        System.out.println("Discord_RunCallbacks()");
    }

    public void Discord_Shutdown()
    {
        System.out.println("Discord_Shutdown()");
    }
}
