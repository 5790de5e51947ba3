/*
 * Shows an intro layout whose next button opens LoginPhoneActivity; initContentView must run
 * before initView, because the click handler reads the lateinit binding set there.
 */
package com.soldalio.naren.ui.activity.main

import android.content.Intent
import android.os.Bundle
import com.soldalio.naren.databinding.ActivityIntroBinding
import com.soldalio.naren.ui.activity.auth.LoginPhoneActivity
import com.soldalio.naren.ui.activity.common.CommonActivity

class IntroActivity : CommonActivity() {

    private lateinit var binding: ActivityIntroBinding

    override fun initContentView(savedInstanceState: Bundle?) {
        binding = ActivityIntroBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.nextButton.onClick {
            // The intro screen stays on the back stack, since finish is not called.
            startActivity(Intent(this, LoginPhoneActivity::class.java))
        }
    }
}
