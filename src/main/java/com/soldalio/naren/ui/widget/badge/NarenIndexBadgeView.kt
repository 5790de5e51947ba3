/*
 * Badge fixed at 110 dp wide with the index icon and an empty title; it has no populate method, so
 * callers set text through setTitle.
 */
package com.soldalio.naren.ui.widget.badge

import android.content.Context
import android.util.AttributeSet

import com.soldalio.naren.R

import timber.log.Timber

/**
 * NarenIndex Badge
 */
class NarenIndexBadgeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AccountBadgeView(context, attrs, defStyleAttr) {

    init {
        Timber.d("NarenIndexBadgeView")
    }

    override fun initView(attrs: AttributeSet?) {
        super.initView(attrs)
        setWidth(110)
        setIconRes(R.drawable.icon_badge_index)
        setTitle("")
    }
}
