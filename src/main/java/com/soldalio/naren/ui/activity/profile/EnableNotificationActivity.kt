/*
 * Shows a notification-enable screen from a view binding, where one button opens MainActivity and
 * the other is dimmed and disabled. Both onCreate and the click handler time themselves with
 * System.currentTimeMillis and pass the elapsed milliseconds to Metrics.record under fixed string
 * keys.
 */
package com.soldalio.naren.ui.activity.profile

import android.content.Intent
import android.os.Bundle
import app.util.perf.Metrics
import com.soldalio.naren.MainActivity
import com.soldalio.naren.databinding.ActivityEnableNotificationBinding
import androidx.appcompat.app.AppCompatActivity

class EnableNotificationActivity : AppCompatActivity() {
    lateinit var binding: ActivityEnableNotificationBinding

    override fun onCreate(savedInstanceState: Bundle?) {

        val methodStartTime = System.currentTimeMillis()

        super.onCreate(savedInstanceState)

        // The binding must be assigned before its buttons are touched below, because reading an
        // unset lateinit property throws.
        binding = ActivityEnableNotificationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.button3.setOnClickListener {
            val clickStartTime = System.currentTimeMillis()

            val intent = Intent(this, MainActivity::class.java)
            startActivity(intent)

            // The measured span covers only building the Intent and the startActivity call, not
            // the display of MainActivity.
            Metrics.record("com.soldalio.naren.ui.activity.profile.EnableNotificationActivity\$onCreate\$1.onClick", System.currentTimeMillis() - clickStartTime)
        }

        // An alpha of 75 out of 255 is about 29% opacity, so the image looks greyed out to match
        // the disabled state.
        binding.button4.imageButton.imageAlpha = 75  // 0-255
        binding.button4.isEnabled = false

        Metrics.record("com.soldalio.naren.ui.activity.profile.EnableNotificationActivity.onCreate", System.currentTimeMillis() - methodStartTime)

    }
}
