/*
 * Inflates its layout into itself at construction and fills it in two separate calls: populate
 * sets the avatar and name from a UserModel, and setDetailText sets the detail line. A later
 * populate leaves any earlier detail text in place, so callers set both.
 */
package com.soldalio.naren.ui.widget.call

import android.content.Context
import android.util.AttributeSet
import com.soldalio.naren.databinding.WidgetCallUserInfoViewBinding
import com.soldalio.naren.model.UserModel
import com.soldalio.naren.ui.widget.common.BaseLinearLayout

/**
 * The other user on the call screens: avatar, name and a line of detail under it.
 */
class CallUserInfoView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0) : BaseLinearLayout(context, attrs, defStyleAttr) {

    /**
     * Attached to this view at once, so the child views exist before the first populate or
     * setDetailText call.
     */
    val binding: WidgetCallUserInfoViewBinding = WidgetCallUserInfoViewBinding.inflate(layoutInflater, this, true)

    fun populate(user: UserModel) {
        binding.avatarView.populate(user)
        binding.accountNameTextView.text = user.name
    }

    fun setDetailText(text: String?) {
        binding.detailTextView.text = text
    }
}
