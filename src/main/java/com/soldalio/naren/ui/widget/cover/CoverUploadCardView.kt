/*
 * Shows a clickable card that opens a single-photo picker and displays the chosen image. Clicking
 * calls PhotoPickerDelegate; its callback turns the picked media's real path into a file URI,
 * shows that URI in coverImageView, and then stores the media in selectedImage, whose change
 * callback passes it to didSelectImageHandler. setActivity must be called before the first click,
 * and the view must be inflated with attributes, or a lateinit field is read before it is set.
 */
package com.soldalio.naren.ui.widget.cover

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import app.extension.setValue as observableProperty
import com.facebook.drawee.view.SimpleDraweeView
import com.luck.picture.lib.entity.LocalMedia
import com.soldalio.naren.databinding.WidgetCoverUploadCardViewBinding
import com.soldalio.naren.media.PhotoPickerDelegate
import com.soldalio.naren.ui.widget.common.BaseLinearLayout
import java.io.File
import timber.log.Timber

class CoverUploadCardView : BaseLinearLayout {

    private val binding: WidgetCoverUploadCardViewBinding

    private lateinit var coverImageView: SimpleDraweeView

    private lateinit var photoPickerDelegate: PhotoPickerDelegate

    // image

    var selectedImage: LocalMedia? by observableProperty(initialValue = null) { _, _ ->
        didSelectImageHandler?.invoke(selectedImage)
    }

    /**
     * Receives the newly stored selection; the null callback guard in setActivity means a picker
     * result never stores null here.
     */
    var didSelectImageHandler: ((LocalMedia?) -> Unit)? = null

    // view init

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        binding = WidgetCoverUploadCardViewBinding.inflate(layoutInflater, this, true)
        Timber.v("CoverUploadCardView")

        isClickable = true
        isFocusable = true

        initView(attrs)
    }

    private fun initView(attrs: AttributeSet?) {
        // views are only wired up when inflated from a layout with attributes
        if (attrs != null) {
            coverImageView = binding.coverImageView

            setOnClickListener {
                photoPickerDelegate.showSelectorForSingle()
            }
        }
    }

    // set property

    fun setActivity(activity: Activity) {
        photoPickerDelegate = PhotoPickerDelegate(activity)

        // image
        photoPickerDelegate.pictureSelectHandler = {
            if (it != null) {
                onImageSelected(it)
            }
        }
    }

    private fun onImageSelected(image: LocalMedia) {
        val imageUri = Uri.fromFile(File(image.realPath))

        setImageUrl(imageUri.toString())
        selectedImage = image
    }

    fun setImageUrl(imageUrl: String?) {
        coverImageView.setImageURI(imageUrl)
    }
}
