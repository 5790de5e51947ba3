/*
 * Fixed-width badge with the interaction icon, whose title is filled from a RelationModel in
 * populate and stays empty until then.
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
class InteractionBadgeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AccountBadgeView(context, attrs, defStyleAttr) {

    init {
        Timber.d("InteractionBadgeView")
    }

    override fun initView(attrs: AttributeSet?) {
        super.initView(attrs)
        setWidth(130)
        setIconRes(R.drawable.icon_badge_interaction)
        setTitle("")
    }

    fun populate(data: RelationModel) {
        // A null progress text falls back to "0%"; a non-null value is shown as given, even if
        // empty.
        setTitle("互动度 ${data.interaction_progress_text ?: "0%"}")
    }
}
