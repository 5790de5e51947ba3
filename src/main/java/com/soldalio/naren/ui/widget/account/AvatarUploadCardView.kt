/*
 * Lets the user pick one photo as an avatar and previews it, or previews an existing AvatarModel's
 * image instead. A tap on the card opens PhotoPickerDelegate's picker, so setActivity must run
 * before the first tap. setImageUrl needs avatarImageView, which is only assigned when the view
 * has attrs.
 */
package com.soldalio.naren.ui.widget.account

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import com.facebook.drawee.view.SimpleDraweeView
import com.luck.picture.lib.entity.LocalMedia
import com.soldalio.naren.databinding.WidgetAvatarUploadCardViewBinding
import com.soldalio.naren.model.AvatarModel
import com.soldalio.naren.media.PhotoPickerDelegate
import com.soldalio.naren.ui.widget.common.BaseLinearLayout
import app.extension.setValue as observable
import app.extension.uri as toUri

class AvatarUploadCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    BaseLinearLayout(context, attrs, defStyleAttr) {
    private val binding = WidgetAvatarUploadCardViewBinding.inflate(layoutInflater, this, true)

    private lateinit var avatarImageView: SimpleDraweeView

    private lateinit var photoPickerDelegate: PhotoPickerDelegate

    /**
     * Passing null to setCurrentSelectedAvatar clears this but leaves the preview and
     * selectedImage as they were.
     */
    var selectedAvatar: AvatarModel? = null

    // Every change is reported to the handler with the current image
    var selectedImage: LocalMedia? by observable(null) { _, _ ->
        didSelectImageHandler?.invoke(selectedImage)
    }

    var didSelectImageHandler: ((LocalMedia?) -> Unit)? = null

    init {
        timber.log.Timber.v("AvatarUploadCardView")

        isClickable = true
        isFocusable = true

        initView(attrs)
    }

    private fun initView(attrs: AttributeSet?) {
        configView()

        // The image view and picker click are only wired up when inflated from XML
        if (attrs != null) {
            avatarImageView = binding.avatarImageView

            setOnClickListener {
                photoPickerDelegate.showSelectorForSingle()
            }
        }
    }

    private fun configView() {
    }

    fun setActivity(activity: Activity) {
        photoPickerDelegate = PhotoPickerDelegate(activity)

        photoPickerDelegate.pictureSelectHandler = { image ->
            if (image != null) {
                // A null result is dropped, so the previous preview and selection stay.
                onImageSelected(image)
            }
        }
    }

    private fun onImageSelected(localMedia: LocalMedia) {
        // The preview updates before selectedImage is set, so the handler sees the new image
        // already shown.
        setImageUrl(localMedia.toUri().toString())
        selectedImage = localMedia
    }

    fun setCurrentSelectedAvatar(avatarModel: AvatarModel?) {
        selectedAvatar = avatarModel
        if (avatarModel != null) {
            avatarModel.avatar_image_url?.let { setImageUrl(it) }
            // The existing avatar replaces any local pick, and the handler gets null. An avatar
            // without avatar_image_url still clears the pick but keeps the old preview.
            selectedImage = null
        }
    }

    fun setImageUrl(imageUrl: String) {
        avatarImageView.setImageURI(imageUrl)
    }
}
