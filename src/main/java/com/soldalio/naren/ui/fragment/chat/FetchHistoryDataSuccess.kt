/*
 * Success callback for the chat history request. When the response has a body, the returned older
 * messages go ahead of the fragment's current list and are passed to populateHistoryMessages, and
 * the response meta goes to handleResponseMeta. With or without a body, it then clears the
 * history-fetch flag and the adapter's up-fetch state, as FetchHistoryDataError does, so the next
 * pull at the top can fetch again.
 */
package com.soldalio.naren.ui.fragment.chat

import com.soldalio.naren.model.MessageModel
import com.soldalio.naren.network.NetworkDataArrayResponse
import app.network.NetworkResponse
import app.util.text.LogFormatter
import timber.log.Timber

class FetchHistoryDataSuccess(private val fragment: ChatConversationFragment) : (NetworkResponse<NetworkDataArrayResponse<MessageModel>>) -> Unit {

    override fun invoke(response: NetworkResponse<NetworkDataArrayResponse<MessageModel>>) {
        val startTime = System.currentTimeMillis()
        val innerStartTime = System.currentTimeMillis()
        Timber.d("Success! -> %s", response)
        // A null body skips the merge and leaves messages unchanged, but the flags below are still
        // reset.
        response.body?.let { messageListResponse ->
            // older messages go in front of the ones already loaded
            val newMessages = mutableListOf<MessageModel>()
            val testmessages = messageListResponse.data
            Timber.d(LogFormatter.concatStringList("data: ", testmessages))
            newMessages.addAll(messageListResponse.data)
            // Example: a current list [m20, m21] and returned data [m18, m19] give [m18, m19, m20,
            // m21]; a new list is assigned rather than the old one being changed.
            newMessages.addAll(fragment.messages)
            fragment.messages = newMessages
            fragment.populateHistoryMessages(messageListResponse.data)

            Timber.d(LogFormatter.concatStringMap("meta: ", messageListResponse.meta))
            fragment.handleResponseMeta(response.responseData.get("meta"))
        }

        val setterStartTime = System.currentTimeMillis()
        fragment.isFetchingHistoryData = false
        LogFormatter.reportElapsed(setterStartTime, "com.soldalio.naren.ui.fragment.chat.ChatConversationFragment.access\$setFetchingHistoryData\$p")
        fragment.mAdapter.upFetchModule.isUpFetching = false
        LogFormatter.reportElapsed(innerStartTime, "com.soldalio.naren.ui.fragment.chat.ChatConversationFragment\$fetchHistoryData\$1.invoke")
        return LogFormatter.reportElapsed(startTime, "com.soldalio.naren.ui.fragment.chat.ChatConversationFragment\$fetchHistoryData\$1.invoke")
    }
    init {
        val startTime = System.currentTimeMillis()
        LogFormatter.reportElapsed(startTime, "com.soldalio.naren.ui.fragment.chat.ChatConversationFragment\$fetchHistoryData\$1.<init>")
    }
}
