package app.common;

import android.content.Context;

import com.mob.pushsdk.MobPush;

/** The MobTech push SDK: started once the user allowed it; shows the unread count on the launcher. */
public final class MobSDKManager {
    public static final MobSDKManager INSTANCE = new MobSDKManager();
    private boolean isStarted;

    public void init(Context context) {
        // Guarded so the registration and the push connection start only once, however often init
        // is called.
        if (isStarted) return;
        // Set before the id arrives, so a second init while waiting does nothing.
        isStarted = true;
        // The registration id opens the push long connection for this device.
        MobPush.getRegistrationId(id -> push.tcp.TcpClient.getInstance().start(context.getApplicationContext(), id));
    }

    public void setAppBadges(int count) {
        MobPush.setBadgeCounts(count);
    }
}
