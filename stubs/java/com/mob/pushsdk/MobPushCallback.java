// Stand-in for MobTech's MobPush SDK callback (com.mob.pushsdk.MobPushCallback), which no public
// registry serves.
package com.mob.pushsdk;

public interface MobPushCallback<T> {
    void onCallback(T data);
}
