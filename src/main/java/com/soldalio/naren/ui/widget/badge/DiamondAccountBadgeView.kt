/*
 * Badge that shows the diamond icon and starts with an empty title; it has no populate method, so
 * callers set any text through setTitle.
 */
package com.soldalio.naren.ui.widget.badge

import android.content.Context
import android.util.AttributeSet

import com.soldalio.naren.R

import timber.log.Timber

/**
 * Account Badge with a diamond icon
 */
class DiamondAccountBadgeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AccountBadgeView(context, attrs, defStyleAttr) {

    init {
        Timber.d("DiamondAccountBadgeView")
    }

    override fun initView(attrs: AttributeSet?) {
        super.initView(attrs)
        setIconRes(R.drawable.icon_badge_diamond)
        setTitle("")
    }
}
