/*
 * Fills the card from a RelationModel in one populate call. The user fields come from
 * related_user's data, and the badges and couple icon come from the relation itself.
 * is_show_extra_info is passed to getUserTagList and also shows or hides the remarks block.
 */
package com.soldalio.naren.ui.widget.chat

import android.content.Context
import android.util.AttributeSet
import androidx.core.view.isVisible
import com.soldalio.naren.R
import com.soldalio.naren.databinding.WidgetChatProfileCardViewBinding
import com.soldalio.naren.model.RelationModel
import com.soldalio.naren.ui.widget.common.BaseLinearLayout

/**
 * The card over the chat: the other user's avatar, name, tags and use purpose, the relation's
 * interaction, intimacy and couple badges, and, where the relation shows extra info, the remarks.
 */
class ChatProfileCardView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0) : BaseLinearLayout(context, attrs, defStyleAttr) {

    private val binding = WidgetChatProfileCardViewBinding.inflate(layoutInflater, this, true)

    fun populate(data: RelationModel) {
        // With no related user, the avatar, name, tags and purpose keep whatever an earlier
        // populate set.
        data.related_user?.data?.let { user ->
            binding.avatarView.populate(user)
            binding.titleText.text = user.name
            binding.tagLabelView.setLabels(user.getUserTagList(data.is_show_extra_info))
            binding.textView.text = user.use_purpose_text
        }
        binding.interactionBadgeView.populate(data)
        binding.intimacyBadgeView.populate(data)
        binding.coupleBadgeIconImageView.setImageResource(
            if (data.is_couple) R.drawable.badge_icon_couple_active else R.drawable.badge_icon_couple_inactive
        )
        binding.extraInfoContainer.isVisible = data.is_show_extra_info
        if (data.is_show_extra_info) {
            // An empty or null remark shows the placeholder text rather than a blank line. While
            // the block is hidden, the remarks text is left as it was.
            binding.remarksTextView.text = data.remarks?.takeIf { it.isNotEmpty() } ?: "暂无"
        }
    }
}
