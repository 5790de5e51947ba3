/*
 * Builds a DialogX CustomDialog with a black mask around a full-size ImageView. When the dialog
 * binds that view, Glide loads the URL into it and a click listener dismisses the dialog.
 */
package app.common

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView

/** Shows one picture large, over the screen; a tap closes it. */
object ImageViewer {
    @JvmStatic
    fun show(context: Context, imageUrl: String?) {
        CustomDialog.build()
            .setMaskColor(Color.BLACK)
            .setCustomView(object : OnBindView<CustomDialog>(ImageView(context).apply {
                // Filling the parent in both directions with FIT_CENTER scales the whole picture
                // to fit the screen while keeping its aspect ratio.
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                scaleType = ImageView.ScaleType.FIT_CENTER
            }) {
                override fun onBind(dialog: CustomDialog, v: View) {
                    // The view passed to onBind is the ImageView built above, which makes the cast
                    // hold. The URL goes to Glide as given, null included.
                    Glide.with(v).load(imageUrl).into(v as ImageView)
                    v.setOnClickListener { dialog.dismiss() }
                }
            })
            .show()
    }
}
