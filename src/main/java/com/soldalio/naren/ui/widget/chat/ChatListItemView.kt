package com.soldalio.naren.ui.widget.chat

import android.content.Context
import android.util.AttributeSet
import com.soldalio.naren.databinding.WidgetChatListItemViewBinding
import com.soldalio.naren.model.RelationModel
import com.soldalio.naren.ui.widget.common.BaseLinearLayout

/**
 * One row of the chat list: the other user's avatar with the unread count, their name, the
 * relation's action text and its short extra text.
 */
class ChatListItemView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0) : BaseLinearLayout(context, attrs, defStyleAttr) {

    private val binding = WidgetChatListItemViewBinding.inflate(layoutInflater, this, true)

    fun populate(data: RelationModel) {
        // With no related user or no user data, avatar and name are left as they were; the fields
        // below are always set.
        data.related_user?.data?.let {
            binding.avatarView.populate(it)
            binding.titleText.text = it.name
        }
        binding.avatarView.setBadgeNumber(data.unread_count)
        binding.addonText.text = data.action_text
        binding.detailText.text = data.extra_short_text
    }
}
