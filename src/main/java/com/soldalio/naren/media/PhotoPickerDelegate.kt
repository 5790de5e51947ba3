/*
 * Opens PictureSelector's gallery limited to images and single selection, and passes the picked
 * item, or null, to a callback held in a field. Set pictureSelectHandler before the result can
 * arrive, because the listener reads the field only then. Gallery images load through a private
 * engine object that forwards each request to Glide.
 */
package com.soldalio.naren.media

import android.app.Activity
import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

/**
 * Picks one photo from the gallery with PictureSelector and hands it to [pictureSelectHandler]
 * (null when the picker is cancelled). The widgets that let the user pick a photo (avatar, cover,
 * chat image) share it.
 */
class PhotoPickerDelegate(private val activity: Activity) {

    /**
     * Read when the result or cancel arrives, not when the gallery opens; while it is null, the
     * outcome is dropped.
     */
    var pictureSelectHandler: ((LocalMedia?) -> Unit)? = null

    fun showSelectorForSingle() {
        PictureSelector.create(activity)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideImageEngine)
            .setSelectionMode(SelectModeConfig.SINGLE)
            .setMaxSelectNum(1)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    // An empty result list yields null, the same value a cancel gives, so the
                    // handler cannot tell the two apart.
                    pictureSelectHandler?.invoke(result.firstOrNull())
                }

                override fun onCancel() {
                    pictureSelectHandler?.invoke(null)
                }
            })
    }

    /** PictureSelector's gallery draws its thumbnails through Glide. */
    private object GlideImageEngine : ImageEngine {
        override fun loadImage(context: Context, url: String, imageView: ImageView) {
            Glide.with(context).load(url).into(imageView)
        }

        /**
         * Glide loads the image at maxWidth by maxHeight instead of at the view's measured size.
         */
        override fun loadImage(context: Context, imageView: ImageView, url: String, maxWidth: Int, maxHeight: Int) {
            Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView)
        }

        override fun loadAlbumCover(context: Context, url: String, imageView: ImageView) {
            Glide.with(context).load(url).centerCrop().into(imageView)
        }

        /**
         * Grid and album cover images fill their view, with the overflow cropped.
         */
        override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
            Glide.with(context).load(url).centerCrop().into(imageView)
        }

        /**
         * Pausing and resuming act on Glide's request manager for this context.
         */
        override fun pauseRequests(context: Context) {
            Glide.with(context).pauseRequests()
        }

        override fun resumeRequests(context: Context) {
            Glide.with(context).resumeRequests()
        }
    }
}
