/*
 * Shows the activity_common_recycler_view layout under a dark-font status bar configured through
 * ImmersionBar. It slides in from the right when it starts another activity and out to the left
 * when it finishes. Each method times itself with System.currentTimeMillis and records the elapsed
 * milliseconds under its qualified name.
 */
package com.soldalio.naren.ui.activity.common

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.gyf.immersionbar.ImmersionBar
import app.util.perf.Metrics
import com.soldalio.naren.R

class CommonRecyclerViewActivity : AppCompatActivity() {

    override fun finish() {
        val startTime = System.currentTimeMillis()
        super.finish()
        // The pending transition must be set right after finish() so that it replaces the default
        // exit animation for this close.
        overridePendingTransition(R.anim.left_in_activity, R.anim.left_out_activity)
        Metrics.record("com.soldalio.naren.ui.activity.common.CommonRecyclerViewActivity.finish", System.currentTimeMillis() - startTime)
    }

    /**
     * Activity.startActivity also routes through this overload, so plain starts get the right-side
     * animations too.
     */
    override fun startActivityForResult(intent: Intent, requestCode: Int, options: Bundle?) {
        val startTime = System.currentTimeMillis()
        super.startActivityForResult(intent, requestCode, options)
        overridePendingTransition(R.anim.right_in_activity, R.anim.right_out_activity)
        Metrics.record("com.soldalio.naren.ui.activity.common.CommonRecyclerViewActivity.startActivityForResult", System.currentTimeMillis() - startTime)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val startTime = System.currentTimeMillis()
        super.onCreate(savedInstanceState)
        val statusBar = ImmersionBar.with(this)
        statusBar.statusBarDarkFont(isStatusBarDarkFont(), 0.2f)
        statusBar.init()
        setContentView(R.layout.activity_common_recycler_view)
        Metrics.record("com.soldalio.naren.ui.activity.common.CommonRecyclerViewActivity.onCreate", System.currentTimeMillis() - startTime)
    }

    private fun isStatusBarDarkFont(): Boolean {
        val startTime = System.currentTimeMillis()
        Metrics.record("com.soldalio.naren.ui.activity.common.CommonRecyclerViewActivity.isStatusBarDarkFont", System.currentTimeMillis() - startTime)
        return true
    }

}
