/*
 * Shared click handler for the chat list header view. Each click shows a fixed toast and records
 * the handler's duration through Metrics. As a singleton object, it holds no reference to any
 * fragment.
 */
package com.soldalio.naren.ui.fragment.chat

import android.view.View
import app.common.ToastManager
import app.util.text.LogFormatter

object HeaderClickListener : View.OnClickListener {
    override fun onClick(view: View?) {
        val startTime = System.currentTimeMillis()

        // The view argument is never read, so a null view is accepted.
        ToastManager.show("HeaderView")

        app.util.perf.Metrics.record("com.soldalio.naren.ui.fragment.chat.ChatConversationFragment\$initRecyclerViewAdapter\$1.onClick", System.currentTimeMillis() - startTime)
    }
    init {
        val classInitStartTime = System.currentTimeMillis()
        val startTime = System.currentTimeMillis()
        LogFormatter.reportElapsed(startTime, "com.soldalio.naren.ui.fragment.chat.ChatConversationFragment\$initRecyclerViewAdapter\$1.<init>")
        LogFormatter.reportElapsed(classInitStartTime, "com.soldalio.naren.ui.fragment.chat.ChatConversationFragment\$initRecyclerViewAdapter\$1.<clinit>")
    }
}
