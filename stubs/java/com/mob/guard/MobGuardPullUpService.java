/*
 * Stand-in for MobGuard's MobGuardPullUpService (MobTech's app keep-alive SDK, which no registry
 * serves). PushUtils.handleGuardPull starts or binds it with the pull-up's extras; the real
 * service reports the pull-up to MobTech's server, which can't be had here, so this one logs the
 * request and stops.
 */
package com.mob.guard;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

public class MobGuardPullUpService extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.i("MobGuard", "pull-up " + (intent != null ? intent.getExtras() : null));
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new Binder();
    }
}
