/*
 * Shows a selectable list built from dataListJson and sends the chosen item's value to the server
 * together with the current screen name. The next button stays disabled until a selection, and a
 * tap on it calls updateInfo. On success, updateInfo stores the returned user model and navigates
 * according to the next_screen value in the response meta. isLoading prevents overlapping requests
 * and is cleared in both the success and failure callbacks.
 */
package com.soldalio.naren.ui.activity.profile

import android.os.Bundle
import app.common.AuthManager2 as AuthManager
import app.common.ToastManager
import app.extension.KeyboardUtils
import app.util.JsonAccess
import app.model.ParamFactory
import app.network.Network
import com.soldalio.naren.databinding.ActivityIndustryBinding
import com.soldalio.naren.model.AppEventCategory
import com.soldalio.naren.model.AppEventType
import com.soldalio.naren.ui.activity.common.ScreenCommonActivity
import com.soldalio.naren.ui.widget.group.SelectableItemData
import dagger.hilt.android.AndroidEntryPoint
import com.beust.klaxon.JsonObject as NetworkValueMap
import timber.log.Timber
import com.beust.klaxon.JsonObject as JsonEncoder
import javax.inject.Inject

@AndroidEntryPoint
class IndustryActivity : Hilt_IndustryActivity() {

    @Inject
    lateinit var network: Network

    @Inject
    lateinit var authManager: AuthManager

    /**
     * Holds the most recently selected item and is written only by the select handler, so
     * unselecting an item leaves it unchanged.
     */
    private var selectedItemData: SelectableItemData? = null

    private lateinit var binding: ActivityIndustryBinding

    /**
     * Set by updateInfo and cleared through setLoading in both callbacks, so a second tap while a
     * request is in flight is ignored.
     */
    private var isLoading = false

    override fun initContentView(savedInstanceState: Bundle?) {
        binding = ActivityIndustryBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)

        // If dataListJson is null, no items are set.
        dataListJson?.let { jsonList ->
            val list = arrayListOf<SelectableItemData>()
            jsonList.forEach { jsonValue ->
                Timber.v("jsonValue: $jsonValue")

                val text = JsonAccess.getString(jsonValue["text"])
                val value = JsonAccess.getInt(jsonValue["value"])
                // An entry is kept only when both fields read successfully; {"text": "A", "value":
                // 3} becomes SelectableItemData("A", 3), while an entry with text but no integer
                // value is dropped.
                if (text != null && value != null) {
                    list.add(SelectableItemData(text, value))
                }
            }

            binding.selectableGroupView.setItems(list, null, false)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // the next button stays disabled until an item is selected
        binding.button2.isEnabled = false

        binding.selectableGroupView.didSelectHandler = { data ->
            Timber.v("select data: $data")
            selectedItemData = data
            binding.button2.isEnabled = true
        }

        binding.selectableGroupView.didUnselectHandler = { data ->
            Timber.v("unselect data: $data")
        }

        binding.button2.onClick {
            // With no selection the tap does nothing; selecting value 3 sends {"select_value": 3}.
            selectedItemData?.let { selected ->
                val selectedValue = selected.value
                val infoData = JsonEncoder(
                    mutableMapOf(
                        "select_value" to selectedValue
                    )
                )

                updateInfo(infoData)
            }
        }

        binding.backButton.setOnClickListener { onBackPressed() }
    }

    private fun updateInfo(infoData: NetworkValueMap) {
        if (isLoading) {
            return
        }
        isLoading = true

        // A null screen name becomes an empty string, which is used in both the request and the
        // failure event.
        val currentScreen = getCurrentScreen() ?: ""

        network.requestSimpleWithProvider(
            scopeProvider,
            network.getNarenService().updateUserInfo(ParamFactory.toRequestBody(currentScreen), ParamFactory.toRequestBody(infoData)),
            true,
            success = { response ->
                Timber.d("Success! -> %s", response)
                setLoading(false)

                response.body?.let { body ->
                    body.data?.let { authManager.setAuthUserModel(it) }

                    val meta = response.getResponseDataMeta()
                    meta?.let {
                        Timber.d("meta: $meta")
                        val nextScreen = JsonAccess.getString(meta["next_screen"])
                        // Navigation happens only when meta exists and next_screen reads as a
                        // string; otherwise the user stays on this screen.
                        nextScreen?.let { nextScreen ->
                            Timber.d("next_screen: $nextScreen")
                            val result = authManager.navigateToNextScreen(nextScreen, meta)
                            // A false result from navigateToNextScreen shows an error toast.
                            if (!result) {
                                // execution err
                                ToastManager.show("授权信息处理失败")
                            }
                        }
                    }
                }
            },
            failure = { errorResponse ->
                Timber.d("Error! -> %s", errorResponse)
                setLoading(false)

                authManager.logEvent("update_info_failed", mapOf(
                    "screen" to currentScreen,
                    "error" to (errorResponse.description ?: "")
                ), AppEventCategory.trigger, AppEventType.app)
            }
        )
    }

    private fun setLoading(loading: Boolean) {
        isLoading = loading
    }
}
