/*
 * Shows another user's profile screen. initFromIntent reads optional JSON extras for the user, a
 * relation and a star, plus a source type, source id and profile user id. initView wires the
 * buttons, and each onResume calls fetchData, which queries userManager for the target user and,
 * on success, stores it in user and runs populate. The computed ids currentUserId, otherUserId and
 * targetUserId take relation first, then star, then the auth user or the intent values. Taps
 * prefer the fetched user over the intent's user model.
 */
package com.soldalio.naren.ui.fragment.account

import timber.log.Timber
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.common.AuthManager2 as AuthManager
import app.common.CommonMessage
import app.common.JsonManager
import app.common.UserManager
import com.soldalio.naren.databinding.FragmentUserProfileBinding
import com.soldalio.naren.model.RelationModel
import com.soldalio.naren.model.UserModel
import com.soldalio.naren.model.UserStarModel
import com.soldalio.naren.model.UserViewModel
import com.soldalio.naren.model.UserViewType
import com.soldalio.naren.ui.activity.common.CommonFragmentActivity
import com.soldalio.naren.ui.fragment.chat.ChatConversationFragment
import com.squareup.moshi.JsonDataException
import dagger.hilt.android.AndroidEntryPoint
import java.io.IOException
import javax.inject.Inject

@AndroidEntryPoint
class UserProfileFragment : Hilt_UserProfileFragment() {

    companion object

    /**
     * Assigned in inflateView; as a lateinit, any access before that throws.
     */
    private lateinit var binding: FragmentUserProfileBinding

    @Inject lateinit var authManager: AuthManager
    @Inject lateinit var userManager: UserManager

    /**
     * Set only from the intent; read by populate only when neither relation nor star is present.
     */
    private var fromSourceType: String? = null
    private var fromSourceTypeId: Int? = null

    /**
     * User parsed from the intent extra; user holds the fetched one, and lookups use user first,
     * then this.
     */
    private var data: UserModel? = null
    private var relation: RelationModel? = null
    private var star: UserStarModel? = null
    /**
     * Zero means no id was given; targetUserId falls back to it last.
     */
    private var profileUserId: Int = 0

    private var user: UserModel? = null

    @Throws(IOException::class)
    override fun initFromIntent(intent: Intent) {

        super.initFromIntent(intent)

        val data = intent.getStringExtra("EXTRA_FRAGMENT_DATA")
        Timber.d("EXTRA_FRAGMENT_DATA -> %s", data?: "<Null>")


        if (data!=null) {

            val adapter = JsonManager.getMoshi()
                .adapter(UserModel::class.java)

            var model: UserModel?
            try {
                // If the adapter throws a JsonDataException, the extra counts as absent rather than failing the
                // screen.
                model = adapter.fromJson(data)
            } catch (e: JsonDataException) {
                e.printStackTrace()
                model = null
            }

            Timber.d("userModel: %s", model)

            // A null result leaves the field with its earlier value.
            if (model != null) {
                Timber.d("userModel: %s", model.user_id)

                this.data = model
            }
        }


        // Same parse pattern as the user extra, for the relation that drives the ids and the
        // message target.
        val relationStr = intent.getStringExtra("EXTRA_DATA_RELATION")
        if (relationStr != null) {

            val adapter = JsonManager.getMoshi().adapter(RelationModel::class.java)

            var model: RelationModel?
            try {
                model = adapter.fromJson(relationStr)
            } catch (e: JsonDataException) {
                e.printStackTrace()
                model = null
            }

            Timber.d("model: %s", model)

            if (model != null) {
                Timber.d("model: %s", model.relation_id)
                this.relation = model
            }
        }

        val starStr = intent.getStringExtra("EXTRA_DATA_STAR")
        if (starStr != null) {

            val adapter = JsonManager.getMoshi().adapter(UserStarModel::class.java)

            var model: UserStarModel?
            try {
                model = adapter.fromJson(starStr)
            } catch (e: JsonDataException) {
                e.printStackTrace()
                model = null
            }

            Timber.d("model: %s", model)

            if (model != null) {
                Timber.d("model: %s", model.user_star_id)
                this.star = model
            }
        }

        val fromSourceType = intent.getStringExtra("EXTRA_DATA_FROM_SOURCE_TYPE")
        if (fromSourceType != null) {
            this.fromSourceType = fromSourceType
        }

        // -1 is the "absent" value: a missing extra, or one equal to -1, leaves the field null.
        val fromSourceTypeId = intent.getIntExtra("EXTRA_DATA_FROM_SOURCE_TYPE_ID", -1)
        if (fromSourceTypeId != -1) {
            this.fromSourceTypeId = fromSourceTypeId
        }

        // Likewise, -1 leaves profileUserId at 0, which fetchData treats as no target.
        val profileUserId = intent.getIntExtra("EXTRA_DATA_PROFILE_USER_ID", -1)
        if (profileUserId != -1) {
            this.profileUserId = profileUserId
        }

    }

    override fun getTitleBarTitleText(): String
        = "那人主页"

    override fun inflateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentUserProfileBinding.inflate(inflater)
        return binding.root
    }

    /**
     * Runs after inflateView, since every statement reads binding.
     */
    override fun initView(activity: CommonFragmentActivity, view: View, savedInstanceState: Bundle?) {

        binding.userProfileCardView.setShowStarView(true)

        binding.coverButton.addExtraContentView(binding.extraContent2)
        binding.lifeCoverButton.addExtraContentView(binding.extraContent3)

        binding.sendMessageButton.onClick {
            doIntendSendMessage()
        }

        binding.coverButton.onClick {
            val profileUser = user ?: data
            if (profileUser != null) {

                // Both cover lists get the fetched user, else the intent's user model. Without
                // either the tap does nothing.
                val fragmentClass = UserCoverListFragment::class
                val intent = Intent(requireCommonActivity(), CommonFragmentActivity::class.java).apply {
                    putExtra("FRAGMENT_CLASS", fragmentClass.qualifiedName)
                    val jsonString = JsonManager.toJsonString(profileUser)
                    putExtra("EXTRA_FRAGMENT_DATA", jsonString)
                }
                requireCommonActivity().startActivity(intent)
            }
        }

        // Same as the cover button, but it opens UserLifeCoverListFragment.
        binding.lifeCoverButton.onClick {
            val profileUser = user ?: data
            if (profileUser != null) {
                val fragmentClass = UserLifeCoverListFragment::class
                val intent = Intent(requireCommonActivity(), CommonFragmentActivity::class.java).apply {
                    putExtra("FRAGMENT_CLASS", fragmentClass.qualifiedName)
                    val jsonString = JsonManager.toJsonString(profileUser)
                    putExtra("EXTRA_FRAGMENT_DATA", jsonString)
                }
                requireCommonActivity().startActivity(intent)
            }
        }

        // Row taps and detail buttons of the contact rows share one handler
        val didTapExchangeButton = {
            doExchangeContact()
        }
        binding.exchangePhoneButton.detailButton.apply {
            // 80 dp converted to pixels; at density 3.0 this gives 240 px. The QQ button below
            // uses 76 dp.
            layoutParams.width = (80 * view.context.resources.displayMetrics.density).toInt()
            useBlueColor()
        }
        binding.exchangePhoneButton.onClick {
            didTapExchangeButton()
        }

        binding.exchangePhoneButton.didTapDetailButtonHandler = didTapExchangeButton


        binding.exchangeWechatButton.detailButton.apply {
            layoutParams.width = (80 * view.context.resources.displayMetrics.density).toInt()
            useBlueColor()
        }
        binding.exchangeWechatButton.onClick {
            didTapExchangeButton()
        }

        binding.exchangeWechatButton.didTapDetailButtonHandler = didTapExchangeButton


        binding.exchangeQQButton.detailButton.apply {
            layoutParams.width = (76 * view.context.resources.displayMetrics.density).toInt()
            useBlueColor()
        }
        binding.exchangeQQButton.onClick {
            didTapExchangeButton()
        }

        binding.exchangeQQButton.didTapDetailButtonHandler = didTapExchangeButton


        // Hidden until populate decides from the fetched user's flags.
        binding.superMatchButton.visibility = View.GONE
        binding.superMatchButton.setOnClickListener {
            val user = this@UserProfileFragment.user ?: data
            if (user != null) {
                userManager.doFlashActionToUser(
                    requireCommonActivity(),
                    user
                )
            }
        }
    }

    /**
     * Takes the relation id from the intent's relation, else from the fetched user. Null or
     * non-positive ids do nothing; for example, with no relation extra and no fetched user yet, a
     * tap has no effect.
     */
    private fun doIntendSendMessage() {
        val relatedRelationId = relation?.relation_id ?: user?.related_relation_id
        if (relatedRelationId == null) return

        if (relatedRelationId > 0) {

            Timber.v("related_relation_id: $relatedRelationId")

            val conversationFragmentClass = ChatConversationFragment::class
            val intent = Intent(requireCommonActivity(), CommonFragmentActivity::class.java).apply {
                putExtra("FRAGMENT_CLASS", conversationFragmentClass.qualifiedName)
                putExtra("EXTRA_FRAGMENT_DATA_ID", relatedRelationId)

            }
            requireCommonActivity().startActivity(intent)

        }
    }

    /**
     * With a relation extra this always defers to doIntendSendMessage. Without one it needs the
     * fetched user with is_allow_chat true; the intent's data is not consulted, so before the
     * fetch succeeds the warning card is shown.
     */
    private fun doExchangeContact() {
        if (relation == null) {
            val user = this@UserProfileFragment.user
            if (user != null && user.is_allow_chat) {
                doIntendSendMessage()
            }
            else {
                CommonMessage.showTopCardWarning(
                    requireCommonActivity(),
                    "无法进行该操作",
                    "当前还未与那人互动，请先匹配成功后再试。"
                )

            }
        }
        else {
            doIntendSendMessage()
        }
    }


    /**
     * Each resume queries again, including on return from a screen this fragment opened.
     */
    override fun onResume() {
        super.onResume()

        fetchData()
    }

    /**
     * Blocks overlapping queries; both the success and the error callback clear it.
     */
    private var isFetchingData = false

    private fun fetchData() {
        val targetUserId = targetUserId

        // A target id of 0 or less means no user, no intent model and no profile id, so no query
        // is made.
        if (targetUserId > 0) {

            if (isFetchingData) {
                Timber.d("fetching data in progress, stopped fetch again")
                return
            } else {
                isFetchingData = true
            }

            val currentUserId = currentUserId
            val otherUserId = otherUserId

            // Picks the side opposite the target. With relation user_id 5 and related_user_id 9:
            // target 9 gives 5, target 5 gives 9. Without relation or star, other equals the
            // target, so viewing your own profile passes your own id.
            val oppositeUserId = if (currentUserId == targetUserId) otherUserId else currentUserId

            Timber.d("fetching-user-profile for targetUserId=[%s], from currentUserId=[%s], and context otherUserId=[%s], view as oppositeUserId=[%s]", targetUserId, currentUserId, otherUserId, oppositeUserId)

            // On success the fetched model replaces user before populate reads it.
            userManager.queryUserInfo(targetUserId, "profile", oppositeUserId, { model ->
                user = model
                populate()

                isFetchingData = false

            }, { error ->
                Timber.w("Error! -> %s", error)

                isFetchingData = false
            })
        }
    }

    /**
     * Relation's user_id, else star's user_id, else the signed-in user's id.
     */
    private val currentUserId: Int
        get() = if (relation != null) {
            relation!!.user_id
        } else if (star != null) {
            star!!.user_id
        } else {
            authManager.userId
        }

    /**
     * Relation's related_user_id, else star's related_user_id, else the target itself.
     */
    private val otherUserId: Int
        get() = if (relation != null) {
            relation!!.related_user_id
        } else if (star != null) {
            star!!.related_user_id
        } else {
            targetUserId
        }

    /**
     * Fetched user, then intent user, then profileUserId, which may be 0.
     */
    private val targetUserId: Int
        get() = (user ?: data)?.user_id ?: profileUserId

    private var isPopulatedOnce = false
    /**
     * Does nothing until a fetch has stored user, so the intent's data alone never fills the
     * views.
     */
    private fun populate() {
        if (user != null) {

            val currentUserId = currentUserId
            val targetUserId = user!!.user_id

            binding.userProfileCardView.populate(user!!)
            binding.userProfileCardView.currentUserId = currentUserId
            // The star view shows only when the profile belongs to someone other than the current
            // user.
            binding.userProfileCardView.setShowStarView(currentUserId != targetUserId, false)

            val detail = user!!.use_purpose_text
            binding.userProfileCardView.setShowDetailButton(false)
            binding.usePurposeButton.setDetailText(detail)

            val lastActiveText = user!!.last_active_text
            binding.lastActiveButton.setDetailText(lastActiveText)

            binding.exchangePhoneButton.setSubtitleText(user!!.contact_phone_notice_text)
            binding.exchangeWechatButton.setSubtitleText(user!!.contact_wechat_notice_text)
            binding.exchangeQQButton.setSubtitleText(user!!.contact_qq_notice_text)

            // Each cover row is visible only when its preview URL is non-null.
            val coverUrl: String? = user!!.cover_preview_url
            if (coverUrl != null) {
                binding.coverButton.visibility = View.VISIBLE
                binding.coverImageCardView2.setImageUrl(coverUrl)
            } else {
                binding.coverButton.visibility = View.GONE
            }

            val backgroundUrl: String? = user!!.life_cover_preview_url
            if (backgroundUrl != null) {
                binding.lifeCoverButton.visibility = View.VISIBLE
                binding.coverImageCardView3.setImageUrl(backgroundUrl)
            } else {
                binding.lifeCoverButton.visibility = View.GONE
            }


            // Super match shows only when chat is not allowed and super match is; both buttons can
            // be hidden, but never both shown.
            binding.sendMessageButton.visibility = if (user!!.is_allow_chat) View.VISIBLE else View.GONE
            binding.superMatchButton.visibility =
                if (!user!!.is_allow_chat && user!!.is_allow_super_match) View.VISIBLE else View.GONE

            // The profile view is reported only on the first populate
            if (!isPopulatedOnce) {
                isPopulatedOnce = true

                // Source is the relation and its relation_id, else the star and its user_star_id,
                // else the intent's type and id, with 0 when no id was given.
                val fromSourceId: Int
                val fromSourceType: String?
                if (relation != null) {
                    fromSourceType = "relation"
                    fromSourceId = relation!!.relation_id
                } else if (star != null) {
                    fromSourceType = "star"
                    fromSourceId = star!!.user_star_id
                }
                else {
                    fromSourceType = this.fromSourceType
                    fromSourceId = this.fromSourceTypeId ?: 0
                }

                // Reports currentUserId as viewer and the fetched user's id as the one viewed.
                authManager.updateUserViewToServer(
                    UserViewModel(
                        currentUserId,
                        targetUserId,
                        UserViewType.profile,
                        from_type = fromSourceType,
                        from_id = fromSourceId
                    )
                )
            }
        }
    }

}
