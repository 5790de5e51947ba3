/*
 * Collects a phone number, checks its length and asks the user to confirm before requesting a
 * login code. After confirmation, the code request goes through network. On success, the phone
 * number and invite settings are read from the response body and passed as extras to
 * LoginPhoneCodeActivity. On failure, an event is logged and nothing else happens. During view
 * setup, aboutManager's terms prompt runs, and its callback starts the permission check.
 */
package com.soldalio.naren.ui.activity.auth

import android.content.Intent
import android.os.Bundle
import app.common.AboutManager
import app.common.AlertManager
import app.common.AuthManager2 as AuthManager
import app.common.PermissionHelper
import app.common.ToastManager as ToastHelper
import com.soldalio.naren.databinding.ActivityLoginPhoneBinding
import com.soldalio.naren.model.AppEventCategory
import com.soldalio.naren.model.AppEventType
import app.network.Network
import app.extension.KeyboardUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint
class LoginPhoneActivity : Hilt_LoginPhoneActivity() {

    @Inject
    lateinit var network: Network

    @Inject
    lateinit var authManager: AuthManager

    @Inject
    lateinit var aboutManager: AboutManager

    private lateinit var binding: ActivityLoginPhoneBinding


    override fun initContentView(savedInstanceState: Bundle?) {
        binding = ActivityLoginPhoneBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Each tap logs phone_code_intend_sending before any validation, so numbers that are too
        // short are logged as well.
        binding.button2.onClick {
            val phoneNumber = binding.editText.text.toString()

            authManager.logEvent(
                "phone_code_intend_sending",
                mapOf(
                    "for_phone_number" to phoneNumber
                ),
                AppEventCategory.trigger,
                AppEventType.user
            )

            // Only the length is checked, not the characters: "123456" (six characters) shows the
            // toast and stops, while "1234567" or "abcdefg" goes on to the dialog.
            if (phoneNumber.length < 7) {
                ToastHelper.show("请输入正确手机号")
                return@onClick
            }

            // The keyboard is hidden before the confirm dialog opens, and the dialog's second
            // callback shows it again.
            KeyboardUtils.hideKeyboard(this)
            AlertManager.Companion.`showConfirm$default`(AlertManager.Companion,
                "将发送验证码到",
                phoneNumber,
                {
                    // The confirm callback logs phone_code_sending and then sends the request for
                    // the typed number, using the activity's scopeProvider.
                    Timber.d("Clicked confirm!!!")
                    Timber.d("Sending to %s", phoneNumber)

                    authManager.logEvent(
                        "phone_code_sending",
                        mapOf(
                            "for_phone_number" to phoneNumber
                        ),
                        AppEventCategory.trigger,
                        AppEventType.user
                    )

                    val service = network.narenService
                    network.requestSimpleWithProvider(
                        scopeProvider,
                        service.sendLoginPhoneCode(phoneNumber),
                        true,
                        success = { response ->

                            val body = response.body
                            Timber.d("Success! -> %s", response)

                            body?.apply {
                                // The whole block runs only when the response body is non-null, so
                                // a success with no body opens no screen.
                                val dataValue = data
                                if (dataValue != null) Timber.d("data: $dataValue")
                                val dataPhoneNumber = dataValue?.get("phone_number") as? String
                                // The server's phone_number is used only if it is a String. A
                                // missing or non-String value falls back to the typed number.
                                val phoneNumberToUse = dataPhoneNumber ?: phoneNumber

                                val metaValue = meta
                                if (metaValue != null) Timber.d("meta: $metaValue")
                                // A missing meta, a missing key or a non-Boolean value all give
                                // false.
                                val isShowInvite = metaValue?.get("is_show_invite") as? Boolean ?: false
                                // The placeholder is read only when isShowInvite is true, so it
                                // stays null even if meta holds one while the flag is false.
                                val inviteCodePlaceholder = if (isShowInvite) {
                                    metaValue?.get("invite_code_placeholder") as? String
                                } else null

                                // This event records the typed number rather than
                                // phoneNumberToUse, and a null placeholder is logged as "".
                                authManager.logEvent(
                                    "phone_code_sent",
                                    mapOf(
                                        "for_phone_number" to phoneNumber,
                                        "is_show_invite" to isShowInvite,
                                        "invite_code_placeholder" to (inviteCodePlaceholder ?: "")
                                    ),
                                    AppEventCategory.trigger,
                                    AppEventType.user
                                )

                                Timber.d("phoneNumber: $phoneNumberToUse, isShowInvite: $isShowInvite, inviteCodePlaceholder: $inviteCodePlaceholder")
                                startActivity(
                                    Intent(this@LoginPhoneActivity, LoginPhoneCodeActivity::class.java).apply {
                                        // The extras go under the keys phoneNumber, isShowInvite
                                        // and inviteCodePlaceholder. The last one may be null.
                                        putExtra("phoneNumber", phoneNumberToUse)
                                        putExtra("isShowInvite", isShowInvite)
                                        putExtra("inviteCodePlaceholder", inviteCodePlaceholder)
                                    }
                                )
                            }
                        },
                        failure = { error ->
                            Timber.d("Error! -> %s", error)

                            authManager.logEvent(
                                "phone_code_send_failed",
                                mapOf(
                                    "for_phone_number" to phoneNumber,
                                    "error" to (error.description ?: "")
                                ),
                                AppEventCategory.trigger,
                                AppEventType.user
                            )
                        })
                }, {
                // The dialog's second callback gives focus back to the input by showing the
                // keyboard on editText after runMainAfter with 0.3.
                runMainAfter(0.3) {
                    KeyboardUtils.showKeyboard(binding.editText)
                }
            }, null, 16)
        }
        // The back button simply delegates to onBackPressed.
        binding.backButton.setOnClickListener { onBackPressed() }

        // 协议
        aboutManager.autoShowAcceptTerms {
            // Permissions are checked only from inside the terms callback, never straight from
            // initView.
            checkPermissions()
        }
    }

    private fun checkPermissions() {
        // The list and flag that checkSmartly reports are passed unchanged to
        // coreApplication.afterSplashPermissionAllowed.
        PermissionHelper.Companion.checkSmartly(PermissionHelper.Companion,
            this,
            { allowPermissions: List<String>, all: Boolean ->
                coreApplication.afterSplashPermissionAllowed(allowPermissions, all)
            }, null, 0
        )
    }

    /**
     * This override adds nothing beyond the superclass behaviour.
     */
    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
    }
}
