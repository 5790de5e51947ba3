/*
 * Lets the user set a nickname, either typed or picked from server-supplied suggestions. When the
 * view is set up, the activity fetches the suggestion list, and the random button then cycles
 * through it into the edit text. Submitting sends the text through updateUserInfo. On success the
 * returned user model is stored, and the activity either closes or hands the server's meta to
 * authManager for navigation. The isFetchingData and isLoading flags keep each request from
 * overlapping with itself.
 */
package com.soldalio.naren.ui.activity.profile

import android.os.Bundle
import app.network.Network
import app.common.AuthManager2 as AuthManager
import app.common.ToastManager
import com.soldalio.naren.databinding.ActivityNicknameBinding
import com.soldalio.naren.model.AppEventCategory
import com.soldalio.naren.model.AppEventType
import app.model.ParamFactory
import app.extension.KeyboardUtils
import app.util.JsonAccess
import com.beust.klaxon.JsonArray as ItemList
import com.beust.klaxon.JsonObject
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint
class NicknameActivity : Hilt_NicknameActivity() {

    @Inject
    lateinit var network: Network

    @Inject
    lateinit var authManager: AuthManager

    /**
     * Position of the next suggestion to show; it wraps to 0 once it passes the end of
     * nicknameList.
     */
    private var nextRandomNickNameIndex = 0
    /**
     * Null until a fetch returns a list. A failed fetch leaves it null, so the random button does
     * nothing.
     */
    private var nicknameList: ItemList<String>? = null
    private var isFetchingData = false
    /**
     * Set while an update request is in flight and cleared in both callbacks, so a failure still
     * allows a retry.
     */
    var isLoading = false
    private lateinit var binding: ActivityNicknameBinding

    override fun initContentView(savedInstanceState: Bundle?) {
        binding = ActivityNicknameBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.button2.onClick {
            // The text is read at tap time and sent unvalidated, so an empty field is submitted as
            // an empty nickname.
            val nickname = binding.editText.text.toString()
            KeyboardUtils.hideKeyboard(this)
            updateInfo(JsonObject(mutableMapOf(
                "nickname" to nickname
            )))
        }

        binding.backButton.setOnClickListener {
            onBackPressed()
        }

        binding.randomButton.onClick {
            doRandomName()
        }

        // Skips the request when suggestions are already held.
        if (nicknameList == null) {
            fetchData()
        }
    }

    private fun fetchData() {
        if (isFetchingData) {
            Timber.d("fetching data in progress, stopped fetch again")
            return
        }
        // Set before the request starts so a second call returns early. Both callbacks clear it.
        isFetchingData = true
        network.requestSimpleWithProvider(
            scopeProvider,
            network.narenService.nicknameList,
            isShowLoading = true,
            success = { networkResponse ->
                Timber.d("Success! -> %s", networkResponse)
                networkResponse.body?.run {
                    Timber.d("data: $data")
                    networkResponse.meta?.run {
                        Timber.d("meta: $this")
                        // Suggestions come from the meta's "nickname_list", not from the body
                        // data. Generic types are erased, so the element types are not checked by
                        // this cast.
                        @Suppress("UNCHECKED_CAST") val list = JsonAccess.parseList(get("nickname_list")) as ItemList<String>?
                        list?.run {
                            Timber.v("nickname_list $this")
                            // A response without the list keeps any previously held suggestions.
                            nicknameList = this
                        }
                    }
                }
                isFetchingData = false
            },
            failure = { error ->
                Timber.d("Error! -> %s", error)
                isFetchingData = false
            }
        )
    }


    // Cycles through the fetched nickname suggestions, starting over after the last one.
    fun doRandomName() {
        nicknameList?.run {
            // An empty list leaves the edit text unchanged.
            if (size == 0) {
                return@run
            }
            // With three suggestions the index goes 0, 1, 2, then resets at 3.
            if (nextRandomNickNameIndex >= size) {
                nextRandomNickNameIndex = 0
            }
            binding.editText.setText(this[nextRandomNickNameIndex])
            nextRandomNickNameIndex += 1
        }
    }

    fun updateInfo(infoData: JsonObject) {
        // Extra taps are dropped while an update is pending.
        if (isLoading) return
        isLoading = true
        // This value is sent as the screen part and is also reported in the failure event.
        val targetScreen = currentScreen ?: "nickname_update"
        network.requestSimpleWithProvider(
            scopeProvider,
            network.narenService.updateUserInfo(
                ParamFactory.toRequestBody(targetScreen),
                ParamFactory.toRequestBody(infoData)
            ),
            isShowLoading = true,
            success = { networkResponse ->
                Timber.d("Success! -> %s", networkResponse)
                isLoading = false
                networkResponse.body?.run {
                    // The user model is stored before any close or navigation step.
                    data?.let { userModel ->
                        authManager.setAuthUserModel(userModel)
                    }
                    val meta = networkResponse.meta
                    // With no meta, the activity stays open and shows no toast.
                    if (meta != null) {
                        Timber.d("meta: $meta")
                        // Without a follow-up screen the activity just closes; otherwise the server decides where to go next.
                        if (currentScreen == null) {
                            ToastManager.show("昵称更新成功")
                            finish()
                        } else {
                            // A missing "next_screen" means nothing further happens.
                            JsonAccess.getString(meta.get("next_screen"))?.let { nextScreen ->
                                Timber.d("next_screen: $nextScreen")
                                // A false return from navigation shows an error toast instead.
                                if (!authManager.navigateToNextScreen(
                                        nextScreen,
                                        meta
                                    )
                                ) {
                                    ToastManager.show("授权信息处理失败")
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
                    "update_info_failed", mapOf(
                        "screen" to targetScreen,
                        "error" to (error.description ?: "")
                    ), AppEventCategory.trigger, AppEventType.app
                )
            }
        )
    }
}
