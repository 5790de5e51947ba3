/*
 * Shows a two-column grid of a user's life cover images, fetched from the server for the user
 * whose JSON arrives in the launching intent. initFromIntent parses that user into data, and
 * onResume calls fetchData, which requests the covers and hands them to populate to fill the
 * adapter and record a list view. Tapping an unlocked cover opens the full image and records a
 * per-cover view, while tapping a locked one starts a purchase whose completion refetches the
 * list. Nothing is fetched or recorded until data is set.
 */
package com.soldalio.naren.ui.fragment.account

import timber.log.Timber
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.common.AuthManager2
import app.common.LoadingHud as HudManager
import app.common.ImageViewer
import app.common.JsonManager
import app.common.ToastManager
import app.common.buy
import app.network.Network
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.soldalio.naren.R
import com.soldalio.naren.core.CoreApplication
import com.soldalio.naren.model.CoverModel
import com.soldalio.naren.model.StoreProductType
import com.soldalio.naren.model.UserModel
import com.soldalio.naren.model.UserViewModel
import com.soldalio.naren.model.UserViewType
import com.soldalio.naren.ui.activity.common.CommonFragmentActivity
import com.soldalio.naren.ui.widget.cover.UserCoverCardView
import com.squareup.moshi.JsonDataException
import app.extension.runAfter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Grid list fragment for a user's life cover images
 */
@AndroidEntryPoint
class UserLifeCoverListFragment : Hilt_UserLifeCoverListFragment() {

    @Inject lateinit var authManager: AuthManager2
    @Inject lateinit var network: Network
    @Inject lateinit var application: CoreApplication

    /**
     * Stays null when the intent extra is missing or fails to parse, in which case fetchData and
     * both view recordings do nothing.
     */
    var data: UserModel? = null

    /**
     * region RecyclerView related
     */

    private val adapter = RecyclerListAdapter()

    /**
     * RecyclerView list adapter
     */
    class RecyclerListAdapter(data: MutableList<CoverModel>? = null) : BaseQuickAdapter<CoverModel, BaseViewHolder>(
        R.layout.recycler_user_list_cover_card_view, data) {
        // Each cell delegates all drawing to the card view inflated from
        // recycler_user_list_cover_card_view.
        override fun convert(holder: BaseViewHolder, item: CoverModel) {
            val model = item

            val cardView = holder.getView<UserCoverCardView>(R.id.userCoverCardView)
            cardView.populate(model)
        }
    }

    override fun initRecyclerViewAdapter(activity: CommonFragmentActivity, view: View, savedInstanceState: Bundle?) {
        val context = requireContext()

        mRecyclerView?.layoutManager = GridLayoutManager(context, 2)

        // The listener receives the adapter untyped, so the tapped item is type-checked before
        // use.
        adapter.setOnItemClickListener { adapter, _, position ->
            Timber.v("setOnItemClickListener")

            val item = adapter.data[position]
            if (item is CoverModel) {
                // The unlock flag alone decides between viewing the image and starting a purchase.
                if (item.is_unlocked) {
                    // Show big image
                    ImageViewer.show(context, item.image_url)

                    // Save user view
                    val data = this.data
                    if (data != null) {
                        // Records a view of this single cover, keyed by the user and cover_id,
                        // unlike populate's list view, which carries no cover id.
                        val userViewModel = UserViewModel(0, data.user_id, UserViewType.lifeCover, item.cover_id)
                        authManager.updateUserViewToServer(userViewModel)
                    }
                } else {
                    showUnlock(item)
                }
            }
        }

        mRecyclerView?.adapter = adapter
    }

    override fun getRecyclerSpacingEdges(activity: CommonFragmentActivity): Int {
        // Converts 25dp to pixels, e.g. density 2.0 gives 50; toInt truncates any fraction.
        return (25 * activity.resources.displayMetrics.density).toInt()
    }

    override fun getRecyclerSpacingHorizontal(activity: CommonFragmentActivity): Int {
        // 15dp in pixels, e.g. density 3.0 gives 45.
        return (15 * activity.resources.displayMetrics.density).toInt()
    }

    override fun getTitleBarTitleText(): String {
        return "那人生活照"
    }

    /**
     * endregion
     */
    
    /**
     * region load data
     */
    
    override fun initFromIntent(intent: Intent) {
        super.initFromIntent(intent)

        val stringExtra = intent.getStringExtra("EXTRA_FRAGMENT_DATA")
        Timber.d("EXTRA_FRAGMENT_DATA -> %s", stringExtra ?: "<Null>")
        if (stringExtra != null) {
            // A JsonDataException is printed and yields null, leaving data as it was.
            val userModel: UserModel? = try {
                JsonManager.parser.adapter(UserModel::class.java).fromJson(stringExtra)
            } catch (e: JsonDataException) {
                e.printStackTrace()
                null
            }
            Timber.d("dataModel: %s", userModel)
            if (userModel != null) {
                Timber.d("dataModel: %s", userModel.user_id)
                data = userModel
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so the list reloads each time the fragment returns to the
        // foreground.
        fetchData()
    }

    /**
     * Set before each request and cleared in both callbacks; a call made while it is true is
     * dropped, not queued.
     */
    private var isFetchingData = false
    
    fun fetchData() {
        val data = this.data
        if (data != null) {
            if (isFetchingData) {
                Timber.d("fetching data in progress, stopped fetch again")
            } else {
                isFetchingData = true

                // Loading is off, so this reload shows no spinner.
                network.requestSimpleWithProvider(
                    scopeProvider,
                    network.narenService.getUserCovers(data.user_id),
                    isShowLoading = false,
                    success = { response ->
                        Timber.d("Success! -> %s", response)
                        val resp = response.result
                        if (resp != null) {
                            // The response list is copied into a fresh ArrayList before it reaches
                            // the adapter.
                            val dataModels = ArrayList<CoverModel>()
                            val list = resp.data
                            Timber.d("data: $list")
                            dataModels.addAll(list)
                            Timber.d("meta: ${resp.meta}")

                            // When result is null this is skipped and the grid keeps its previous
                            // contents.
                            populate(dataModels)
                        }
                        isFetchingData = false
                    },
                    failure = { error ->
                        Timber.d("Error! -> %s", error)
                        isFetchingData = false
                    }
                )
            }
        }
    }

    private fun populate(dataModels: List<CoverModel>) {
        // Replaces the whole adapter list rather than appending.
        adapter.setList(dataModels)

        if (dataModels.size > 0) {
            val data = this.data
            if (data != null) {
                // Record user view
                val userViewModel = UserViewModel(0, data.user_id, UserViewType.lifeCoverList)
                authManager.updateUserViewToServer(userViewModel)
            }
        } else {
            // An empty result shows a toast and records no list view.
            ToastManager.show("空空如也")
        }
    }
    
    private fun showUnlock(data: CoverModel) {
        // The trailing lambda is the purchase-completion callback for this cover_id.
        application.productManager
            .buy(requireCommonActivity(), StoreProductType.unlockUserCover, data.cover_id) {
                // Show the success message after a short delay, then reload the covers
                runAfter(0.8) {
                    HudManager.instance.showSuccess("解锁成功")
                }
                // The refetch starts right away, ahead of the delayed message; if a fetch is
                // already running, this one is dropped.
                fetchData()
            }
    }

    /**
     * endregion
     */

}
