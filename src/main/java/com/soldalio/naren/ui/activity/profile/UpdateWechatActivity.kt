/*
 * Lets the user edit one contact field and send it to the server as a user-info update. The text
 * from binding.editText is put in a map under contact_wechat, turned into JSON and posted with a
 * screen name through network.narenService.updateUserInfo. On success the returned auth model is
 * handed to authManager. The response meta then decides whether the activity shows a toast and
 * closes, or hands off to authManager.navigateToNextScreen. Failures are logged as an
 * update_info_failed event, and isLoading is shared by the click handler and both callbacks so
 * only one request runs at a time.
 */
package com.soldalio.naren.ui.activity.profile

import android.os.Bundle
import app.common.AuthManager2 as AuthManager
import app.common.ToastManager
import app.model.ParamFactory
import app.network.Network
import app.extension.KeyboardUtils
import com.soldalio.naren.databinding.ActivityUpdateWechatBinding
import com.soldalio.naren.model.AppEventCategory
import com.soldalio.naren.model.AppEventType
import app.common.JsonManager
import app.util.JsonAccess
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint
class UpdateWechatActivity : Hilt_UpdateWechatActivity() {

    @Inject lateinit var network: Network
    @Inject lateinit var authManager: AuthManager

    private lateinit var binding: ActivityUpdateWechatBinding

    /**
     * Set in updateInfo before the request is sent and cleared in both the success and failure
     * callbacks.
     */
    var isLoading = false

    override fun initContentView(savedInstanceState: Bundle?) {
        binding = ActivityUpdateWechatBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.button2.onClick {
            updateInfo()
        }

        binding.backButton.setOnClickListener {
            onBackPressed()
        }

        runMainAfter(0.6) {
            KeyboardUtils.showKeyboard(binding.editText)
        }
    }

    private fun updateInfo() {

        val wechat = binding.editText.text.toString()

        // The keyboard is hidden before the loading check, so a repeated tap hides it even when no
        // new request is sent.
        KeyboardUtils.hideKeyboard(this)

        val infoDataParams = mapOf(
            "contact_wechat" to wechat,
        )
        val infoData = JsonManager.toJson(infoDataParams)

        // A tap while a request is in flight returns here without sending anything.
        if (isLoading) return else isLoading = true

        // Sent as the first request part and also reported in the failure event.
        val screenName = currentScreen ?: "update_wechat"

        network.requestSimpleWithProvider(
            scopeProvider,
            // target
            network.narenService.updateUserInfo(
                ParamFactory.toRequestBody(screenName),
                ParamFactory.toRequestBody(infoData),
            ),
            isShowErrorHud = true,
            success = { response ->
                Timber.d("Success! -> %s", response)
                isLoading = false

                response.data?.let { dataResponse ->
                    dataResponse.data?.let { authModel ->
                        authManager.setAuthUserModel(authModel)
                    }

                    // meta
                    response.getResponseDataMeta()?.let { meta ->
                        Timber.d("meta: $meta")

                        // With no currentScreen, the activity shows a toast and closes; otherwise
                        // the meta's next_screen picks where to go.
                        if (currentScreen == null) {
                            ToastManager.show("\u5fae\u4fe1\u53f7\u66f4\u65b0\u6210\u529f")
                            finish()
                        } else {
                            // If meta has no next_screen string, nothing further happens and the
                            // activity stays open.
                            JsonAccess.getString(meta["next_screen"])?.let { nextScreen ->
                                Timber.d("next_screen: $nextScreen")

                                val route = authManager.navigateToNextScreen(
                                    nextScreen,
                                    meta,
                                )
                                // navigateToNextScreen returned false, so no route was taken and
                                // only a toast is shown.
                                if (!route) {
                                    ToastManager.show("\u6388\u6743\u4fe1\u606f\u5904\u7406\u5931\u8d25")
                                }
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
                        "screen" to screenName,
                        "error" to (error.description ?: ""),
                    ),
                    AppEventCategory.trigger,
                    AppEventType.app,
                )
            },
        )

    }

}
