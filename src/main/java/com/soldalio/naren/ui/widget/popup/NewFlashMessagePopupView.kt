/*
 * Reuses the new-message popup with a flash-message background and a fixed top offset for its
 * content.
 */
package com.soldalio.naren.ui.widget.popup

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.soldalio.naren.R

class NewFlashMessagePopupView@JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null, defStyleAttr: Int = 0): NewMessagePopupView(context, attrs, defStyleAttr) {

    override fun configView() {
        super.configView()
        
        backgroundImageView.setImageResource(R.drawable.popup_new_flash_message)
        
        // Top margin of 163dp converted to pixels
        val layoutParams = contentView.layoutParams as ViewGroup.MarginLayoutParams
        // At density 3.0, 163 × 3.0 = 489 px; fractional results are truncated, and the left,
        // right and bottom margins become 0.
        layoutParams.setMargins(0, (163 * context.resources.displayMetrics.density).toInt(), 0, 0)
        contentView.layoutParams = layoutParams
    }
    
}
