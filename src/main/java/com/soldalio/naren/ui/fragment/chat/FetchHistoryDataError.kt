/*
 * Failure callback for the chat history request. It logs the NetworkError, clears the fragment's
 * history-fetch flag and the adapter's up-fetch state so a later pull can start a new request,
 * then shows a toast. It reports the time for the setter, the body and the whole call under fixed
 * labels.
 */
package com.soldalio.naren.ui.fragment.chat

import com.soldalio.naren.network.NetworkError
import app.common.ToastManager
import app.util.text.LogFormatter
import timber.log.Timber

class FetchHistoryDataError(private val fragment: ChatConversationFragment) : (NetworkError) -> Unit {

    override fun invoke(response: NetworkError) {
        val startTime = System.currentTimeMillis()

        val innerStartTime = System.currentTimeMillis()
        Timber.d("Error! -> %s", response)
        val setterStartTime = System.currentTimeMillis()
        // Clearing this flag lets UpFetchListener issue another request; while it stays true,
        // every further pull is logged and skipped.
        fragment.isFetchingHistoryData = false
        LogFormatter.reportElapsed(setterStartTime, "com.soldalio.naren.ui.fragment.chat.ChatConversationFragment.access\$setFetchingHistoryData\$p")

        fragment.mAdapter.upFetchModule.isUpFetching = false

        // Failure to fetch. Inform user
        ToastManager.show("加载历史消息失败，请重试")

        app.util.perf.Metrics.record("com.soldalio.naren.ui.fragment.chat.ChatConversationFragment\$fetchHistoryData\$2.invoke", System.currentTimeMillis() - innerStartTime)
        return LogFormatter.reportElapsed(startTime, "com.soldalio.naren.ui.fragment.chat.ChatConversationFragment\$fetchHistoryData\$2.invoke")
    }
    init {
        val startTime = System.currentTimeMillis()
        LogFormatter.reportElapsed(startTime, "com.soldalio.naren.ui.fragment.chat.ChatConversationFragment\$fetchHistoryData\$2.<init>")
    }
}
