/*
 * Shows one user's covers in a two-column grid, fetched from the network, where unlocked covers
 * open in a preview and locked ones start a purchase. The user arrives as JSON in the launching
 * intent and is stored in data. fetchData does nothing until data is set. Each resume and each
 * successful unlock reload the list through fetchData, which passes results to populate. populate
 * fills the shared adapter and reports a list view to the server, and clicking an unlocked cover
 * reports a single-cover view.
 */
package com.soldalio.naren.ui.fragment.account

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.common.LoadingHud
import app.common.AuthManager2
import app.common.ImageViewer as ImagePreviewUtils
import app.common.JsonManager
import app.common.ToastManager
import app.common.buy
import app.network.Network
import app.extension.KeyboardUtils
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
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint
class UserCoverListFragment : Hilt_UserCoverListFragment() {

    @Inject
    lateinit var application: CoreApplication
    @Inject
    lateinit var network: Network
    @Inject
    lateinit var authManager: AuthManager2

    /**
     * Set only by initFromIntent from a parsed UserModel; supplies the user_id for fetching and
     * for every view report.
     */
    var data: UserModel? = null

    /**
     * Rows are bound by casting each item to CoverModel and handing it to the card view; the
     * adapter starts with no list and is filled later by setList.
     */
    class RecyclerListAdapter(data: List<CoverModel>?) : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.recycler_user_list_cover_card_view, null) {
        override fun convert(holder: BaseViewHolder, item: Any) {
            val data = item as CoverModel
            val view = holder.getView<UserCoverCardView>(R.id.userCoverCardView)
            view.populate(data)
        }
    }

    private val adapter = RecyclerListAdapter(null)

    /**
     * Guards against overlapping requests, since onResume and an unlock success can both call
     * fetchData; it is cleared on success, even with a null body, and on failure.
     */
    private var isFetchingData = false
    fun fetchData() {
        val dataModel = data ?: return
        if (isFetchingData) {
            Timber.d("fetching data in progress, stopped fetch again")
            return
        }
        isFetchingData = true
        network.requestSimpleWithProvider(scopeProvider, network.narenService.getUserCovers(dataModel.user_id), false, success = {
            Timber.d("Success! -> %s", it)
            val response = it.body
            if (response != null) {
                // The list is built and passed to populate only when the response body is present;
                // otherwise the adapter keeps its old items.
                ArrayList<CoverModel>().apply {
                    val data = response.data
                    Timber.d("data: $data")
                    addAll(data)
                    Timber.d("meta: ${response.meta}")
                    populate(this)
                }
            }
            isFetchingData = false
        }, failure = {
            Timber.d("Error! -> %s", it)
            isFetchingData = false
        })
    }

    private fun populate(list: List<CoverModel>) {
        adapter.setList(list)
        // A list view is reported only for a non-empty result with a known user; an empty result
        // shows a toast instead.
        if (list.isNotEmpty()) {
            val current = data
            if (current != null) {
                authManager.updateUserViewToServer(UserViewModel(0, current.user_id, UserViewType.faceCoverList))
            }
        } else {
            ToastManager.show("空空如也")
        }

    }

    override fun getRecyclerSpacingEdges(activity: CommonFragmentActivity): Int {
        // Converted from dp to pixels and truncated, e.g. 25 at density 2.625 gives 65.625,
        // returned as 65.
        val d = 25
        return (d * activity.resources.displayMetrics.density).toInt()
    }

    override fun getRecyclerSpacingHorizontal(activity: CommonFragmentActivity): Int {
        // Same conversion as the edge spacing, e.g. 15 at density 3.0 gives 45 pixels.
        val d = 15
        return (d * activity.resources.displayMetrics.density).toInt()
    }

    override fun getTitleBarTitleText(): String {
        return "那人封面图"
    }

    override fun initRecyclerViewAdapter(activity: CommonFragmentActivity, view: View, savedInstanceState: Bundle?) {
        val context = requireContext()
        mRecyclerView?.layoutManager = GridLayoutManager(context, 2)
        adapter.setOnItemClickListener{adapter, view, position ->
            Timber.v("setOnItemClickListener")
            val data = adapter.data[position]
            // Items that are not CoverModel are ignored.
            val coverDataModel = data as? CoverModel ?: return@setOnItemClickListener
            if (coverDataModel.is_unlocked) {
                ImagePreviewUtils.show(context, coverDataModel.image_url)

                // The preview is already shown at this point, so a missing user only skips the
                // view report.
                val currentUserId = this@UserCoverListFragment.data?.user_id ?: return@setOnItemClickListener
                authManager.updateUserViewToServer(UserViewModel(0, currentUserId, UserViewType.faceCover, coverDataModel.cover_id))
            } else {
                showUnlock(coverDataModel)
            }
        }
        mRecyclerView?.adapter = adapter
    }

    private fun showUnlock(data: CoverModel) {
        application.productManager.buy(requireCommonActivity(), StoreProductType.unlockUserCover, data.cover_id, onSuccess = {
            KeyboardUtils.runAfter(timeDelay = 0.8) {
                LoadingHud.instance.showSuccess("解锁成功")
            }
            fetchData()
        })
    }

    override fun initFromIntent(intent: Intent) {
        super.initFromIntent(intent)
        val dataString = intent.getStringExtra("EXTRA_FRAGMENT_DATA")
        Timber.d("EXTRA_FRAGMENT_DATA -> %s", dataString ?: "<Null>")
        // With no extra, data keeps whatever it held, so fetchData may stay a no-op.
        if (dataString == null) return

        val jsonAdapter = JsonManager.moshi().adapter(UserModel::class.java)
        // Only a JsonDataException thrown while parsing is caught and mapped to null; any other exception
        // propagates. On null, data keeps its previous value.
        val dataModel = try {
            jsonAdapter.fromJson(dataString)
        } catch (e: JsonDataException) {
            e.printStackTrace()
            null
        }
        Timber.d("dataModel: %s", dataModel)
        dataModel ?: return

        Timber.d("dataModel: %s", dataModel.user_id)
        data = dataModel
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, which also refreshes unlock states after returning from
        // elsewhere; it depends on initFromIntent having set data first.
        fetchData()
    }
}
