/*
 * A signed-in user's account screen: it shows the user's account row, a member entry and a
 * notification badge, and each tap opens another screen. Hilt injects the three managers. The
 * inflated view binding is kept in a field that the click handlers and the two subscriptions
 * share, and it is cleared when the view is destroyed. onResume asks the managers to refresh
 * badges and user info. The currentUser and currentUserBadge streams drive the on-screen updates.
 * Every method and handler also records its elapsed time in milliseconds with MethodCostReporter,
 * under a string key.
 */
package com.soldalio.naren.ui.fragment.account

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.util.log.Logger as DebugLogger
import app.util.perf.Metrics as MethodCostReporter
import com.soldalio.naren.R
import app.common.AppManager
import app.common.AuthManager2 as AuthManager
import com.soldalio.naren.databinding.FragmentPersonalBinding
import app.foundation.AppGlobalState
import com.soldalio.naren.model.UserBadgeModel
import com.soldalio.naren.model.UserModel
import com.soldalio.naren.ui.activity.common.CommonFragmentActivity
import com.soldalio.naren.ui.fragment.profile.ProfileFragment
import com.soldalio.naren.ui.fragment.settings.AccountFragment
import com.soldalio.naren.ui.fragment.settings.FeedbackFragment
import com.soldalio.naren.ui.fragment.user.UserStarListFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint
class PersonalFragment : Hilt_PersonalFragment() {
    /**
     * It supplies the currentUser stream that triggers populate(), the user model that populate()
     * reads, and the fetchUserInfo() call made on each resume.
     */
    @Inject
    lateinit var authManager: AuthManager

    /**
     * It is used only in onResume to start its badge update.
     */
    @Inject
    lateinit var appManager: AppManager

    /**
     * Its currentUserBadge stream feeds the notification button's badge number.
     */
    @Inject
    lateinit var appGlobalState: AppGlobalState

    /**
     * It is non-null only between inflateView and onDestroyView. Each reader goes through
     * binding?. so that a handler or emission arriving after the view is gone does nothing.
     */
    private var binding: FragmentPersonalBinding? = null

    /**
     * Inflating without a parent, then storing the binding and returning its root. Both initView
     * and the subscriptions depend on this field, so if it is still null when they run, no
     * listeners are wired and no data is shown.
     */
    override fun inflateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val start = System.currentTimeMillis()
        val bind = FragmentPersonalBinding.inflate(inflater)
            .also { binding = it }
            .root
        // The elapsed time covers only the inflation and the field assignment.
        MethodCostReporter
            .record("com.soldalio.naren.ui.fragment.account.PersonalFragment.inflateView", System.currentTimeMillis() - start)
        return bind
    }

    /**
     * It has no setup of its own; it only records a near-zero duration under its key.
     */
    override fun initData(activity: CommonFragmentActivity, view: View, savedInstanceState: Bundle?) {
        val start = System.currentTimeMillis()
        MethodCostReporter
            .record("com.soldalio.naren.ui.fragment.account.PersonalFragment.initData", System.currentTimeMillis() - start)
    }

    /**
     * Two subscriptions are made through autoSubscribe: one to the current user and one to the
     * badge model.
     */
    override fun initEvent() {
        val start = System.currentTimeMillis()
        // The emitted user only decides whether populate() runs. populate() reloads the user from
        // authManager instead of using this value, so a null emission leaves the screen as it was.
        autoSubscribe(authManager.currentUser) { currentUser: UserModel? ->
            val acceptStart = System.currentTimeMillis()
            // Both timestamps are taken back to back, so the two records below carry almost the
            // same duration under the same key.
            val innerStart = System.currentTimeMillis()
            if (currentUser != null) {
                Timber.d("currentUser changed: $currentUser")
                populate()
            }
            MethodCostReporter
                .record("com.soldalio.naren.ui.fragment.account.PersonalFragment\$initEvent\$1.accept", System.currentTimeMillis() - innerStart)
            MethodCostReporter
                .record("com.soldalio.naren.ui.fragment.account.PersonalFragment\$initEvent\$1.accept", System.currentTimeMillis() - acceptStart)
        }

        // The badge is logged even when it is null. A null badge leaves the number already on the
        // button in place rather than clearing it.
        autoSubscribe(appGlobalState.currentUserBadge) { userBadge: UserBadgeModel? ->
            val acceptStart = System.currentTimeMillis()
            val innerStart = System.currentTimeMillis()
            Timber.d("got badge: $userBadge")
            if (userBadge != null) {
                // The notifications_count value is passed to the button as it is. For example, a
                // badge with notifications_count 3 makes setBadgeNumber(3) run.
                binding?.notificationButton?.setBadgeNumber(userBadge.notifications_count)
            }
            MethodCostReporter
                .record("com.soldalio.naren.ui.fragment.account.PersonalFragment\$initEvent\$2.accept", System.currentTimeMillis() - innerStart)
            MethodCostReporter
                .record("com.soldalio.naren.ui.fragment.account.PersonalFragment\$initEvent\$2.accept", System.currentTimeMillis() - acceptStart)
        }
        MethodCostReporter
            .record("com.soldalio.naren.ui.fragment.account.PersonalFragment.initEvent", System.currentTimeMillis() - start)
    }

    /**
     * Every tap target is wired to open a CommonFragmentActivity whose "FRAGMENT_CLASS" extra
     * holds the fully qualified name of the fragment to host.
     */
    override fun initView(activity: CommonFragmentActivity, view: View, savedInstanceState: Bundle?) {
        val start = System.currentTimeMillis()
        // The whole block is skipped when binding is null, and then no handler or listener is
        // installed.
        binding?.apply {
            // This handler takes its context from requireCommonActivity() instead of the activity
            // parameter. Unlike the listeners below, it sets no custom transition, so the default
            // animation plays.
            accountInfoRowView.didTapDiamondsHandler = { ->
                val invokeStart = System.currentTimeMillis()
                val innerStart = System.currentTimeMillis()
                val context = requireCommonActivity()
                val intent = Intent(context, CommonFragmentActivity::class.java)
                intent.putExtra("FRAGMENT_CLASS", TopUpDiamondsFragment::class.qualifiedName)
                context.startActivity(intent)
                MethodCostReporter
                    .record("com.soldalio.naren.ui.fragment.account.PersonalFragment\$initView\$\$inlined\$apply\$lambda\$1.invoke", System.currentTimeMillis() - innerStart)
                MethodCostReporter
                    .record("com.soldalio.naren.ui.fragment.account.PersonalFragment\$initView\$\$inlined\$apply\$lambda\$1.invoke", System.currentTimeMillis() - invokeStart)
            }
            // A tap on the row itself opens the profile screen, while a tap on the diamonds part
            // goes through didTapDiamondsHandler above.
            accountInfoRowView.setOnClickListener {
                val clickStart = System.currentTimeMillis()
                activity.startActivity(
                    Intent(activity, CommonFragmentActivity::class.java)
                        .apply {
                            putExtra("FRAGMENT_CLASS", ProfileFragment::class.qualifiedName)
                        }
                )
                // It is called right after startActivity so that the right-in and right-out
                // animations apply to the transition just started. The same pair follows each
                // startActivity in the listeners below.
                activity.overridePendingTransition(R.anim.right_in_activity, R.anim.right_out_activity)
                MethodCostReporter
                    .record("com.soldalio.naren.ui.fragment.account.PersonalFragment\$initView\$\$inlined\$apply\$lambda\$2.onClick", System.currentTimeMillis() - clickStart)
            }
            starButton.setOnClickListener {
                val clickStart = System.currentTimeMillis()
                activity.startActivity(
                    Intent(activity, CommonFragmentActivity::class.java)
                        .apply {
                            putExtra("FRAGMENT_CLASS", UserStarListFragment::class.qualifiedName)
                        }
                )
                activity.overridePendingTransition(R.anim.right_in_activity, R.anim.right_out_activity)
                MethodCostReporter
                    .record("com.soldalio.naren.ui.fragment.account.PersonalFragment\$initView\$\$inlined\$apply\$lambda\$3.onClick", System.currentTimeMillis() - clickStart)
            }
            notificationButton.setOnClickListener {
                val clickStart = System.currentTimeMillis()
                activity.startActivity(
                    Intent(activity, CommonFragmentActivity::class.java)
                        .apply {
                            putExtra("FRAGMENT_CLASS", NotificationListFragment::class.qualifiedName)
                        }
                )
                activity.overridePendingTransition(R.anim.right_in_activity, R.anim.right_out_activity)
                MethodCostReporter
                    .record("com.soldalio.naren.ui.fragment.account.PersonalFragment\$initView\$\$inlined\$apply\$lambda\$4.onClick", System.currentTimeMillis() - clickStart)
            }
            obtainDiamondsButton.setOnClickListener {
                val clickStart = System.currentTimeMillis()
                activity.startActivity(
                    Intent(activity, CommonFragmentActivity::class.java)
                        .apply {
                            putExtra("FRAGMENT_CLASS", ObtainDiamondsFragment::class.qualifiedName)
                        }
                )
                activity.overridePendingTransition(R.anim.right_in_activity, R.anim.right_out_activity)
                MethodCostReporter
                    .record("com.soldalio.naren.ui.fragment.account.PersonalFragment\$initView\$\$inlined\$apply\$lambda\$5.onClick", System.currentTimeMillis() - clickStart)
            }
            // Only the detail button's colour changes; its tap handler is set on the next line.
            obtainDiamondsButton.detailButton.useBlueColor()
            // A tap on the whole button and a tap on its detail button lead to the same
            // ObtainDiamondsFragment with the same animation.
            obtainDiamondsButton.didTapDetailButtonHandler = { ->
                val invokeStart = System.currentTimeMillis()
                val innerStart = System.currentTimeMillis()
                activity.startActivity(
                    Intent(activity, CommonFragmentActivity::class.java)
                        .apply {
                            putExtra("FRAGMENT_CLASS", ObtainDiamondsFragment::class.qualifiedName)
                        }
                )
                activity.overridePendingTransition(R.anim.right_in_activity, R.anim.right_out_activity)
                MethodCostReporter
                    .record("com.soldalio.naren.ui.fragment.account.PersonalFragment\$initView\$\$inlined\$apply\$lambda\$6.invoke", System.currentTimeMillis() - innerStart)
                MethodCostReporter
                    .record("com.soldalio.naren.ui.fragment.account.PersonalFragment\$initView\$\$inlined\$apply\$lambda\$6.invoke", System.currentTimeMillis() - invokeStart)
            }
            feedbackButton.setOnClickListener {
                val clickStart = System.currentTimeMillis()
                activity.startActivity(
                    Intent(activity, CommonFragmentActivity::class.java)
                        .apply {
                            putExtra("FRAGMENT_CLASS", FeedbackFragment::class.qualifiedName)
                        }
                )
                activity.overridePendingTransition(R.anim.right_in_activity, R.anim.right_out_activity)
                MethodCostReporter
                    .record("com.soldalio.naren.ui.fragment.account.PersonalFragment\$initView\$\$inlined\$apply\$lambda\$7.onClick", System.currentTimeMillis() - clickStart)
            }
            settingsButton.setOnClickListener {
                val clickStart = System.currentTimeMillis()
                activity.startActivity(
                    Intent(activity, CommonFragmentActivity::class.java)
                        .apply {
                            putExtra("FRAGMENT_CLASS", AccountFragment::class.qualifiedName)
                        }
                )
                activity.overridePendingTransition(R.anim.right_in_activity, R.anim.right_out_activity)
                MethodCostReporter
                    .record("com.soldalio.naren.ui.fragment.account.PersonalFragment\$initView\$\$inlined\$apply\$lambda\$8.onClick", System.currentTimeMillis() - clickStart)
            }
        }
        MethodCostReporter
            .record("com.soldalio.naren.ui.fragment.account.PersonalFragment.initView", System.currentTimeMillis() - start)
    }

    /**
     * The title is a fixed literal. The duration is recorded before returning, with no work in
     * between.
     */
    override fun getTitleBarTitleText(): String {
        val start = System.currentTimeMillis()
        MethodCostReporter
            .record("com.soldalio.naren.ui.fragment.account.PersonalFragment.getTitleBarTitleText", System.currentTimeMillis() - start)
        return "我的账户"
    }

    // Fills the account row and the member entry from the signed-in user.
    private fun populate() {
        val start = System.currentTimeMillis()
        DebugLogger.enter("PersonalFragment", "⇢ populate[]", "109")
        val logStart = System.currentTimeMillis()
        // Nothing on screen changes when loadAuthUserModel() returns null or when binding is null.
        authManager.loadAuthUserModel()?.let { authUser ->
            binding?.run {
                accountInfoRowView.populate(authUser)
                // The member row is shown or hidden from is_show_member_entrance. Its title is
                // still set while it is hidden, so it is ready if a later populate() shows the
                // row.
                memberRowView.setVisibility(if (authUser.is_show_member_entrance) View.VISIBLE else View.GONE)
                memberRowView.setTitleText(authUser.member_entrance_title)
                // The subtitle and detail are cleared on each populate() so that no earlier text
                // stays on the row.
                memberRowView.setSubtitleText(null)
                memberRowView.setDetailText(null)
                memberRowView.setShowRightIndicator(true)
            }
        }
        DebugLogger.exit("PersonalFragment", "populate", System.currentTimeMillis() - logStart, "void")
        MethodCostReporter
            .record("com.soldalio.naren.ui.fragment.account.PersonalFragment.populate", System.currentTimeMillis() - start)
    }

    override fun isShowBackButton(): Boolean {
        val start = System.currentTimeMillis()
        MethodCostReporter
            .record("com.soldalio.naren.ui.fragment.account.PersonalFragment.isShowBackButton", System.currentTimeMillis() - start)
        return false
    }

    override fun onDestroyView() {
        val start = System.currentTimeMillis()
        DebugLogger.enter("PersonalFragment", "⇢ onDestroyView[]", "109")
        val logStart = System.currentTimeMillis()
        // super.onDestroyView() runs before the binding is dropped. After this, every binding?.
        // access in handlers and subscriptions does nothing until inflateView runs again.
        super.onDestroyView()
        binding = null
        DebugLogger.exit("PersonalFragment", "onDestroyView", System.currentTimeMillis() - logStart, "void")
        MethodCostReporter
            .record("com.soldalio.naren.ui.fragment.account.PersonalFragment.onDestroyView", System.currentTimeMillis() - start)
    }

    override fun onResume() {
        val start = System.currentTimeMillis()
        DebugLogger.enter("PersonalFragment", "⇢ onResume[]", "109")
        val logStart = System.currentTimeMillis()
        super.onResume()
        // Both refreshes are requested on each resume. Any new user or badge reaches the screen
        // only through the subscriptions made in initEvent, not through return values here.
        appManager.autoUpdateBadges()
        authManager.fetchUserInfo()
        DebugLogger.exit("PersonalFragment", "onResume", System.currentTimeMillis() - logStart, "void")
        MethodCostReporter
            .record("com.soldalio.naren.ui.fragment.account.PersonalFragment.onResume", System.currentTimeMillis() - start)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * It records only the constructor's own near-zero duration.
     */
    init {
        val start = System.currentTimeMillis()
        MethodCostReporter
            .record("com.soldalio.naren.ui.fragment.account.PersonalFragment.<init>", System.currentTimeMillis() - start)
    }
}
