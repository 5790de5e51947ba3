/*
 * Gives two ways to get diamonds: a daily check-in handled by DiamondManager, and a top-up that
 * opens TopUpDiamondsFragment inside a new CommonFragmentActivity. An optional warning title and
 * body come from the launching intent in initFromIntent and are shown as a two-button dialog in
 * initData. The intent must therefore be read before initData runs. initEvent subscribes to
 * authManager.currentUser and calls populate whenever a user is emitted.
 */
package com.soldalio.naren.ui.fragment.account

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.common.AuthManager2 as AuthManager
import app.common.CommonMessage
import app.common.DiamondManager
import com.soldalio.naren.databinding.FragmentObtainDiamondsBinding
import com.soldalio.naren.model.UserModel
import com.soldalio.naren.ui.activity.common.CommonFragmentActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * 获取钻石
 */
@AndroidEntryPoint
class ObtainDiamondsFragment : Hilt_ObtainDiamondsFragment() {

    companion object {
        const val DEFAULT_POSITION = 0
    }

    /**
     * These stay null when the launching intent lacks the extra. Their nullness decides whether
     * the dialog appears, and their values become its text.
     */
    private var extraDataWarningTitle: String? = null
    private var extraDataWarningBody: String? = null

    @Inject
    lateinit var diamondManager: DiamondManager

    @Inject
    lateinit var authManager: AuthManager
    /**
     * Assigned in inflateView. initView's click wiring depends on inflateView having run first, or
     * the lateinit access throws.
     */
    private lateinit var binding: FragmentObtainDiamondsBinding

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentObtainDiamondsBinding.inflate(inflater)
        return binding.root
    }

    override fun initFromIntent(it: Intent) {
        super.initFromIntent(it)

        extraDataWarningTitle = it.getStringExtra("EXTRA_DATA_WARNING_TITLE")
        // The elvis operator only changes what gets logged; the field itself stays null.
        Timber.d("EXTRA_DATA_WARNING_TITLE -> %s", extraDataWarningTitle ?: "<Null>")
        extraDataWarningBody = it.getStringExtra("EXTRA_DATA_WARNING_BODY")
        Timber.d("EXTRA_DATA_WARNING_BODY -> %s", extraDataWarningBody ?: "<Null>")
    }

    override fun initEvent() {
        // subscribe to currentUser changes
        autoSubscribe(authManager.currentUser, object : Consumer<UserModel> {
            override fun accept(user: UserModel) {
                user?.apply {
                    Timber.d("currentUser changed: $user")

                    populate()
                }
            }
        })
    }

    override fun initView(activity: CommonFragmentActivity, view: View, savedInstanceState: Bundle?) {
        // doCheckIn
        binding.checkInInfoRowView.onClick {
            doCheckIn()
        }

        // doTopUp
        binding.topUpInfoRowView.onClick {
            doTopUp()
        }
    }

    override fun initData(activity: CommonFragmentActivity, view: View, savedInstanceState: Bundle?) {
        val hasExtraDataWarningTitle = extraDataWarningTitle != null
        val hasExtraDataWarningBody = extraDataWarningBody != null

        // Either extra alone is enough to show the dialog. For example, a title with no body shows
        // a dialog whose body argument is null.
        if (hasExtraDataWarningTitle || hasExtraDataWarningBody) {
            CommonMessage.showTwoButtonDialog(requireCommonActivity(), extraDataWarningTitle, extraDataWarningBody)
        }
    }

    private fun populate() {
    }

    private fun doCheckIn() {
        // The whole check-in goes to diamondManager, and this fragment handles no result.
        diamondManager.doGetDailyFreeDiamonds()
    }

    private fun doTopUp() {
        // The host activity serves as the Context, so the new CommonFragmentActivity is started
        // from it.
        val context: Context = requireCommonActivity()
        val intent = Intent(context, CommonFragmentActivity::class.java)
        // The target fragment is passed as the class's full name under "FRAGMENT_CLASS", so
        // renaming TopUpDiamondsFragment changes the value sent.
        intent.putExtra("FRAGMENT_CLASS", TopUpDiamondsFragment::class.qualifiedName)
        context.startActivity(intent)
    }
}
