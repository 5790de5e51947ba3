package com.soldalio.naren.service

import android.content.Intent
import android.os.IBinder
import app.common.TrtcManager
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber
import javax.inject.Inject

/**
 * Keeps the process up while a call is going on with the app in the background (after the
 * TRTCCalling scene's CallService); it ends itself once no call is active.
 */
@AndroidEntryPoint
class CallService : Hilt_CallService() {

    @Inject
    lateinit var trtcManager: TrtcManager

    /**
     * trtcManager is injected in onCreate, so it is set before this runs.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Timber.d("CallService started, call active: %s", trtcManager.isActive())
        if (!trtcManager.isActive()) {
            // Stops only if startId is the latest start; a newer start keeps the service running.
            stopSelf(startId)
        }
        // If the system kills the service, it is not restarted.
        return START_NOT_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? = null
}
