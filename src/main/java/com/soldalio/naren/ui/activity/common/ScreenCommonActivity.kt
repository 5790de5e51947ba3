/*
 * Serves as a base screen that reads a screen name and a JSON list from its launch intent during
 * initData. It keeps the raw JSON string alongside the parsed list items so that subclasses can
 * use either. Each method records its elapsed time through Metrics.
 */
package com.soldalio.naren.ui.activity.common

import android.os.Bundle
import app.util.log.Logger
import app.util.perf.Metrics
import app.common.JsonManager
import app.util.JsonAccess
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
abstract class ScreenCommonActivity : Hilt_ScreenCommonActivity() {

    /**
     * The getter is renamed on the JVM because the getCurrentScreen() function below would
     * otherwise clash with the property's generated getCurrentScreen getter.
     */
    @get:JvmName("currentScreenValue") var currentScreen: String? = null
    var dataListString: String? = null
    var dataListJson: List<JsonAccess>? = null

    override fun initData(savedInstanceState: Bundle?) {
        val startTime = System.currentTimeMillis()
        super.initData(savedInstanceState)
        initFromIntent()
        Metrics.record("com.soldalio.naren.ui.activity.common.ScreenCommonActivity.initData", System.currentTimeMillis() - startTime)
    }

    private fun initFromIntent() {
        val startTime = System.currentTimeMillis()
        Logger.enter("ScreenCommonActivity", "\u21e2 initFromIntent[]", "109")
        val logStart = System.currentTimeMillis()
        val intent = intent
        currentScreen = intent.getStringExtra(EXTRA_DATA_CURRENT_SCREEN)
        val dataList = intent.getStringExtra(EXTRA_DATA_DATA_LIST)
        // Without the extra, dataListString and dataListJson both stay null; when the parsed root
        // is not an object, only the raw string is kept. Example: {"list":[{"id":1}]} yields one
        // item in dataListJson.
        if (dataList != null) {
            dataListString = dataList
            val j = JsonManager.parse(dataList)
            if (j.asObject() != null) {
                dataListJson = j["list"].arrayList()
            }
        }
        Logger.exit("ScreenCommonActivity", "initFromIntent", System.currentTimeMillis() - logStart, "void")
        Metrics.record("com.soldalio.naren.ui.activity.common.ScreenCommonActivity.initFromIntent", System.currentTimeMillis() - startTime)
    }

    fun getCurrentScreen(): String? {
        val startTime = System.currentTimeMillis()
        return currentScreen.also { Metrics.record("com.soldalio.naren.ui.activity.common.ScreenCommonActivity.getCurrentScreen", System.currentTimeMillis() - startTime) }
    }

    companion object {
        private const val EXTRA_DATA_CURRENT_SCREEN = "EXTRA_DATA_CURRENT_SCREEN"
        private const val EXTRA_DATA_DATA_LIST = "EXTRA_DATA_DATA_LIST"
    }
}
