/*
 * Success callback for the relation request, built with a flag that says whether the fragment had
 * no relation data. When both body and data are present, it stores the RelationModel on the
 * fragment and calls populate to render it. Only if the flag is set does it follow with fetchData.
 * The relation-fetch flag is cleared afterward in every case, including a null body or null data.
 */
package com.soldalio.naren.ui.fragment.chat

import com.soldalio.naren.model.RelationModel
import com.soldalio.naren.network.NetworkDataResponse
import app.network.NetworkResponse
import app.util.text.LogFormatter
import timber.log.Timber

/**
 * isRelationDataEmpty is fixed at construction, so it reflects the state when this callback was
 * created, not when the response arrives.
 */
class FetchRelationDataSuccess(private val fragment: ChatConversationFragment, private val isRelationDataEmpty: kotlin.Boolean) : (NetworkResponse<NetworkDataResponse<RelationModel>>) -> Unit {

    override fun invoke(response: NetworkResponse<NetworkDataResponse<RelationModel>>) {
        val startTime = System.currentTimeMillis()
        val innerStartTime = System.currentTimeMillis()
        Timber.d("Success! -> %s", response)
        Timber.v("isRelationDataEmpty: " + isRelationDataEmpty)
        response.body?.let { relationResponse ->
                relationResponse.data?.let {
                    Timber.d("data: " + it)
                    val setDataStartTime = System.currentTimeMillis()
                    fragment.data = it
                    LogFormatter.reportElapsed(setDataStartTime, "com.soldalio.naren.ui.fragment.chat.ChatConversationFragment.access\$setData\$p")
                    fragment.populate()
                    // fetchData runs only after the new data has been stored and populated; with
                    // the flag false, only populate runs.
                    if (isRelationDataEmpty) {
                        fragment.fetchData()
                    }
                }
                Timber.d(LogFormatter.concatStringMap("meta: ", relationResponse.meta))
            }

        val setterStartTime = System.currentTimeMillis()
        fragment.isFetchingRelationData = false
        LogFormatter.reportTwoElapsed(setterStartTime, "com.soldalio.naren.ui.fragment.chat.ChatConversationFragment.access\$setFetchingRelationData\$p", innerStartTime, "com.soldalio.naren.ui.fragment.chat.ChatConversationFragment\$fetchRelationData\$1.invoke")
        return LogFormatter.reportElapsed(startTime, "com.soldalio.naren.ui.fragment.chat.ChatConversationFragment\$fetchRelationData\$1.invoke")
    }
    init {
        val startTime = System.currentTimeMillis()
        LogFormatter.reportElapsed(startTime, "com.soldalio.naren.ui.fragment.chat.ChatConversationFragment\$fetchRelationData\$1.<init>")
    }
}
