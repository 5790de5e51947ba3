package app.guard;

/**
 * Sends the device switch. MobGuard sends it to MobTech's server, which can't be had here; the
 * value sent is recorded as "device_switch2".
 */
public class DeviceSwitchTask extends Thread {
    public final boolean on;

    public DeviceSwitchTask(boolean on) {
        super("mob-device-switch");
        this.on = on;
    }

    @Override
    public void run() {
        GuardLog.getLogger().info("[MobGuard] device switch " + on);
        // Same monitor as the static synchronized ensurePrefs, so prefs can't be set up while this
        // write runs.
        synchronized (SwitchConfig.class) {
            SwitchConfig.ensurePrefs();
            // apply() writes to disk asynchronously, so the thread may end before the write lands.
            SwitchConfig.prefs.settings.edit().putBoolean("device_switch2", on).apply();
        }
    }
}
