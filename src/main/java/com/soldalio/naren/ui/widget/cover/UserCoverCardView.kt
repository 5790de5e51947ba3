package com.soldalio.naren.ui.widget.cover

import android.content.Context
import android.util.AttributeSet
import androidx.core.view.isVisible
import com.soldalio.naren.databinding.WidgetUserCoverCardViewBinding
import com.soldalio.naren.model.CoverModel
import com.soldalio.naren.ui.widget.common.BaseLinearLayout

/**
 * One cover of a user's cover list: the card image, under a mask and a lock while it is locked.
 */
class UserCoverCardView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0) : BaseLinearLayout(context, attrs, defStyleAttr) {

    private val binding = WidgetUserCoverCardViewBinding.inflate(layoutInflater, this, true)

    fun populate(data: CoverModel) {
        // Falls back to image_url only when card_image_url is null; an empty string is still used.
        binding.coverImageView.setImageURI(data.card_image_url ?: data.image_url)
        binding.coverImageMaskView.isVisible = !data.is_unlocked
        binding.lockContainerView.isVisible = !data.is_unlocked
        // Hidden on every populate, and nothing here shows it.
        binding.iconImageView.isVisible = false
    }
}
