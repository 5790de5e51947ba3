/*
 * Backs the account settings screen: it shows the masked phone number and the WeChat and QQ
 * contact fields, opens the screens that edit them, and confirms logout. inflateView creates the
 * binding, and initView then attaches click handlers to its rows. initData starts an app update
 * check. initEvent subscribes to the current user, and each non-null emission refreshes the rows
 * through populate. The click handlers and populate read the binding, so they depend on
 * inflateView having run first.
 */
package com.soldalio.naren.ui.fragment.settings

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.common.AlertManager
import app.common.AppManager
import app.common.AuthManager2 as AuthManager
import com.soldalio.naren.databinding.FragmentAccountBinding
import com.soldalio.naren.model.AppEventCategory
import com.soldalio.naren.model.AppEventType
import com.soldalio.naren.ui.activity.common.CommonFragmentActivity
import com.soldalio.naren.ui.activity.profile.UpdateQQActivity
import com.soldalio.naren.ui.activity.profile.UpdateWechatActivity

import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint
class AccountFragment : Hilt_AccountFragment() {

    @Inject
    lateinit var appManager: AppManager

    @Inject
    lateinit var authManager: AuthManager

    // generated databinding
    private lateinit var binding: FragmentAccountBinding

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // binding is lateinit, so reading it before this assignment throws
        // UninitializedPropertyAccessException.
        binding = FragmentAccountBinding.inflate(inflater)
        return binding.root
    }

    override fun initView(activity: CommonFragmentActivity, view: View, savedInstanceState: Bundle?) {

        binding.logoutButton.onClick {
            doLogout()
        }

        // wechat
        binding.contactWechatInfoRowView.onClick {
            requireCommonActivity().apply {
                startActivity(Intent(this, UpdateWechatActivity::class.java))
            }
        }

        // qq
        binding.contactQQInfoRowView.onClick {
            requireCommonActivity().apply {
                startActivity(Intent(this, UpdateQQActivity::class.java))
            }
        }

        // about
        binding.aboutInfoRowView.onClick {
            requireCommonActivity().apply {
                // The fully qualified AboutFragment class name is passed under the
                // "FRAGMENT_CLASS" extra for CommonFragmentActivity to read.
                val intent = Intent(this, CommonFragmentActivity::class.java).apply {
                    putExtra(
                        "FRAGMENT_CLASS",
                        AboutFragment::class.qualifiedName
                    )
                }
                startActivity(intent)
            }
        }

    }

    override fun initData(activity: CommonFragmentActivity, view: View, savedInstanceState: Bundle?) {
        appManager.checkAppUpdate(false)
    }

    private fun doLogout() {
        // The toast, the event log and the logout all run only inside the callback passed to
        // alertConfirm.
        AlertManager.alertConfirm("确认退出登录？", {
            showToast("退出登录")
            authManager.apply {
                // The logout event is recorded before doLogoutGracefully is called.
                logEvent("user_confirm_logout", null, AppEventCategory.action, AppEventType.user)
                doLogoutGracefully()
            }
        })
    }

    override fun initEvent() {
        // Null emissions are skipped, so the rows keep their last shown values instead of being
        // cleared.
        autoSubscribe(authManager.getCurrentUser()) { loadedUser ->
            loadedUser?.let {
                Timber.d("currentUser changed: $loadedUser")
                populate()
            }
        }
    }

    private fun populate() {

        // When no masked number is available, the phone row keeps whatever text it already had.
        authManager.getMaskPhoneNumber()?.let {
            binding.phoneNumberInfoRowView.setDetailText(it)
        }

        // The rows are filled from the model returned by loadAuthUserModel, not from the user
        // emitted to initEvent.
        authManager.loadAuthUserModel()?.let {
            Timber.d("user: $it")
            // A null contact value shows the placeholder "未设置" instead of an empty row.
            binding.contactWechatInfoRowView.setDetailText(it.contact_wechat ?: "未设置")
            binding.contactQQInfoRowView.setDetailText(it.contact_qq ?: "未设置")
        }

    }

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }

}
