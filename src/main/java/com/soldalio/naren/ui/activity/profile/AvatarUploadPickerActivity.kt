/*
 * Shows a four-column grid of avatars fetched from the network next to a card that can also hold a
 * local image, and uploads whichever one the user picked. The grid's item views and the card share
 * the currentAvatar relay: tapping a grid item pushes that avatar into it, initEvent passes each
 * value on to the card, and picking a local image pushes NO_AVATAR to clear the grid choice.
 * requestRandom fills the grid and updateInfo sends the choice, and each is guarded by its own
 * busy flag. binding is created in initContentView and must exist before initView and initEvent
 * run.
 */
package com.soldalio.naren.ui.activity.profile

import android.graphics.Rect
import android.os.Bundle

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.grzegorzojdana.spacingitemdecoration.Spacing
import com.grzegorzojdana.spacingitemdecoration.SpacingItemDecoration
import com.jakewharton.rxrelay3.BehaviorRelay
import com.luck.picture.lib.entity.LocalMedia
import com.soldalio.naren.R
import com.soldalio.naren.model.AppEventCategory
import com.soldalio.naren.model.AppEventType
import com.soldalio.naren.model.AvatarModel
import com.soldalio.naren.ui.widget.avatar.AvatarSelectionView

import app.common.AuthManager2 as AuthManager
import app.common.ToastManager as MessageManager
import app.common.PermissionHelper
import app.common.ToastManager
import com.soldalio.naren.databinding.ActivityAvatarUploadPickerBinding
import app.network.Network
import app.model.ParamFactory

import dagger.hilt.android.AndroidEntryPoint

import timber.log.Timber

import app.util.JsonAccess
import com.beust.klaxon.JsonObject

import javax.inject.Inject

/**
 * 头像选择&上传页
 */
@AndroidEntryPoint
class AvatarUploadPickerActivity: Hilt_AvatarUploadPickerActivity()
{

    lateinit var mRecyclerView: RecyclerView

    /**
     * Set only in initContentView. Reading it earlier throws, because it is lateinit.
     */
    private lateinit var binding: ActivityAvatarUploadPickerBinding

    @Inject
    lateinit var authManager: AuthManager

    companion object {
        const val DEFAULT_POSITION = 0

        /** The grid's "nothing picked" (a relay carries no null). */
        val NO_AVATAR = AvatarModel(avatar_image_url = null)
    }

    override fun initView(savedInstanceState: Bundle?) {
        mRecyclerView = binding.rv
        val layoutManager = GridLayoutManager(this, 4)
        mRecyclerView.layoutManager = layoutManager
        // Converts dp to pixels. For example, at density 3.0 this gives top = 60 and bottom = 45.
        // The 15dp value is passed as the first two Spacing values and the 20dp value as all four
        // sides of the Rect.
        val top = (20 * resources.displayMetrics.density).toInt()
        val bottom = (15 * resources.displayMetrics.density).toInt()
        val space =
            SpacingItemDecoration(
                Spacing(
                    bottom,
                    bottom,
                    Rect(top, top, top, top),
                ),
            )
        mRecyclerView.addItemDecoration(space)
        mRecyclerView.adapter = adapter

        // card view
        binding.avatarUploadCardView.setActivity(this@AvatarUploadPickerActivity)
        // Choosing a local image clears the grid choice by sending the sentinel. initEvent then
        // turns that sentinel into null for the card.
        binding.avatarUploadCardView.didSelectImageHandler = { image ->
            Timber.v("select $image")
            // reset selection
            currentAvatar.accept(NO_AVATAR)
        }

        binding.backButton.setOnClickListener {
            onBackPressed()
        }

        // refresh button
        binding.refreshButton.onClick {
            reload()
        }

        // upload button
        binding.button2.onClick {
            // When the card holds both a local image and a grid avatar, the local image wins and
            // no avatar_id is sent.
            val selectedImage = binding.avatarUploadCardView.selectedImage
            val selectedAvatar = binding.avatarUploadCardView.selectedAvatar
            if (selectedImage != null) {
                val infoData = JsonObject(mutableMapOf(
                    "random" to "any"
                ))

                // Sends the picked file as a multipart part, along with a small data object.
                updateInfo(
                    infoData = infoData,
                    image = selectedImage,
                )
            }
            else if (selectedAvatar != null) {
                val infoData = JsonObject(mutableMapOf(
                    "avatar_id" to selectedAvatar.avatar_id
                ))

                // No image is passed here, so the default null reaches toMultipartBodyPart.
                updateInfo(
                    infoData = infoData,
                )
            }
            else {
                ToastManager.showToast("请先选择图片")
            }
        }
    }

    private fun reload() {
        requestRandom()
    }

    /**
     * Drops a second fetch while one is still in flight. Both callbacks clear it, including a
     * success whose body is null.
     */
    private var isFetchingData = false

    fun requestRandom() {
        if (isFetchingData) {
            Timber.d("fetching data in progress, stopped fetch again")
            return
        }
        isFetchingData = true

        network.requestSimple(
            scopeProvider,
            network.getNarenService().randomAvatars(),
            true,
            success = {
                Timber.d("Success! -> %s", it)
                it.body?.let { it ->
                    val data = it.data
                    Timber.d("data: ${data}")
                    // Replaces the whole grid contents with the fetched list rather than appending
                    // to it.
                    populate(data)

                    Timber.d("meta: ${it.meta}")
                }
                isFetchingData = false
            },
            failure = {
                Timber.d("Error! -> %s", it)
                isFetchingData = false
            },
        )
    }

    private fun populate(data: List<AvatarModel>?) {
        adapter.setList(data)
    }

    class RecyclerListAdapter(
        list: List<AvatarModel>?,
        val currentAvatar: BehaviorRelay<AvatarModel>,
    )
        : BaseQuickAdapter<AvatarModel, BaseViewHolder>(R.layout.recycler_avatar_selection_item_view, null)
    {
        /**
         * Each bind gives the view the shared relay and replaces its handler. A recycled view
         * therefore reports into the same relay, and a null selection becomes NO_AVATAR, because
         * the relay cannot carry null.
         */
        override fun convert(holder: BaseViewHolder, item: AvatarModel) {
            val imageView = holder.getView<AvatarSelectionView>(R.id.avatarSelectionView)
            imageView.setCurrentAvatar(currentAvatar)
            imageView.populate(item)

            imageView.didSelectImageHandler = { it ->
                Timber.v("didSelectImageHandler $it")
                currentAvatar.accept(it ?: NO_AVATAR)
            }
        }
    }

    /**
     * Starts empty and replays its latest value to new subscribers. It must be declared above
     * adapter: properties initialize in declaration order, so moving it below would hand the
     * adapter an uninitialized relay.
     */
    private val currentAvatar: BehaviorRelay<AvatarModel> = BehaviorRelay.create()

    private val adapter: RecyclerListAdapter = RecyclerListAdapter(null, currentAvatar)

    override fun initContentView(savedInstanceState: Bundle?) {
        val _binding = ActivityAvatarUploadPickerBinding.inflate(layoutInflater)
        binding = _binding
        val view = binding.getRoot()
        setContentView(view)
    }

    /**
     * Runs the permission check first, then the first grid fetch. Any later fetch comes from the
     * refresh button.
     */
    override fun initData(savedInstanceState: Bundle?) {
        PermissionHelper.checkReadWritePermission(this)
        requestRandom()
    }

    override fun initEvent() {
        autoSubscribe(currentAvatar, {
            Timber.v("currentAvatar received, $it")
            // Uses an identity check, so only the sentinel instance maps to null. A different
            // AvatarModel whose url is also null would still be passed to the card as a selection.
            binding.avatarUploadCardView.setCurrentSelectedAvatar(it.takeIf { it !== NO_AVATAR })
        })
    }

    @Inject
    lateinit var network: Network

    /**
     * Guards updateInfo: taps made while an upload is pending are ignored. It is cleared at the
     * start of both callbacks.
     */
    var isLoading = false

    fun updateInfo(
        infoData: JsonObject,
        image: LocalMedia? = null,
    ) {
        if (!isLoading) {
            isLoading = true
            // Without a currentScreen, the request is labelled with a fixed screen name. On
            // success it also takes the toast-and-finish branch below instead of navigating.
            val screen = currentScreen ?: "user_avatar_upload"

            network.requestSimple(
                scopeProvider,
                network.getNarenService().updateInfo(
                    requestBody = ParamFactory.toRequestBody(screen),
                    data = ParamFactory.toRequestBody(infoData),
                    image = ParamFactory.toMultipartBodyPart(image),
                ),
                true,
                success = {
                    Timber.d("Success! -> %s", it)
                    isLoading = false
                    it.body?.let { responseData ->
                        responseData.data?.let { authManager.updateAuth(it) }
                        // If the response has no meta, neither the finish nor the navigation
                        // happens, and the page stays open.
                        it.responseDataMeta?.let { _meta ->
                            Timber.d("meta: ${_meta}")

                            // next screen
                            if (currentScreen === null) {
                                MessageManager.show("头像上传成功")
                                finish()
                            }
                            else {
                                // When next_screen is absent, nothing further happens and no
                                // message is shown.
                                val next_screen = JsonAccess.getString(_meta["next_screen"])
                                next_screen?.let {
                                    Timber.d("next_screen: $next_screen")
                                    val res = authManager.navigateToNextScreen(
                                        next_screen,
                                        _meta,
                                    )
                                    // navigateToNextScreen returns false when it could not use the
                                    // screen and meta, and then a failure toast is shown.
                                    if (!res) {
                                        MessageManager.show("授权信息处理失败")
                                    }
                                }
                            }
                        }
                    }
                },
                failure = {
                    Timber.d("Error! -> %s", it)
                    isLoading = false
                    authManager.logEvent(
                        "update_info_failed",
                        mapOf("screen" to screen, "error" to (it.description ?: "")),
                        AppEventCategory.trigger,
                        AppEventType.app,
                    )
                },
            )
        }
    }
}
