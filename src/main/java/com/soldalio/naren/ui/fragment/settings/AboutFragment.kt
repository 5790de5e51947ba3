/*
 * Builds the about screen: inflateView creates the view binding, then initView shows the version
 * name, sets the contact button's visibility and routes taps on four buttons to the injected
 * AppManager and AboutManager. initView must run after inflateView, because reading the lateinit
 * binding before it is set throws.
 */
package com.soldalio.naren.ui.fragment.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.common.AboutManager
import app.common.AppManager
import app.common.DeviceHelper
import com.soldalio.naren.databinding.FragmentAboutBinding
import com.soldalio.naren.ui.activity.common.CommonFragmentActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class AboutFragment : Hilt_AboutFragment() {

    lateinit var binding: FragmentAboutBinding

    @Inject
    lateinit var appManager: AppManager

    @Inject
    lateinit var aboutManager: AboutManager

    override fun inflateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAboutBinding.inflate(inflater)
        return binding.root
    }

    override fun initData(activity: CommonFragmentActivity, view: View, savedInstanceState: Bundle?) {
        // Adds no setup of its own and only delegates to the base class.
        super.initData(activity, view, savedInstanceState)
    }

    override fun initView(activity: CommonFragmentActivity, view: View, savedInstanceState: Bundle?) {
        // The contact entry is only shown on Huawei devices
        binding.contactButton.visibility = if (DeviceHelper.isBrand("huawei")) View.VISIBLE else View.GONE

        binding.appVersionTextView.text = DeviceHelper.getVersionName()

        binding.updateButton.onClick {
            appManager.checkAppUpdate(true)
        }

        // The listener is attached even when the button is gone, so taps only reach it where the
        // brand check made it visible.
        binding.contactButton.onClick {
            aboutManager.openContactActivity(activity)
        }

        // Both legal pages open through AboutManager with the hosting activity.
        binding.termsButton.onClick {
            aboutManager.openTermsActivity(activity)
        }

        binding.privacyButton.onClick {
            aboutManager.openPrivacyActivity(activity)
        }
    }
}
