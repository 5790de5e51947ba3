/*
 * Holds the explore screen's user list and starts random voice or video calls, fetching both from
 * the network through `requestSimpleWithDefaults`. The list fetch starts as the ViewModel is
 * built, and its result reaches observers through `data`. Each request has its own boolean guard,
 * set before the request and cleared in both callbacks, so a repeat call made while one is in
 * flight is dropped.
 */
package com.soldalio.naren.ui.fragment.explore

import androidx.lifecycle.LiveData
import app.common.CallType
import app.common.ToastManager
import app.common.TrtcManager
import app.network.Network
import com.soldalio.naren.model.UserModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import timber.log.Timber

class ExploreViewModel(var network: Network) : ViewModel() {

    /**
     * Must be assigned before a random call succeeds, or reading it throws because it is
     * `lateinit`.
     */
    lateinit var trtcManager: TrtcManager

    // Declared before data, whose initialiser starts the first fetch through this guard.
    private var isFetchingData: Boolean = false

    // LiveData
    private val _data by lazy {
        MutableLiveData<List<UserModel>>().apply {
            fetchData()
        }
    }
    /**
     * Reading `_data` here forces the lazy block while the ViewModel is being built.
     */
    val data: LiveData<List<UserModel>> = _data


    /**
     * Fetch data
     */
    fun fetchData() {
        // Dont need to fetch data again if fetching data already
        if(isFetchingData) {
            Timber.e("fetching data in progress, stopped fetch again")
            return
        }

        // Cleared in both callbacks, so a failed fetch does not block later ones.
        isFetchingData = true
        Timber.d("Start fetching explore list")
        network.requestSimpleWithDefaults(
            network.narenService.explore(),
            false,
            success = {
                Timber.d("fetching explore -> Success!")
                isFetchingData = false

                val response = it.body
                if (response != null) {
                    // A fresh list is handed to LiveData instead of reusing the list from the
                    // response.
                    val modelList = arrayListOf<UserModel>()
                    modelList.addAll(response.data)

                    Timber.d("Updating list for items count=${modelList.size}}")

                    // Setting `value` must happen on the main thread, so this relies on the
                    // success callback running there.
                    _data.value = modelList
                }

            }, failure = {
                Timber.w("Error! -> %s", it)
                isFetchingData = false
            })
    }


    /**
     * Separate from `isFetchingData`, so a list fetch and a random call can run at the same time.
     */
    private var isRequestRandomCall: Boolean = false

    /**
     * Randomly call someone
     *
     * @param type call type (voice or video)
     */
    fun requestRandomCall(type: String) {
        if (isRequestRandomCall) {
            return
        }
        isRequestRandomCall = true
        network.requestSimpleWithDefaults(
            if (type == "video_call") {
                network.narenService.requestRandomVideoCall()
            } else {
                network.narenService.requestRandomVoiceCall()
            },
            success = {
                Timber.d("RequestRandomCall explore -> Success!")
                isRequestRandomCall = false

                val userModel = it.body?.data
                if (userModel != null) {
                    if (type == "video_call") {
                        trtcManager.startCall(CallType.VIDEO, userModel)
                    } else {
                        trtcManager.startCall(CallType.VOICE, userModel)
                    }
                } else {
                    // Shown when the request succeeds but the body or its data is null, meaning no
                    // user was matched.
                    ToastManager.showToast("本次未速配到")
                }

            }, failure = {
                Timber.w("Error! -> %s", it)
                isRequestRandomCall = false
            })
    }
}
