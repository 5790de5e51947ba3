/*
 * Failure callback for the relation request. It logs the NetworkError and clears the fragment's
 * relation-fetch flag. It reports the setter and body times in one call and the whole call
 * separately, and it shows no toast, unlike the history failure path.
 */
package com.soldalio.naren.ui.fragment.chat

import com.soldalio.naren.network.NetworkError
import app.util.text.LogFormatter
import timber.log.Timber

class FetchRelationDataError(private val fragment: ChatConversationFragment) : (NetworkError) -> Unit {

    override fun invoke(response: NetworkError) {
        val startTime = System.currentTimeMillis()

        val innerStartTime = System.currentTimeMillis()
        Timber.d("Error! -> %s", response)
        val setterStartTime = System.currentTimeMillis()
        // The fragment's relation data and view are left untouched here; only the in-progress flag
        // is reset.
        fragment.isFetchingRelationData = false

        LogFormatter.reportTwoElapsed(setterStartTime, "com.soldalio.naren.ui.fragment.chat.ChatConversationFragment.access\$setFetchingRelationData\$p", innerStartTime, "com.soldalio.naren.ui.fragment.chat.ChatConversationFragment\$fetchRelationData\$2.invoke")
        return LogFormatter.reportElapsed(startTime, "com.soldalio.naren.ui.fragment.chat.ChatConversationFragment\$fetchRelationData\$2.invoke")
    }
    init {
        val startTime = System.currentTimeMillis()
        LogFormatter.reportElapsed(startTime, "com.soldalio.naren.ui.fragment.chat.ChatConversationFragment\$fetchRelationData\$2.<init>")
    }
}
