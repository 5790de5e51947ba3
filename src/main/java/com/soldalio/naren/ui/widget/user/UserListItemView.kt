/*
 * Shows one user as a list row. The layout is inflated into the view once, at construction.
 * populate then copies the name, avatar and tag labels from a UserModel into the bound child
 * views.
 */
package com.soldalio.naren.ui.widget.user

import android.content.Context
import android.util.AttributeSet
import com.soldalio.naren.databinding.WidgetUserListItemViewBinding
import com.soldalio.naren.model.UserModel
import com.soldalio.naren.ui.widget.common.BaseLinearLayout
import timber.log.Timber

class UserListItemView @JvmOverloads constructor(context: Context,
                                                 attrs: AttributeSet? = null,
                                                 defStyleAttr: Int = 0)
                                                    : BaseLinearLayout(context, attrs, defStyleAttr) {

    private val binding =
            WidgetUserListItemViewBinding.inflate(layoutInflater, this, true)

    init {
        Timber.d("UserListItemView")
    }

    fun populate(data: UserModel) {
        // The detail text is hidden on every populate, so a populated row never shows it, whatever
        // the layout says.
        binding.detailText.visibility = GONE

        binding.titleText.text = data.name
        binding.avatarView.populate(data)
        binding.tagLabelView.setLabels(data.getUserTagList())
    }

}
