/*
 * Shows a user profile card with a star view, a badge, an avatar, a name and tag labels. The
 * layout is inflated at construction, and the detail button's clicks are sent on to the card's own
 * click handling, so a single listener covers both. populate fills the children from a UserModel.
 * The setters switch the star view and the detail button between shown and hidden.
 */
package com.soldalio.naren.ui.widget.user

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.extension.setValue as observablePropertyDefault
import com.soldalio.naren.databinding.WidgetUserProfileCardViewBinding
import com.soldalio.naren.model.UserModel
import com.soldalio.naren.ui.widget.common.BaseLinearLayout
import timber.log.Timber

class UserProfileCardView @JvmOverloads constructor(context: Context,
                                                    attrs: AttributeSet? = null,
                                                    defStyleAttr: Int = 0)
    : BaseLinearLayout(context, attrs, defStyleAttr) {
    private val binding = WidgetUserProfileCardViewBinding.inflate(layoutInflater, this, true)

    // Forwards every new id to the star view.
    var currentUserId : Int  by observablePropertyDefault(0) { _, newValue ->
        binding.userProfileStarView.currentUserId = newValue
    }

    init {
        Timber.v("UserProfileCardView")

        // This lets the card itself take taps and focus, not only its detail button.
        isClickable = true
        isFocusable = true

        configView()
    }


    private fun configView() {
        Timber.v("UserProfileCardView.configView")
        binding.detailButton.onClick { _ ->
            Timber.v("detailButton")
            // The qualified this points at the card rather than the button, so the card's own
            // click listener runs.
            this@UserProfileCardView.performClick()
        }
    }

    fun populate(user: UserModel) {
        binding.userProfileStarView.populate(user)
        binding.genderAccountBadgeView.populate(user)

        binding.titleText.text = user.name
        binding.tagLabelView.setLabels(user.getUserTagList(true))
        binding.avatarView.populate(user)
    }

    fun setShowDetailButton(isShow: Boolean) {
        binding.detailButton.visibility = if (isShow) View.VISIBLE else View.GONE
    }


    /**
     * By default the detail button is the opposite of the star view: setShowStarView(false) hides
     * the stars and shows the button. Pass false as the second argument to leave the button as it
     * is.
     */
    fun setShowStarView(isShow: Boolean, isAutoToggleDetailButton: Boolean = true) {
        binding.userProfileStarView.visibility = if (isShow) View.VISIBLE else View.GONE
        if (isAutoToggleDetailButton) setShowDetailButton(!isShow)
    }
}
