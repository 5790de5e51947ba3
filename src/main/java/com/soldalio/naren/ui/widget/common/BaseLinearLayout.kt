/*
 * Base LinearLayout that stores a LayoutInflater and the Context at construction, so subclasses
 * can inflate their bindings from their own property initializers.
 */
package com.soldalio.naren.ui.widget.common

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

open class BaseLinearLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    internal val layoutInflater: LayoutInflater
    val mContext: Context

    init {
        layoutInflater = LayoutInflater.from(context)
        mContext = context
    }

}
