/*
 * Shows a screen where the user picks one option from a JSON-built list and posts that choice to
 * the server. initData turns the entries into items for the group view. initView keeps the submit
 * button disabled until the select handler fires and stores the chosen item. A tap sends the
 * item's value under select_value to updateInfo. On success it stores the returned user and
 * navigates to the screen named in the response meta.
 */
package com.soldalio.naren.ui.activity.profile

import android.os.Bundle
import com.soldalio.naren.databinding.ActivityUsePurposeBinding
import app.model.ParamFactory
import app.common.AuthManager2 as AuthManager
import app.common.ToastManager
import com.soldalio.naren.model.AppEventCategory
import com.soldalio.naren.model.AppEventType
import app.network.Network
import app.util.JsonAccess
import timber.log.Timber
import com.soldalio.naren.ui.activity.common.ScreenCommonActivity
import com.soldalio.naren.ui.widget.group.SelectableItemData
import com.beust.klaxon.JsonObject
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class UsePurposeActivity : Hilt_UsePurposeActivity() {

    @Inject
    lateinit var authManager: AuthManager

    @Inject
    lateinit var network: Network

    /**
     * Last item passed to didSelectHandler; didUnselectHandler only logs, so this keeps its value
     * after an unselect.
     */
    private var selectedItemData: SelectableItemData? = null
    /**
     * Set just before the request and reset in both the success and failure callbacks, so a new
     * submit is accepted once either callback runs.
     */
    var isLoading = false

    private lateinit var binding: ActivityUsePurposeBinding

    override fun initContentView(savedInstanceState: Bundle?) {
        ActivityUsePurposeBinding.inflate(layoutInflater).let {
            binding = it
            setContentView(it.root)
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        dataListJson?.let { listItem ->
            listItem.mapNotNull {
                Timber.v("jsonValue: $it")
                val text = JsonAccess.getString(it.get("text"))
                val value = JsonAccess.getInt(it.get("value"))
                if (text != null && value != null) {
                    SelectableItemData(text = text, value = value)
                } else null
            }.let { selectableItems ->
                binding.selectableGroupView.setItems(selectableItems, null, false)
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Stays disabled until the first selection, so the submit tap cannot run while
        // selectedItemData is still null.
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
            selectedItemData?.let { data ->
                updateInfo(JsonObject(mutableMapOf("select_value" to data.value)))
            }
        }
        binding.backButton.setOnClickListener {
            onBackPressed()
        }
    }

    // Sends the chosen purpose to the server; taps are ignored while a request is running.
    private fun updateInfo(infoData: JsonObject) {
        if (!isLoading) {
            isLoading = true
            // orEmpty turns a null currentScreen into an empty string; this same screen value is
            // sent in the request and logged on failure.
            val screen = currentScreen.orEmpty()
            network.requestSimpleWithProvider(
                scopeProvider,
                network.api.updateUserInfo(
                    ParamFactory.toRequestBody(screen),
                    ParamFactory.toRequestBody(infoData)
                ),
                true,
                success = { success ->
                    Timber.d("Success! -> %s", success)
                    isLoading = false
                    success.body?.let {
                        // The user from the response, if present, is stored before navigation is
                        // attempted.
                        it.data?.let { user ->
                            authManager.setAuthUserModel(user)
                        }
                        success.responseDataMeta?.let { meta ->
                            Timber.d("meta: $meta")
                            JsonAccess.getString(meta.get("next_screen"))?.let { nextScreen ->
                                Timber.d("next_screen: $nextScreen")
                                // The toast shows only when navigateToNextScreen returns false. A
                                // meta without a next_screen string gives no navigation and no
                                // toast.
                                if (!authManager.navigateToNextScreen(nextScreen, meta)) {
                                    ToastManager.show("授权信息处理失败")
                                }
                            }
                        }
                    }
                },
                failure = { error ->
                    Timber.d("Error! -> %s", error)
                    isLoading = false
                    authManager.logEvent(
                        "update_info_failed",
                        mapOf(
                            "screen" to screen,
                            "error" to error.description.orEmpty()
                        ),
                        AppEventCategory.trigger,
                        AppEventType.app
                    )
                }
            )
        }
    }
}
