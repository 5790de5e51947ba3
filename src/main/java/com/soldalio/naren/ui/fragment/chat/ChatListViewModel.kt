/*
 * Loads the user's relations for a chat list and publishes them as LiveData. fetchData requests
 * relations with user, related user and thread included. On success it appends the response's
 * data, then any relations parsed from meta.flash_message_relations.data, and posts the combined
 * list. A flag blocks overlapping requests until the success or failure callback clears it.
 */
package com.soldalio.naren.ui.fragment.chat

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.soldalio.naren.model.RelationModel

import app.common.JsonManager
import app.common.ToastManager
import com.squareup.moshi.Types
import timber.log.Timber as LogForest
import app.network.Network

class ChatListViewModel(var network: Network): ViewModel() {

    /**
     * Declared before _data, so it is already false when construction triggers the first fetch;
     * both callbacks reset it, or every later call would return early.
     */
    private var isFetchingData = false

    // live data of list of relations, the first access starts a fetch
    private val _data: MutableLiveData<List<RelationModel>> by lazy {
        MutableLiveData<List<RelationModel>>().also { fetchData() }
    }
    /**
     * Reading _data here runs the lazy block during construction, so the first fetch starts as
     * soon as the view model is created.
     */
    val data: LiveData<List<RelationModel>> = _data

    fun fetchData() {
        if (isFetchingData) {
            LogForest.e("fetching data in progress, stopped fetch again")
            return
        }
        isFetchingData = true

        // start fetching and updating...
        LogForest.d("Start fetching relations")
        network.requestSimpleWithDefaults(
            network.narenService.relations("user,related_user,thread"),
            false,
            success = {
                LogForest.d("fetching relations -> Success!")
                isFetchingData = false

                it.body?.let { response ->
                    val list = mutableListOf<RelationModel>()
                    list.addAll(response.data)

                    // get flash messages
                    response.meta

                    val relationsJson = it.responseData.get("meta")
                        .get("flash_message_relations")
                        .get("data")
                        .orNull()
                        ?.toString()
                    // If either step yields null, the list keeps only the main data items.
                    relationsJson?.let { JsonManager.moshi.adapter<List<RelationModel>>(Types.newParameterizedType(List::class.java, RelationModel::class.java)).fromJson(it) }?.let { relationsExtra ->
                        list.addAll(relationsExtra)
                    }

                    LogForest.d("Updating list for items count=${list.size}}")
                    _data.value = list

                    // The toast shows only when both sources gave no items.
                    if (list.size == 0) {
                        ToastManager.show("当前暂无互动聊天，请先去寻找那人吧")
                    }
                }
            },
            failure = {
                LogForest.e("Error! -> %s", it)
                isFetchingData = false
            }
        )
    }
}
