/*
 * Handles the adapter's pull at the top of the chat list by deciding whether to request older
 * messages. It needs the fragment's thread data and firstMessageId, and does nothing if either is
 * null. It stops when the oldest possible message or the thread's first message is already shown,
 * or when a request is in flight. Otherwise it sets both fetch flags and calls getMessages3 with
 * FetchHistoryDataSuccess and FetchHistoryDataError, which clear those flags again.
 */
package com.soldalio.naren.ui.fragment.chat

import app.common.ToastManager
import app.util.text.LogFormatter
import com.chad.library.adapter.base.listener.OnUpFetchListener
import timber.log.Timber

class UpFetchListener(private val fragment: ChatConversationFragment) : OnUpFetchListener {
    override fun onUpFetch() {
        val startTime = System.currentTimeMillis()
        val fetchStartTime = System.currentTimeMillis()
        app.util.log.Logger.logEnter("ChatConversationFragment", "\u21e2 fetchHistoryData[]", "109")
        val innerStartTime = System.currentTimeMillis()
        Timber.d("firstMessageId: " + fragment.firstMessageId)

        fragment.data?.thread?.data?.let { threadData ->
            fragment.firstMessageId?.let { firstMessageId ->
                val firstId = firstMessageId.toInt()
                // An id of 1 or below means nothing older exists. The toast appears only when more
                // than 15 messages are loaded: 16 messages show it, 10 do not.
                if (firstId <= 1) {
                    // the very first message is already loaded
                    Timber.v("already loaded top first 1, no need to fetch more")
                    if (fragment.messages.size > 15) {
                        ToastManager.show("已加载全部消息")
                    }

                } else if (threadData.first_message_id != 0 && firstId == threadData.first_message_id) {
                    Timber.v("already loaded top first, no need to fetch more")
                } else if (fragment.isFetchingHistoryData) {
                    Timber.d("fetching history data in progress, stopped fetch again")
                } else {
                    // Set before the request so that a second pull during the call takes the
                    // in-progress branch instead of sending a duplicate.
                    fragment.isFetchingHistoryData = true

                    fragment.mAdapter.upFetchModule.isUpFetching = true

                    // The error HUD is turned off because FetchHistoryDataError shows its own
                    // toast.
                    fragment.network.requestSimpleWithProvider(fragment.scopeProvider,
                        fragment.network.narenService.getMessages3(threadData.soldalio_message_thread_id, firstId),
                        isShowErrorHud = false,
                        success = FetchHistoryDataSuccess(fragment),
                        failure = FetchHistoryDataError(fragment))
                }
            }
        }
        return LogFormatter.logAndReportThreeElapsed(innerStartTime, "ChatConversationFragment", "fetchHistoryData", "void", fetchStartTime, "com.soldalio.naren.ui.fragment.chat.ChatConversationFragment.fetchHistoryData", startTime, "com.soldalio.naren.ui.fragment.chat.ChatConversationFragment\$initUpFetch\$1.onUpFetch")
    }
    init {
        val startTime = System.currentTimeMillis()
        LogFormatter.reportElapsed(startTime, "com.soldalio.naren.ui.fragment.chat.ChatConversationFragment\$initUpFetch\$1.<init>")
    }
}
