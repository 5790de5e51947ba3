package com.soldalio.naren.ui.fragment.explore

import androidx.lifecycle.LiveData
import app.common.CallType
import app.common.ToastManager
import app.common.TrtcManager
import app.network.Network
import com.soldalio.naren.model.UserModel
import j.s.q_2
import j.s.z
import x.a.a

class ExploreViewModel(var network: Network) : z() {

    /**
     * Must be assigned before a random call succeeds, or startCall throws
     * UninitializedPropertyAccessException.
     */
    lateinit var trtcManager: TrtcManager

    // LiveData
    private val _data by lazy {
        q_2<List<UserModel>>().apply {
            fetchData()
        }
    }
    /**
     * Reading _data here runs the lazy block, so the first fetch starts while the view model is
     * being constructed.
     */
    val data: LiveData<List<UserModel>> = _data


    /**
     * Fetch data
     */
    fun fetchData() {
        // Dont need to fetch data again if fetching data already
        if(isFetchingData) {
            a.d.e("fetching data in progress, stopped fetch again")
            return
        }

        // Set before the request, so repeat calls are dropped until success or error clears the
        // flag.
        isFetchingData = true
        a.d.d("Start fetching explore list")
        network.requestSimple(
            network.narenService.explore(),
            false,
            onSuccess = {
                a.d.d("fetching explore -> Success!")
                isFetchingData = false

                val response = it.body
                if (response != null) {
                    val modelList = arrayListOf<UserModel>()
                    modelList.addAll(response.data)

                    a.d.d("Updating list for items count=${modelList.size}}")

                    // Only a non-null body replaces the list; on error the previous list stays.
                    _data.i(modelList)
                }

            }, onError = {
                a.d.b("Error! -> %s", it)
                isFetchingData = false
            })
    }

    private var isFetchingData: Boolean = false

    private var isRequestRandomCall: Boolean = false

    /**
     * Randomly call someone
     *
     * @param type call type (voice or video)
     */
    fun requestRandomCall(type: String) {
        network.requestSimple(
            if (type == "video_call") {
                network.narenService.requestRandomVideoCall()
            } else {
                network.narenService.requestRandomVoiceCall()
            },
            onSuccess = {
                a.d.d("RequestRandomCall explore -> Success!")
                isRequestRandomCall = false

                val userModel = it.body?.data
                if (userModel != null) {
                    if (type == "video_call") {
                        trtcManager.startCall(CallType.VIDEO, userModel)
                    } else {
                        trtcManager.startCall(CallType.VOICE, userModel)
                    }
                } else {
                    // Reached when the body or its data is null.
                    ToastManager.showToast("本次未速配到")
                }

            }, onError = {
                a.d.b("Error! -> %s", it)
                isRequestRandomCall = false
            })
    }
}
