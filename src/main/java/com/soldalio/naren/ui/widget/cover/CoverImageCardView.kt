/*
 * Card that shows a cover image loaded through Fresco's SimpleDraweeView from a URL, plus an add
 * icon, a lock container and a mask image. Callers toggle each overlay separately. The view
 * references are taken from the binding during construction, and all three overlays start hidden.
 * Each toggle switches between VISIBLE and GONE, so a hidden overlay takes no layout space.
 */
package com.soldalio.naren.ui.widget.cover

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.facebook.drawee.view.SimpleDraweeView
import com.soldalio.naren.databinding.WidgetCoverImageCardViewBinding
import com.soldalio.naren.ui.widget.common.BaseLinearLayout

class CoverImageCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : BaseLinearLayout(context, attrs, defStyleAttr) {
    private val binding: WidgetCoverImageCardViewBinding = WidgetCoverImageCardViewBinding.inflate(layoutInflater, this, true)

    /**
     * Exposed read-only so callers can reach the outer container; it is assigned only in initView.
     */
    lateinit var containerView: ConstraintLayout
        private set
    private lateinit var iconImageView: ImageView
    private lateinit var coverImageView: SimpleDraweeView
    private lateinit var coverImageMaskView: ImageView
    private lateinit var lockContainerView: RelativeLayout

    init {
        timber.log.Timber.v("CoverImageCardView")
        // The card itself neither consumes clicks nor takes focus.
        isClickable = false
        isFocusable = false
        initView(attrs)
    }

    private fun initView(attrs: AttributeSet?) {
        // The lateinit views are assigned only here. On a card built in code without attributes,
        // every setter below throws UninitializedPropertyAccessException.
        if (attrs != null) {
            containerView = binding.containerView
            iconImageView = binding.iconImageView
            lockContainerView = binding.lockContainerView
            coverImageView = binding.coverImageView
            coverImageMaskView = binding.coverImageMaskView
            setShowMask(false)
            setShowLock(false)
            setShowAddIcon(false)
        }
    }

    fun setShowAddIcon(isShow: Boolean) {
        iconImageView.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    fun setShowLock(isShow: Boolean) {
        lockContainerView.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    fun setShowMask(isShow: Boolean) {
        coverImageMaskView.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    fun setImageUrl(imageUrl: String?) {
        coverImageView.setImageURI(imageUrl)
    }

}
