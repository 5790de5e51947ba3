/*
 * Collects a gender and a typed birthday, and submits them once both are valid. Every selection or
 * text edit runs updateNextButton, which enables the button only when a gender is chosen and
 * birthday() parses. The click checks the same pair again before calling updateInfo. updateInfo
 * sends the screen name and a serialized map, stores the returned user model, and passes
 * meta.next_screen to authManager. isLoading is shared by the click path and both callbacks, so
 * only one request is in flight at a time.
 */
package com.soldalio.naren.ui.activity.profile

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import app.common.AuthManager2
import app.common.JsonManager.Companion as JsonManager
import app.common.ToastManager.Companion as ToastManager
import app.model.ParamFactory
import app.network.Network
import com.soldalio.naren.databinding.ActivityGenderBirthdayBinding
import com.soldalio.naren.model.AppEventCategory
import com.soldalio.naren.model.AppEventType
import com.soldalio.naren.ui.widget.group.SelectableItemData
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The onboarding step "gender_birthday": the user picks a gender and types the birthday as year (editText),
 * month (editText2) and day (editText3); the server stores them and names the next step.
 */
@AndroidEntryPoint
class GenderBirthdayActivity : Hilt_GenderBirthdayActivity() {

    /**
     * Filled by Hilt_GenderBirthdayActivity.inject() through
     * GenderBirthdayActivity_GeneratedInjector, and read only in updateInfo.
     */
    @Inject
    lateinit var network: Network

    @Inject
    lateinit var authManager: AuthManager2

    private lateinit var binding: ActivityGenderBirthdayBinding

    /**
     * Stays null until the group reports a selection, which keeps the next button disabled.
     */
    private var selectedGender: SelectableItemData? = null

    /**
     * Set when a request starts and cleared in both callbacks, so taps made before the reply
     * arrives are dropped.
     */
    private var isLoading = false

    override fun initContentView(savedInstanceState: Bundle?) {
        binding = ActivityGenderBirthdayBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.button2.isEnabled = false
        // The labels are Chinese for male and female; each item's value, male or female, is what
        // updateInfo sends as the gender.
        binding.selectableGroupView.setItems(listOf(SelectableItemData("男", "male"), SelectableItemData("女", "female")), null, false)
        binding.selectableGroupView.didSelectHandler = { data ->
            selectedGender = data
            updateNextButton()
        }
        // One watcher serves all three fields, because any edit can change whether birthday()
        // parses.
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) = updateNextButton()
        }
        binding.editText.addTextChangedListener(watcher)
        binding.editText2.addTextChangedListener(watcher)
        binding.editText3.addTextChangedListener(watcher)
        // Reads both inputs again at tap time; the toast asks the user to pick a gender and enter
        // a valid birthday.
        binding.button2.onClick {
            val gender = selectedGender
            val birthday = birthday()
            if (gender == null || birthday == null) {
                ToastManager.show("请选择性别并填写正确的生日")
            } else {
                updateInfo(gender.value.toString(), birthday)
            }
        }
        binding.backButton.setOnClickListener { onBackPressed() }
    }

    private fun updateNextButton() {
        binding.button2.isEnabled = selectedGender != null && birthday() != null
    }

    /** The birthday as yyyy-MM-dd, or null while the three fields don't make a date. */
    private fun birthday(): String? {
        val year = binding.editText.text.toString().trim().toIntOrNull() ?: return null
        val month = binding.editText2.text.toString().trim().toIntOrNull() ?: return null
        val day = binding.editText3.text.toString().trim().toIntOrNull() ?: return null
        // Each field is checked on its own: 1999, 7, 3 passes and formats as 1999-07-03, while
        // month 13 or year 1899 returns null, as blank or non-numeric text already did above.
        if (year !in 1900..2100 || month !in 1..12 || day !in 1..31) return null
        return String.format("%04d-%02d-%02d", year, month, day)
    }

    private fun updateInfo(gender: String, birthday: String) {
        if (isLoading) {
            return
        }
        isLoading = true
        // Falls back to gender_birthday when no current screen is known; the same value goes into
        // both the request and the failure log.
        val screen = getCurrentScreen() ?: "gender_birthday"
        val data = JsonManager.serializeMap(mapOf("gender" to gender, "birthday" to birthday))
        // On failure the user sees nothing; only update_info_failed is logged, with the error
        // description or an empty string.
        network.requestSimpleWithProvider(
            scopeProvider,
            network.getNarenService().updateUserInfo(ParamFactory.toRequestBody(screen), ParamFactory.toRequestBody(data)),
            true,
            success = { response ->
                isLoading = false
                response.body?.data?.let { authManager.setAuthUserModel(it) }
                val meta = response.getResponseDataMeta()
                val nextScreen = app.util.JsonAccess.getString(meta?.get("next_screen"))
                if (nextScreen != null && !authManager.navigateToNextScreen(nextScreen, meta)) {
                    // Shown only when next_screen is present but authManager refuses to navigate;
                    // if next_screen is missing, the user stays on this screen with no message.
                    ToastManager.show("授权信息处理失败")
                }
            },
            failure = { error ->
                isLoading = false
                authManager.logEvent("update_info_failed", mapOf("screen" to screen, "error" to (error.description ?: "")),
                    AppEventCategory.trigger, AppEventType.app, null, -1)
            }
        )
    }
}
