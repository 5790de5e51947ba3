/*
 * Shows a user's profile summary in a row layout inflated into this view, and turns taps on the
 * diamond badge into a callback. populate fills the child views from a UserModel and can be called
 * again to refresh them. The click listener is attached once at construction and reads
 * didTapDiamondsHandler at tap time, so the handler can be assigned or replaced later.
 */
package com.soldalio.naren.ui.widget.account

import android.content.Context
import android.util.AttributeSet
import com.soldalio.naren.databinding.WidgetAccountInfoRowViewBinding
import com.soldalio.naren.model.UserModel
import com.soldalio.naren.ui.widget.common.BaseLinearLayout

class AccountInfoRowView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    BaseLinearLayout(context, attrs, defStyleAttr) {
    private val binding = WidgetAccountInfoRowViewBinding.inflate(layoutInflater, this, true)

    /**
     * If this is null, a diamond-badge tap is only logged.
     */
    var didTapDiamondsHandler: (() -> Unit)? = null

    init {
        timber.log.Timber.v("AccountInfoRowView")

        isClickable = true
        isFocusable = true

        initView()
    }

    /** Shows the signed-in user: avatar, name, gender and age badge, and tags. */
    fun populate(user: UserModel) {
        binding.avatarView.populate(user)
        binding.titleText.text = user.name
        binding.genderAccountBadgeView.populate(user)
        binding.tagLabelView.setLabels(user.getUserTagList())
    }

    private fun initView() {
        configView()
    }

    private fun configView() {
        timber.log.Timber.v("AccountInfoRowView.configView")
        binding.diamondAccountBadgeView.setOnClickListener {
            timber.log.Timber.v("diamonds")
            didTapDiamondsHandler?.invoke()
        }
    }
}
