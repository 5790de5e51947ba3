/*
 * Singleton load-more listener for the adapter. Its callback only reports the elapsed time of the
 * call under a fixed label, and the object's initializer does the same once for construction and
 * class initialization.
 */
package com.soldalio.naren.ui.fragment.chat

import com.chad.library.adapter.base.listener.OnLoadMoreListener
import app.util.text.LogFormatter

object InitLoadMoreListener : OnLoadMoreListener {
    override fun onLoadMore() {
        val startTime = System.currentTimeMillis()

        return LogFormatter.reportElapsed(startTime, "com.soldalio.naren.ui.fragment.chat.ChatConversationFragment\$initLoadMore\$1.onLoadMore")
    }
    init {
        val classInitStartTime = System.currentTimeMillis()
        val startTime = System.currentTimeMillis()
        LogFormatter.reportElapsed(startTime, "com.soldalio.naren.ui.fragment.chat.ChatConversationFragment\$initLoadMore\$1.<init>")
        LogFormatter.reportElapsed(classInitStartTime, "com.soldalio.naren.ui.fragment.chat.ChatConversationFragment\$initLoadMore\$1.<clinit>")
    }
}
