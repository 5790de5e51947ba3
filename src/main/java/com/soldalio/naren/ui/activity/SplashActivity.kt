package com.soldalio.naren.ui.activity

import android.content.Intent
import android.os.Bundle
import app.common.AuthManager2
import app.common.JsonManager.Companion as JsonManager
import app.common.KeyValueStore
import app.common.PermissionHelper
import com.soldalio.naren.ui.activity.main.IntroActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The launcher. A signed-in user gets the launch permissions (their result goes to
 * CoreApplication.afterSplashPermissionAllowed) and then resumes the onboarding step the server
 * last asked for, or goes to MainActivity; a new user goes to the intro and on to the phone login,
 * which shows the terms and asks for the permissions itself.
 */
@AndroidEntryPoint
class SplashActivity : Hilt_SplashActivity() {

    @Inject
    lateinit var authManager: AuthManager2

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // A user not signed in skips the permission check here; the phone login shows the terms
        // and asks for the permissions itself.
        if (!authManager.isAuthenticated()) {
            startActivity(Intent(this, IntroActivity::class.java))
            finish()
            return
        }
        // The check is not awaited. Navigation and finish() follow at once, so the result goes to
        // coreApplication and not to this activity.
        PermissionHelper.Companion.checkSmartly(PermissionHelper.Companion, this, { allowPermissions: List<String>, all: Boolean ->
            coreApplication.afterSplashPermissionAllowed(allowPermissions, all)
        }, null, 0)
        resumeAuthenticated()
        finish()
    }

    /** Resumes the pending onboarding screen ("main" and a failed step end in MainActivity). */
    private fun resumeAuthenticated() {
        val nextScreen = KeyValueStore.instance.getString("naren_auth_next_screen", null)
        val meta = KeyValueStore.instance.getString("naren_auth_meta", null)
        // Both stored keys are needed. If either is missing, or navigateToNextScreen returns
        // false, onAuthenticated(true) runs instead.
        if (nextScreen != null && meta != null) {
            val handled = authManager.navigateToNextScreen(nextScreen, JsonManager.deserialize(meta))
            if (handled) return
        }
        authManager.onAuthenticated(true)
    }
}
