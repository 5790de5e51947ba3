package com.soldalio.naren.ui.widget.chat

import android.content.Context
import android.util.AttributeSet
import com.soldalio.naren.databinding.WidgetChatGuideTipCardViewBinding
import com.soldalio.naren.model.RelationModel
import com.soldalio.naren.ui.widget.common.BaseLinearLayout

/**
 * The tip card of the interaction screen: the relation's interaction and intimacy badges beside
 * the layout's tip text.
 */
class ChatGuideTipCardView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0) : BaseLinearLayout(context, attrs, defStyleAttr) {

    private val binding = WidgetChatGuideTipCardViewBinding.inflate(layoutInflater, this, true)

    /**
     * Only the two badges are set; the tip text stays as the layout defines it.
     */
    fun populate(data: RelationModel) {
        binding.interactionBadgeView.populate(data)
        binding.intimacyBadgeView.populate(data)
    }
}
