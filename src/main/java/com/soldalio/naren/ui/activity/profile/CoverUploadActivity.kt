/*
 * Lets the user pick a cover image, uploads it, then stores the returned user and decides where to
 * go next. The card view holds the chosen image; tapping button2 checks it, builds a JSON info
 * payload and calls updateInfo. updateInfo sends the screen name, the payload and the image as one
 * multipart request through the injected Network, and isLoading blocks overlapping requests until
 * a callback clears it. On success the returned user is saved in authManager and the response meta
 * either closes the screen or drives navigation; on failure an event is logged.
 */
package com.soldalio.naren.ui.activity.profile

import android.os.Bundle
import app.common.AuthManager2 as AuthManager
import app.common.ToastManager as NoticeHelper
import app.common.PermissionHelper.Companion as PermissionHelper
import app.common.ToastManager as ToastHelper
import com.soldalio.naren.databinding.ActivityCoverUploadBinding
import app.model.ParamFactory
import app.network.Network
import com.luck.picture.lib.entity.LocalMedia
import com.soldalio.naren.model.AppEventCategory
import com.soldalio.naren.model.AppEventType
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import com.beust.klaxon.JsonObject
import app.util.JsonAccess
import timber.log.Timber

// 上传封面
@AndroidEntryPoint
class CoverUploadActivity : Hilt_CoverUploadActivity() {

    @Inject
    lateinit var network: Network

    @Inject
    lateinit var authManager: AuthManager

    private lateinit var binding: ActivityCoverUploadBinding

    /**
     * True while an upload is in flight; both network callbacks reset it, so a new upload can
     * start only after the previous one answers.
     */
    private var isLoading = false

    companion object {}

    override fun initContentView(savedInstanceState: Bundle?) {
        binding = ActivityCoverUploadBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        PermissionHelper.check(this, null, null)
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.coverUploadCardView.setActivity(this)
        binding.coverUploadCardView.didSelectImageHandler = {
            Timber.d("select $it")
        }
        binding.button2.onClick {
            val image = binding.coverUploadCardView.selectedImage
            // With no image selected the user gets a toast and no request is made.
            if (image == null) {
                ToastHelper.show("请先选择图片")
                return@onClick
            }

            val infoMap = mapOf(
                "random" to "any",
            )
            val infoData = JsonObject(infoMap.toMutableMap())

            updateInfo(infoData, image)
        }
        binding.backButton.setOnClickListener { onBackPressed() }
    }

    private fun updateInfo(infoData: JsonObject, image: LocalMedia) {
        // Repeated taps during an upload return here without sending anything.
        if (isLoading) return

        isLoading = true

        // The screen name sent with the upload, and logged on failure, falls back to cover_upload
        // when currentScreen is null.
        val nextScreen = currentScreen ?: "cover_upload"

        // upload
        network.requestSimpleWithProvider(
            scopeProvider, network.narenService
                .uploadCover(
                    ParamFactory.toRequestBody(nextScreen),
                    ParamFactory.toRequestBody(infoData),
                    ParamFactory.toMultipartBodyPart(image),
                ),
            isShowLoading = true,
            success = { result ->
                Timber.d("Success! -> %s", result)

                setLoading(false)

                result.getValue()?.let { response ->
                    response.data?.run {
                        // 更新用户信息
                        authManager.setAuthUserModel(this)
                    }

                    // 根据回调结构，导航到指定界面
                    result.responseDataMeta?.let { meta ->
                        Timber.d("meta: $meta")

                        // This branch runs only when the response carries meta; with no
                        // currentScreen the screen simply closes, otherwise the meta's next_screen
                        // string chooses the destination, and nothing happens if it is missing.
                        if (currentScreen == null) {
                            NoticeHelper.show("封面图上传成功")
                            // 直接关闭当前界面
                            finish()
                        } else {
                            // 导航到指定界面
                            JsonAccess.getString(meta["next_screen"])?.let { nextScreen ->
                                Timber.d("next_screen: $nextScreen")

                                // navigateToNextScreen reports whether it handled the name; on
                                // false the screen stays open and only a toast is shown.
                                val handle = authManager.navigateToNextScreen(
                                    nextScreen, meta,
                                )
                                // 如果导航失败，只做提示
                                if (!handle) NoticeHelper.show("授权信息处理失败")
                            }
                        }
                    }
                }
            },
            failure = { error ->
                Timber.d("Error! -> %s", error)

                setLoading(false)

                // event
                authManager.logEvent(
                    "update_info_failed",
                    mapOf("screen" to nextScreen, "error" to (error.description ?: "")),
                    AppEventCategory.trigger, AppEventType.app,
                )
            }
        )
    }

    private fun setLoading(loading: Boolean) {
        isLoading = loading
    }
}
