/*
 * Observer for changes to a boolean fetching flag, taking the old and the new value. Each call
 * builds a message with both values and passes it to invokeAndReport on Timber's Forest, with the
 * start time and a fixed label. It then reports the elapsed time of the whole call.
 */
package com.soldalio.naren.ui.fragment.chat

import app.util.text.LogFormatter
import timber.log.Timber

object IsFetchingDataObserver : (Boolean, Boolean) -> Unit {
    override fun invoke(oldValue: Boolean, newValue: Boolean) {
        val startTime = System.currentTimeMillis()
        val innerStartTime = System.currentTimeMillis()
        // Example: a change from false to true gives the message isFetchingData.willSet ->
        // oldValue: false, newValue: true.
        LogFormatter.invokeAndReport(Timber.Forest, "isFetchingData.willSet -> oldValue: " + oldValue + ", newValue: " + newValue, emptyArray<Any>(), innerStartTime, "com.soldalio.naren.ui.fragment.chat.ChatConversationFragment\$isFetchingData\$2.invoke")
        return LogFormatter.reportElapsed(startTime, "com.soldalio.naren.ui.fragment.chat.ChatConversationFragment\$isFetchingData\$2.invoke")
    }
    init {
        val classInitStartTime = System.currentTimeMillis()
        val startTime = System.currentTimeMillis()
        LogFormatter.reportElapsed(startTime, "com.soldalio.naren.ui.fragment.chat.ChatConversationFragment\$isFetchingData\$2.<init>")
        LogFormatter.reportElapsed(classInitStartTime, "com.soldalio.naren.ui.fragment.chat.ChatConversationFragment\$isFetchingData\$2.<clinit>")
    }
}
