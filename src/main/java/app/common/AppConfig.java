package app.common;

/** Build-time settings of the app: the release channel. */
public final class AppConfig {
    public static final AppConfig INSTANCE = new AppConfig();

    public boolean isChannel(String channel) {
        // The match is case-sensitive against the manifest channel, and an absent channel compares
        // as "official".
        return channel.equals(DeviceHelper.getChannel());
    }
}
