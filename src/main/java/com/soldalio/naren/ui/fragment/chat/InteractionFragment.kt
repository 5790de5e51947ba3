/*
 * Shows the state of one relation and lets the user edit its remarks, open the related user's
 * profile, or end the relation. initFromIntent reads a JSON RelationModel from the launching
 * intent into data, and each onResume refetches that relation by relation_id and re-renders it.
 * data is shared by every method, and both network callbacks replace it with the server's copy
 * before calling populate. The remarks and profile buttons open CommonFragmentActivity with the
 * target fragment's class name plus JSON extras. The disconnect button asks for confirmation, asks
 * the server to break the relation, then closes the activity.
 */
package com.soldalio.naren.ui.fragment.chat

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.soldalio.naren.R
import app.common.AuthManager2 as AuthManager
import app.common.JsonManager
import app.common.PopupManager
import app.common.ToastManager
import com.soldalio.naren.databinding.FragmentInteractionBinding
import com.soldalio.naren.model.RelationModel
import com.soldalio.naren.model.UserModel
import app.network.Network
import com.soldalio.naren.ui.activity.common.CommonFragmentActivity
import com.soldalio.naren.ui.fragment.common.CommonFragment
import com.soldalio.naren.ui.fragment.account.UserProfileFragment
import com.squareup.moshi.JsonDataException
import dagger.hilt.android.AndroidEntryPoint
import java.io.IOException
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint
class InteractionFragment : Hilt_InteractionFragment() {

    /* Views */
    private lateinit var binding: FragmentInteractionBinding

    /* Properties */
    private var data: RelationModel? = null
    /**
     * Set to true just before the detail request and cleared in both the success and failure
     * callbacks; while it is true, further calls to fetchRelationData return at once, so
     * overlapping resumes send only one request.
     */
    private var isFetchingRelationData = false

    /* Manager */
    @Inject lateinit var authManager: AuthManager
    @Inject lateinit var network: Network

    /**
     * Only JsonDataException is caught; IOException from fromJson propagates, as declared. A
     * missing extra or failed parse leaves data null, so later fetches and renders do nothing.
     */
    @Throws(IOException::class)
    override fun initFromIntent(intent: Intent) {
        super.initFromIntent(intent)

        /* Fragment Data (JSON Model)  relationModel */
        val extraData: String? = intent.getStringExtra("EXTRA_FRAGMENT_DATA")
        Timber.d("EXTRA_FRAGMENT_DATA -> %s", extraData ?: "<Null>")

        extraData?.let {
            val dataModel: RelationModel? = try {
                val jsonAdapter =
                    JsonManager.getMoshi().adapter(RelationModel::class.java)
                jsonAdapter.fromJson(it)
            } catch (e: JsonDataException) {
                e.printStackTrace()
                null
            }

            Timber.d("relationModel: %s", dataModel)
            dataModel?.let { model ->
                Timber.d("relationModel: %s", model.relation_id)
                data = model
            }
        }
    }

    /**
     * Fetching on every resume refreshes the screen whenever it returns to the foreground, such as
     * after a screen it launched closes.
     */
    override fun onResume() {
        super.onResume()

        /* fetch relationData */
        fetchRelationData()
    }

    private fun fetchRelationData() {
        // Without a relation from the intent there is no relation_id, so no request is made.
        data?.let { data ->
            if (isFetchingRelationData) {
                Timber.d("fetching relation data in progress, stopped fetch again")
                return
            }

            isFetchingRelationData = true

            network.requestSimpleWithProvider(
                scopeProvider,
                network.narenService.fetchRelationDetail(data.relation_id),
                false,
                success = { response ->
                    Timber.d("Success! -> %s", response)
                    response.body()?.let { body ->
                        val data = body.data
                        // This data shadows the field; a null body or null data keeps the previous
                        // model and skips populate, but the fetch flag is still cleared below.
                        data?.also {
                            Timber.d("data: $data")

                            /* update data */
                            this.data = data

                            /* populate */
                            this.populate()
                        }
                        Timber.d("meta: ${body.meta}")
                    }
                    this.isFetchingRelationData = false
                },
                failure = { networkError ->
                    Timber.d("Error! -> %s", networkError)
                    this.isFetchingRelationData = false
                }
            )
        }
    }

    /**
     * Renders only from the data field and does nothing while it is null. It is called after both
     * network successes and on every non-null current-user emission.
     */
    private fun populate() {
        data?.let { data ->
            data.related_user?.data?.let { binding.userProfileCardView.populate(it) }
            binding.chatGuideTipCardView.populate(data)

            if (data.is_couple) {
                binding.coupleBadgeIconImageView.setImageResource(R.drawable.badge_icon_couple_active)
            } else {
                binding.coupleBadgeIconImageView.setImageResource(R.drawable.badge_icon_couple_inactive)
            }

            // When is_show_extra_info is false the container is hidden and the remarks text is not
            // touched. When it is true, null remarks leave the old text and an empty string shows
            // the placeholder.
            binding.extraInfoContainer.isVisible = data.is_show_extra_info
            if (data.is_show_extra_info) {
                data.remarks?.let {
                    binding.remarksTextView.text = if (it.isNotEmpty()) {
                        it
                    } else {
                        "暂无"
                    }
                }
            }
        }
    }

    override fun getTitleBarTitleText(): String {
        return "互动状态"
    }

    override fun initData(activity: CommonFragmentActivity, view: View, savedInstanceState: Bundle?) {
    }

    /**
     * Re-renders on each non-null currentUser emission and ignores null, so the views can follow a
     * user change without a new fetch.
     */
    override fun initEvent() {
        // currentUser changes
        autoSubscribe(authManager.currentUserRelay) { userModel: UserModel? ->
            userModel?.let {
                Timber.d("currentUser changed: $it")
                this.populate()
            }
        }
    }

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentInteractionBinding.inflate(inflater)
        return binding.root
    }

    override fun initView(activity: CommonFragmentActivity, view: View, savedInstanceState: Bundle?) {
        binding.disconnectButton.onClick { doDisconnect() }

        // The current relation is sent as JSON. If data is null or serialization throws
        // JsonDataException, the extra is put as null and the activity still starts.
        binding.editRemarksButton.onClick {
            val d = data
            val context: Context = requireCommonActivity()
            val intent = Intent(context, CommonFragmentActivity::class.java)
            intent.putExtra("FRAGMENT_CLASS", ChatRemarksFragment::class.java.name)
            val jsonAdapter = JsonManager.getMoshi().adapter(RelationModel::class.java)
            val relationJson: String? = if (d != null) {
                try {
                    jsonAdapter.toJson(d)
                } catch (e: JsonDataException) {
                    e.printStackTrace()
                    null
                }
            } else {
                null
            }
            intent.putExtra("EXTRA_FRAGMENT_DATA", relationJson)
            context.startActivity(intent)
        }

        // Clicks do nothing unless the relation carries related user data. The user goes under
        // EXTRA_FRAGMENT_DATA and the whole relation under EXTRA_DATA_RELATION, each null if its
        // serialization fails.
        binding.userProfileCardView.setOnClickListener {
            val d = data
            d?.related_user?.data?.let { model ->
                val context: Context = requireCommonActivity()
                val intent = Intent(context, CommonFragmentActivity::class.java)
                intent.putExtra("FRAGMENT_CLASS", UserProfileFragment::class.java.name)
                val userJson: String? = try {
                    JsonManager.getMoshi().adapter(UserModel::class.java).toJson(model)
                } catch (e: JsonDataException) {
                    e.printStackTrace()
                    null
                }
                intent.putExtra("EXTRA_FRAGMENT_DATA", userJson)
                val relationAdapter = JsonManager.getMoshi().adapter(RelationModel::class.java)
                val relationJson: String? = try {
                    relationAdapter.toJson(d)
                } catch (e: JsonDataException) {
                    e.printStackTrace()
                    null
                }
                intent.putExtra("EXTRA_DATA_RELATION", relationJson)
                context.startActivity(intent)
            }
        }
    }

    /**
     * makeBroken runs only from the popup's callback, so the request goes out only after the user
     * confirms.
     */
    private fun doDisconnect() {
        PopupManager.showChatAbandon {
            makeBroken()
        }
    }

    /**
     * Does nothing without a relation. On success it shows a toast, adopts any returned relation,
     * renders it, and finishes the activity after runMainAfter's delay of 0.5. On failure it only
     * logs, and the screen stays open.
     */
    private fun makeBroken() {
        data?.let { data ->
            network.requestSimpleWithDefaults(
                network.narenService.makeRelationsBroken(data.relation_id),
                true,
                success = { response ->
                    Timber.d("Success! -> %s", response)

                    ToastManager.show("匹配解除成功")

                    val data = response.body()?.data
                    data?.also {
                        Timber.d("data: $data")

                        /* update data */
                        this.data = data

                        /* populate */
                        this.populate()
                    }

                    /* finish */
                    runMainAfter(0.5) {
                        finishActivity()
                    }
                },
                failure = { networkError ->
                    Timber.d("Error! -> %s", networkError)
                }
            )
        }
    }
}
