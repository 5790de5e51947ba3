/*
 * Shows the signed-in user's profile (avatar, name, pending cover and two cover previews) and
 * opens the matching screen when each item is tapped. inflateView keeps the binding first.
 * initView then attaches the extra content views and click handlers. initEvent subscribes to the
 * current user so that populate refills the views whenever a non-null user arrives. populate and
 * both cover-list buttons read the user from authManager.loadAuthUserModel rather than using the
 * emitted value.
 */
package com.soldalio.naren.ui.fragment.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.soldalio.naren.R
import com.soldalio.naren.ui.activity.common.CommonFragmentActivity
import com.soldalio.naren.ui.activity.profile.AvatarUploadPickerActivity
import com.soldalio.naren.ui.activity.profile.CoverUploadActivity
import com.soldalio.naren.ui.activity.profile.NicknameActivity
import com.soldalio.naren.ui.fragment.account.UserCoverListFragment
import com.soldalio.naren.ui.fragment.account.UserLifeCoverListFragment

import app.common.AuthManager2
import com.soldalio.naren.databinding.FragmentProfileBinding
import androidx.core.content.ContextCompat
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

import javax.inject.Inject

@AndroidEntryPoint
class ProfileFragment : Hilt_ProfileFragment() {

    override fun getTitleBarTitleText(): String
        = "更新资料"

    @Inject
    lateinit var authManager: AuthManager2

    /**
     * Assigned only in inflateView; populate and initView read it, so both need the view to be
     * inflated first.
     */
    lateinit var binding: FragmentProfileBinding

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentProfileBinding.inflate(inflater).also {
            binding = it
        }.root
    }

    override fun initEvent() {
        autoSubscribe(authManager.getCurrentUser()
        ) { userModel ->
            if (userModel != null) {
                Timber.d("currentUser changed: $userModel")
                // populate does not receive userModel; it loads the stored auth user again.
                populate()
            }
        }
    }

    fun populate() {
        logi()

        // With no stored user, populate changes nothing.
        val user = authManager.loadAuthUserModel()
        if (user != null) {

            logi("user: " + user)

            user.avatar_image_url?.let { binding.avatarView.setImageUrl(it) }
            binding.nicknameButton.setDetailText(user.name)

            // A pending cover hides the add icon and shows the image; otherwise the add icon
            // appears over the cardBackground color.
            if (user.pending_cover_image_url != null) {
                binding.coverImageCardView.setShowAddIcon(false)
                binding.coverImageCardView.setImageUrl(user.pending_cover_image_url)
            } else {
                binding.coverImageCardView.setShowAddIcon(true)
                // context!! needs the fragment to be attached when populate runs.
                binding.coverImageCardView.containerView.setBackgroundColor(ContextCompat.getColor(context!!, R.color.cardBackground))
            }


            // A missing preview URL hides the whole cover button, not just the card image.
            if (user.cover_preview_url != null) {
                binding.coverImageCardView2.setImageUrl(user.cover_preview_url)
            } else {
                binding.coverButton.visibility = View.GONE
            }

            if (user.life_cover_preview_url != null) {
                binding.coverImageCardView3.setImageUrl(user.life_cover_preview_url)
            } else {
                binding.lifeCoverButton.visibility = View.GONE
            }
        }
    }



    override fun initView(activity: CommonFragmentActivity, view: View, savedInstanceState: Bundle?) {

        // Each button is paired with its own extra content view: the upload, cover and life-cover
        // buttons.
        binding.coverUploadButton.addExtraContentView(binding.extraContent)
        binding.coverButton.addExtraContentView(binding.extraContent2)
        binding.lifeCoverButton.addExtraContentView(binding.extraContent3)

        binding.avatarView.setOnClickListener {
            requireCommonActivity().startActivity<AvatarUploadPickerActivity>()
        }

        binding.nicknameButton.onClick {
            requireCommonActivity().startActivity<NicknameActivity>()
        }

        binding.coverUploadButton.onClick {
            requireCommonActivity().startActivity<CoverUploadActivity>()
        }

        binding.coverButton.onClick {
            // The user is read at tap time and passed to the list fragment; if none is stored, the
            // tap does nothing.
            val user = authManager.loadAuthUserModel()
            if (user != null) {
                requireCommonActivity().startFragment(UserCoverListFragment::class.java, user)
            }
        }

        binding.lifeCoverButton.onClick {
            val user = authManager.loadAuthUserModel()
            if (user != null) {
                requireCommonActivity().startFragment(UserLifeCoverListFragment::class.java, user)
            }
        }
    }
}
