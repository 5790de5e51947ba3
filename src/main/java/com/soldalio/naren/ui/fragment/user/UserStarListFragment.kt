/*
 * Shows the user's starred users in a list and reloads it each time the fragment resumes.
 * fetchData asks the network service for stars with their related user included. On success, the
 * response data replaces the adapter's items through populate. A busy flag stops overlapping
 * requests. Tapping a row serializes the related user and the star record to JSON and opens
 * CommonFragmentActivity hosting UserProfileFragment with both as extras.
 */
package com.soldalio.naren.ui.fragment.user

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.common.JsonManager
import app.common.ToastManager
import app.util.JsonAccess
import app.network.Network
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.soldalio.naren.R
import com.soldalio.naren.model.UserModel
import com.soldalio.naren.model.UserStarModel
import com.soldalio.naren.ui.activity.common.CommonFragmentActivity
import com.soldalio.naren.ui.fragment.account.UserProfileFragment
import com.soldalio.naren.ui.widget.user.UserListItemView
import com.squareup.moshi.JsonDataException
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint
class UserStarListFragment : Hilt_UserStarListFragment() {

    /**
     * Injected by Hilt, and read only in fetchData, which first runs from onResume.
     */
    @Inject lateinit var network: Network

    override fun getTitleBarTitleText(): String {
        return "我的星标关注"
    }

    /**
     * Set before each request and cleared in both the success and failure callbacks; while true, a
     * resume skips fetching instead of starting a second request.
     */
    private var isFetchingData = false

    class RecyclerListAdapter(dataList: MutableList<Any>? = null)
        : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.recycler_user_star_list_item_view, dataList) {

        /**
         * The cast assumes every item is a UserStarModel, which holds because populate is the only
         * place that fills the adapter; a star without related user data leaves the row's view
         * unpopulated.
         */
        override fun convert(baseViewHolder: BaseViewHolder, it: Any) {
            val userStar = it as UserStarModel
            val userListItemView = baseViewHolder.getView<UserListItemView>(R.id.userListItemView)
            userStar.related_user?.data?.let {
                userListItemView.populate(it)
            }
        }
    }

    /**
     * A single adapter per fragment instance; each fetch replaces its whole list rather than
     * appending.
     */
    private val adapter: RecyclerListAdapter = RecyclerListAdapter(null)

    override fun initRecyclerViewAdapter(activity: CommonFragmentActivity, view: View, savedInstanceState: Bundle?) {
        adapter.setOnItemClickListener { baseAdapter, _, position ->
            Timber.v("setOnItemClickListener")
            val item = baseAdapter.data[position]
            val starModel = item as? UserStarModel
            // Direct to UserProfileFragment
            val userModel = starModel?.related_user?.data as? UserModel
            // Rows whose star has no related user data ignore the tap.
            if (userModel != null) {
                val context: Context = requireCommonActivity()
                val intent = Intent(context, CommonFragmentActivity::class.java)
                intent.putExtra("FRAGMENT_CLASS", UserProfileFragment::class.java.name)
                // Models that serialize themselves do so, the rest go through the shared JSON adapters
                val userData: Any = userModel
                val userJson: String? = if (userData is JsonAccess) {
                    userData.toString()
                } else {
                    val jsonAdapter = JsonManager.moshi.adapter(UserModel::class.java)
                    try {
                        jsonAdapter.toJson(userModel)
                    } catch (e: JsonDataException) {
                        e.printStackTrace()
                        null
                    }
                }
                intent.putExtra("EXTRA_FRAGMENT_DATA", userJson)
                val starData: Any? = starModel
                // The star is serialized the same way as the user and passed as its own extra
                // alongside it.
                val starJson: String? = if (starData is JsonAccess) {
                    starData.toString()
                } else {
                    val jsonAdapter = JsonManager.moshi.adapter(UserStarModel::class.java)
                    if (starModel != null) {
                        try {
                            jsonAdapter.toJson(starModel)
                        } catch (e: JsonDataException) {
                            e.printStackTrace()
                            null
                        }
                    } else {
                        null
                    }
                }
                intent.putExtra("EXTRA_DATA_STAR", starJson)
                context.startActivity(intent)
            }
        }
        mRecyclerView?.adapter = adapter
    }

    override fun onResume() {
        super.onResume()
        // Refetches on every resume, including when returning from a profile opened by a tap.
        fetchData()
    }

    private fun fetchData() {
        if (isFetchingData) {
            Timber.d("fetching data in progress, stopped fetch again")
        } else {
            isFetchingData = true
            // Including related_user embeds each star's user, which the row view and the click
            // handler both read through related_user.data.
            network.universal(scopeProvider, network.narenService.userStars(include = "related_user"), false, success = {
                Timber.d("Success! -> %s", it)
                val body = it.body
                if (body != null) {
                    // The response data is copied into a fresh list before it is handed to
                    // populate.
                    val aggregatedList = ArrayList<UserStarModel>()
                    val dataList = body.data
                    Timber.d("data: $dataList")
                    aggregatedList.addAll(dataList)
                    Timber.d("meta: ${body.meta}")
                    populate(aggregatedList)
                }
                isFetchingData = false
            }, failure = {
                Timber.d("Error! -> %s", it)
                isFetchingData = false
            })
        }
    }

    private fun populate(dataList: List<UserStarModel>) {
        adapter.setList(dataList)
        // An empty response still clears any previously shown rows before the empty-list toast
        // appears.
        if (dataList.size == 0) {
            ToastManager.show("空空如也")
        }
    }

    companion object {
        const val defaultIndex = 0
    }
}
