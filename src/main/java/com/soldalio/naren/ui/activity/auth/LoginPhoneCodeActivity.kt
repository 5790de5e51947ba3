/*
 * Runs the code-entry step of phone login. It reads the phone number and the invite-code options
 * from the Intent, then sends the typed code through loginWithCode on the injected Network. On
 * success, the response metadata must hold next_screen, auth_ticket_token and mask_phone_number;
 * only then does AuthManager store the login and route onward, and otherwise a toast is shown.
 * Each stage (validating, new-user registration, success, failure) is recorded with
 * authManager.logEvent, and the failure path only logs, with the error description or an empty
 * string.
 */
package com.soldalio.naren.ui.activity.auth

import android.os.Bundle
import android.view.View
import app.network.Network
import app.common.AuthManager2 as AuthManager
import app.util.JsonAccess
import app.common.ToastManager
import com.soldalio.naren.databinding.ActivityLoginPhoneCodeBinding
import com.soldalio.naren.model.AppEventCategory
import com.soldalio.naren.model.AppEventType
import com.soldalio.naren.model.UserModel
import com.soldalio.naren.network.NetworkDataResponse
import app.extension.KeyboardUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint
class LoginPhoneCodeActivity : Hilt_LoginPhoneCodeActivity() {

    /**
     * Set in initContentView; reading it before that throws UninitializedPropertyAccessException,
     * so initView depends on initContentView having run.
     */
    private lateinit var binding: ActivityLoginPhoneCodeBinding

    @Inject
    lateinit var network: Network

    @Inject
    lateinit var authManager: AuthManager

    /**
     * run makes the inflated binding the receiver, so root is the binding's root view; the binding
     * is stored before the view is attached.
     */
    override fun initContentView(savedInstanceState: Bundle?) = ActivityLoginPhoneCodeBinding.inflate(layoutInflater).run {
        binding = this
        setContentView(root)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // A missing phoneNumber extra stays null here, so the description shows the text "null",
        // while the request below sends an empty string.
        val phoneNumber = intent.getStringExtra("phoneNumber")
        val isShowInvite = intent.getBooleanExtra("isShowInvite", false)
        val inviteCodePlaceholder = intent.getStringExtra("inviteCodePlaceholder")
        Timber.d("phoneNumber: $phoneNumber, isShowInvite: $isShowInvite, inviteCodePlaceholder: $inviteCodePlaceholder")

        binding.textViewDescription.text = "已发送至 $phoneNumber"
        binding.editTextInviteCode.hint = inviteCodePlaceholder ?: ""
        if (!isShowInvite) {
            binding.containerInviteCode.visibility = View.GONE
        } else {
            binding.containerInviteCode.visibility = View.VISIBLE
        }
        // phoneNumber1 holds the text of editTextCode, the code the user typed, not a phone
        // number.
        binding.button2.onClick {
            val phoneNumber1 = binding.editTextCode.text.toString()
            var inviteCode: String? = binding.editTextInviteCode.text.toString()
            // When the invite field is hidden, any text left in it is dropped; a null inviteCode
            // is later sent as an empty string.
            if (!isShowInvite) {
                inviteCode = null
            }
            // Only codes longer than four characters are submitted: "1234" shows a toast, "12345"
            // proceeds.
            if (phoneNumber1.length <= 4) {
                ToastManager.show("请输入正确验证码")
            } else {
                KeyboardUtils.hideKeyboard(this)
                val phoneNumber2 = phoneNumber ?: ""
                val inviteCode2 = inviteCode ?: ""

                authManager.logEvent("phone_code_login_validating", mapOf(
                    "for_phone_number" to phoneNumber2,
                    "code" to phoneNumber1,
                    "invite_code" to inviteCode2
                ), AppEventCategory.trigger, AppEventType.user)

                // isShowLoading is passed as true, and the success and failure lambdas receive the
                // outcome of this single loginWithCode call.
                network.requestSimpleWithProvider<NetworkDataResponse<UserModel>>(
                    scopeProvider,
                    network.api().loginWithCode(
                        phoneNumber2,
                        phoneNumber1,
                        inviteCode2),
                    isShowLoading = true,
                    success = { response ->
                        Timber.d("Success! -> %s", response)
                        val data = response.body()?.data
                        if (data != null) {
                            Timber.d("data: $data")
                            // Process next_screen
                            val meta = response.responseDataMeta
                            // Without metadata, the user data alone does not complete login.
                            if (meta != null) {
                                Timber.d("meta: $meta")
                                // Each later lookup runs only if the earlier ones returned
                                // non-null. For example, a missing auth_ticket_token leaves
                                // maskPhoneNumber null without reading mask_phone_number, so the
                                // check below fails as if all three were checked.
                                val nextScreen = JsonAccess.getString(meta["next_screen"])
                                val authTicketToken = if (nextScreen != null) JsonAccess.getString(meta["auth_ticket_token"]) else null
                                val maskPhoneNumber = if (nextScreen == null || authTicketToken == null) null else JsonAccess.getString(meta["mask_phone_number"])
                                if (nextScreen != null && authTicketToken != null && maskPhoneNumber != null) {
                                    // The ticket token is printed as *** rather than its value.
                                    Timber.d("next_screen: $nextScreen, auth_ticket_token: ***, mask_phone_number: $maskPhoneNumber")
                                    // Log registration event for new users
                                    if (JsonAccess.getBoolean(meta["is_new_user"])) {
                                        // Logged only when is_new_user reads as true, and before
                                        // setLogin stores the session.
                                        authManager.logEvent("new_user_register", mapOf(
                                            "phone_number" to phoneNumber2
                                        ), AppEventCategory.trigger, AppEventType.user)
                                    }
                                    // login
                                    authManager.setLogin(
                                        data,
                                        phoneNumber2, maskPhoneNumber, authTicketToken
                                    )
                                    authManager.logEvent("phone_code_login_success", mapOf(
                                        "for_phone_number" to phoneNumber2
                                    ), AppEventCategory.trigger, AppEventType.user)
                                    // go to next screen
                                    val res = authManager.navigateToNextScreen(nextScreen, meta)
                                    // A false result from navigateToNextScreen means the login is
                                    // already stored, but no next screen was opened from
                                    // nextScreen and meta.
                                    if (!res) {
                                        ToastManager.show("授权信息处理失败")
                                    }
                                } else {
                                    // Reached when any of next_screen, auth_ticket_token or
                                    // mask_phone_number is absent; setLogin is not called.
                                    ToastManager.show("授权失败")
                                }
                            } else {
                                ToastManager.show("授权失败")
                            }
                        } else {
                            // The body had no data even though the request succeeded.
                            ToastManager.show("授权失败")
                        }
                    },
                    failure = { error ->
                        Timber.d("Error! -> %s", error)
                        val errorMpty = error.description ?: ""
                        authManager.logEvent("phone_code_login_failed", mapOf(
                            "for_phone_number" to phoneNumber2,
                            "code" to phoneNumber1,
                            "error" to errorMpty
                        ), AppEventCategory.trigger, AppEventType.user)
                    }
                )
            }
        }

        // Leaves this screen without submitting.
        binding.backButton.setOnClickListener {
            onBackPressed()
        }

        // Opens the keyboard on the code field after the delay given to runMainAfter, so the user
        // can type without tapping.
        runMainAfter(0.6) {
            KeyboardUtils.showKeyboard(binding.editTextCode)
        }
    }
}
