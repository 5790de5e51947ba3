/*
 * Badge showing a user's age as its title and a gender icon chosen in populate; until populate is
 * called, the title is empty and the icon is whatever the layout provides.
 */
package com.soldalio.naren.ui.widget.badge

import android.content.Context
import android.util.AttributeSet

import com.soldalio.naren.R
import com.soldalio.naren.model.UserModel

import timber.log.Timber

/**
 * Account Badge that show User's gender, age
 */
class GenderAccountBadgeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AccountBadgeView(context, attrs, defStyleAttr) {

    init {
        Timber.d("GenderAccountBadgeView")
    }

    override fun initView(attrs: AttributeSet?) {
        super.initView(attrs)
        setTitle("")
    }

    fun populate(user: UserModel) {
        setTitle(user.age.toString())
        setIconRes(when {
            // Any user not flagged female gets the male icon.
            user.isFemale -> R.drawable.icon_badge_female
            else -> R.drawable.icon_badge_male
        })
    }
}
