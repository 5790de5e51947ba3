/*
 * Inflates a row layout into this view and makes it clickable and focusable so it behaves like a
 * list item. Setup runs from init through initView into configView, which only writes a verbose
 * log.
 */
package com.soldalio.naren.ui.widget.account

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.soldalio.naren.R
import timber.log.Timber

class NotificationListItemView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        Timber.v("NotificationListItemView")
        inflate(context, R.layout.widget_notification_list_item_view, this)
        isClickable = true
        isFocusable = true

        initView()
    }

    private fun initView() {
        configView()
    }

    private fun configView() {
        Timber.v("NotificationListItemView.configView")
    }
}
