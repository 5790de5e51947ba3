/*
 * Reports each visible period of this screen to the app's event tracker and to ActivityTracker. It
 * starts tracking in onResume and pauses it in onPause, and each call gets its own new, empty
 * event map.
 */
package com.soldalio.naren.ui.activity.update

import android.os.Bundle
import app.common.activity.tracking.ActivityTracker
import com.soldalio.naren.core.CoreApplication
import javax.inject.Inject
import timber.log.Timber

class AutoUpdateActivity : Hilt_AutoUpdateActivity() {
    /**
     * This is lateinit, so reading it before injection throws. It is first read in onResume.
     */
    @Inject
    lateinit var coreApplication: CoreApplication

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        Timber.d("onStart: $this")
    }

    override fun onResume() {
        super.onResume()
        // Start is tracked on each resume, after super.onResume, so it pairs with the pause that ends it.
        coreApplication.eventTracker().trackStart(this, eventData())
        ActivityTracker.logOnStart(this)
    }

    override fun onPause() {
        super.onPause()
        Timber.d("onPause: $this")
        // This is the end of the period that trackStart opened in onResume.
        coreApplication.eventTracker().trackPause(this, eventData())
        ActivityTracker.logOnPause(this)
    }

    override fun download() {
        Timber.v("download")
        super.download()
    }

    /**
     * A new map is built on every call, so the start and pause events never share one map.
     */
    private fun eventData(): HashMap<String, Any> = HashMap()
}
