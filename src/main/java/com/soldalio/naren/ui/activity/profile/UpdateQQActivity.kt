/*
 * Lets the user enter a QQ number and sends it to the server's updateInfo call as the field
 * "contact_qq", together with a screen name. On success the returned user replaces the stored auth
 * user. When the response carries meta, the activity either closes (when opened with no current
 * screen) or hands off to the server-named next screen. The isLoading flag blocks overlapping
 * submissions and is cleared in both the success and error callbacks.
 */
package com.soldalio.naren.ui.activity.profile

import android.os.Bundle
import app.network.Network
import app.model.ParamFactory
import com.soldalio.naren.databinding.ActivityUpdateQqBinding
import app.common.AuthManager2
import app.common.ToastManager
import com.soldalio.naren.model.AppEventCategory
import com.soldalio.naren.model.AppEventType
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.extension.KeyboardUtils
import app.util.JsonAccess
import com.beust.klaxon.JsonObject
import timber.log.Timber

@AndroidEntryPoint
class UpdateQQActivity : Hilt_UpdateQQActivity() {

    /**
     * Set before a request starts and cleared when it succeeds or fails, so repeated button taps
     * send only one request at a time.
     */
    private var isLoading = false

    private lateinit var binding: ActivityUpdateQqBinding

    @Inject
    lateinit var authManager: AuthManager2

    @Inject
    lateinit var network: Network

    override fun initContentView(savedInstanceState: Bundle?) {
        binding = ActivityUpdateQqBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.button2.onClick {
            val contactQq = binding.editText.text.toString()
            // Hide keyboard
            KeyboardUtils.hideKeyboard(this@UpdateQQActivity)
            // Wraps the typed text, sent as typed even when empty, in a Klaxon JsonObject, which
            // is built from a mutable map.
            val infoDataJson = mapOf(
                "contact_qq" to contactQq
            ).let { infoData ->
                JsonObject(infoData.toMutableMap())
            }
            updateInfo(infoDataJson)
        }
        binding.backButton.setOnClickListener {
            onBackPressed()
        }
        // Show the keyboard on the input shortly after the screen opens
        runMainAfter(0.6) {
            KeyboardUtils.showKeyboard(binding.editText)
        }
    }

    private fun updateInfo(infoData: JsonObject) {
        // Update info
        if (!isLoading) {
            isLoading = true
            // Falls back to "update_qq" for both the request and the failure log, but the check
            // further down reads currentScreen itself, so the fallback never triggers the close
            // branch.
            val screenName = currentScreen ?: "update_qq"
            network.requestSimpleWithProvider(scopeProvider,
                network.narenService.updateInfo(
                    ParamFactory.toRequestBody(screenName),
                    ParamFactory.toRequestBody(infoData)
                ), true, success = {
                    Timber.d("Success! -> %s", it)

                    isLoading = false

                    it.response?.let { response ->
                        response.data?.let { user ->
                            authManager.setAuthUserModel(user)
                        }

                        // Without response meta nothing further happens and the activity stays
                        // open.
                        it.responseDataMeta?.let { responseDataMeta ->
                            Timber.d("meta: $responseDataMeta")

                            if (currentScreen == null) {
                                // 用户资料更新完成
                                ToastManager.show("QQ号更新成功")
                                // Close
                                finish()
                                // Leaves only the meta block, so a standalone edit never reaches
                                // next_screen handling.
                                return@let
                            }
                            val nextScreen = JsonAccess.getString(responseDataMeta.get("next_screen"))
                            if (nextScreen != null) {
                                Timber.d("next_screen: $nextScreen")
                                // A false return means the auth manager could not handle the
                                // screen, which is reported to the user with a toast.
                                if (!authManager.navigateToNextScreen(nextScreen, responseDataMeta)) {
                                    ToastManager.show("授权信息处理失败")
                                }
                            }

                        }
                    }
                }) {
                    Timber.d("Error! -> %s", it)

                    // Cleared here as well so the user can submit again after an error.
                    isLoading = false

                    authManager.logEvent(
                        "update_info_failed",
                        mapOf(
                            "screen" to screenName,
                            "error" to it.description.orEmpty(),
                        ),
                        AppEventCategory.trigger,
                        AppEventType.app,
                    )
                }
        }
    }
}
