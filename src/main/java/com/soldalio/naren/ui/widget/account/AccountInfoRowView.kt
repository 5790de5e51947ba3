package com.soldalio.naren.ui.widget.account

import android.content.Context
import android.util.AttributeSet
import com.soldalio.naren.databinding.WidgetAccountInfoRowViewBinding
import com.soldalio.naren.ui.widget.common.BaseLinearLayout
import common.util.ext.onClick

class AccountInfoRowView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    BaseLinearLayout(context, attrs, defStyleAttr) {
    private val binding = WidgetAccountInfoRowViewBinding.inflate(layoutInflater, this, true)

    var didTapDiamondsHandler: (() -> Unit)? = null

    init {
        x.a.a.d.a("AccountInfoRowView")

        // Lets the whole row receive clicks and focus.
        isClickable = true
        isFocusable = true

        initView()
    }

    private fun initView() {
        configView()
    }

    private fun configView() {
        x.a.a.d.a("AccountInfoRowView.configView")
        // Only taps on the diamond badge reach the handler; with no handler set, the tap does
        // nothing.
        binding.diamondAccountBadgeView.onClick {
            x.a.a.d.a("diamonds")
            didTapDiamondsHandler?.invoke()
        }
    }
}
