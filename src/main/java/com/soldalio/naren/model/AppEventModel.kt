/*
 * Holds one app event's name, data, category, type, screen, duration and time, and stamps it with
 * the current time on construction.
 */
package com.soldalio.naren.model

import app.model.TimeUtils
import app.util.text.LogFormatter

/**
 * Because copy() also calls this constructor, a copied event gets a fresh timestamp too.
 */
data class AppEventModel(
                        var event_name: String?,
                        var event_data: Map<String, Any>? = null,
                        var category: AppEventCategory? = null,
                        var event_type: AppEventType? = null,
                        var event_screen: String? = null,
                        /**
                         * In seconds
                         */
                        var event_duration_seconds: Int = -1,
                        var event_time: String? = null,
                        var event_timestamp_ms: Long? = null) {

    init {
        // Taken before the time lookup so that the reported span includes it.
        val start = System.currentTimeMillis()
        // The timestamp is always replaced by the current time, whatever was passed in.
        this.event_timestamp_ms = TimeUtils.getTimeInMills()
        LogFormatter.reportElapsed(start, "com.soldalio.naren.model.AppEventModel.<init>")
    }
}
