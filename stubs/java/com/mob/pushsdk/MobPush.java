// Stand-in for MobTech's MobPush SDK entry (com.mob.pushsdk.MobPush), which no public registry serves
// and whose registration talks to MobTech's push servers: the registration hands out a registration
// id (random, kept for the process) as the SDK does once the device is registered; the launcher
// badge count is only kept.
package com.mob.pushsdk;

import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public class MobPush {
    private static String registrationId;
    private static int badgeCounts;

    public static synchronized String registrationId() {
        if (registrationId == null) {
            registrationId = UUID.randomUUID().toString().replace("-", "");
        }
        return registrationId;
    }

    public static void getRegistrationId(final MobPushCallback<String> callback) {
        final String id = registrationId();
        new Handler(Looper.getMainLooper()).post(() -> callback.onCallback(id));
    }

    public static void setBadgeCounts(int counts) {
        badgeCounts = counts;
    }

    public static int getBadgeCounts() {
        return badgeCounts;
    }
}
