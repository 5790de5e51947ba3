/*
 * Fixed-width badge with the intimacy icon; populate fills the title from a RelationModel, and it
 * stays empty until then.
 */
package com.soldalio.naren.ui.widget.badge

import android.content.Context
import android.util.AttributeSet

import com.soldalio.naren.R
import com.soldalio.naren.model.RelationModel

import timber.log.Timber

/**
 * Account Badge
 */
class IntimacyBadgeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AccountBadgeView(context, attrs, defStyleAttr) {

    init {
        Timber.d("IntimacyBadgeView")
    }

    override fun initView(attrs: AttributeSet?) {
        super.initView(attrs)
        setWidth(130)
        setIconRes(R.drawable.icon_badge_intimacy)
        setTitle("")
    }

    fun populate(data: RelationModel) {
        // A null progress text falls back to "0°"; a non-null value is shown as given, even if
        // empty.
        setTitle("亲密度 ${data.intimacy_progress_text ?: "0°"}")
    }
}
