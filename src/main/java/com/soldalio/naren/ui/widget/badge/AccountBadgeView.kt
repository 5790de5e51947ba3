/*
 * Base badge view pairing an icon with a title, with setters for width, icon and title. Subclasses
 * override initView, call super, then set their own defaults.
 */
package com.soldalio.naren.ui.widget.badge

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes

import com.soldalio.naren.databinding.WidgetAccountBadgeViewBinding
import com.soldalio.naren.ui.widget.common.BaseLinearLayout

import timber.log.Timber

/**
 * Account Badge
 */
open class AccountBadgeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseLinearLayout(context, attrs, defStyleAttr) {

    /**
     * Initialized before the init block runs, so initView can read the inflated views.
     */
    internal val binding = WidgetAccountBadgeViewBinding.inflate(layoutInflater, this, true)

    internal lateinit var containerImageView: ImageView
    internal lateinit var iconImageView: ImageView
    internal lateinit var titleTextView: TextView

    init {
        Timber.d("AccountBadgeView")
        initView(attrs)
    }

    /**
     * Called from the base constructor before subclass init blocks; overrides must call super
     * first so the setters find the lateinit views assigned.
     */
    open fun initView(attrs: AttributeSet?) {
        // Set view
        containerImageView = binding.containerImageView
        iconImageView = binding.iconImageView
        titleTextView = binding.titleTextView
    }

    fun setWidth(widthDp: Int) {
        // Converts dp to pixels and truncates: 130 dp at density 2.75 gives 357 px.
        binding.root.layoutParams.width =
            (widthDp * context.resources.displayMetrics.density).toInt()
    }

    fun setIconRes(@DrawableRes resId: Int) {
        iconImageView.setImageResource(resId)
    }

    fun setTitle(text: String) {
        titleTextView.text = text
    }
}
