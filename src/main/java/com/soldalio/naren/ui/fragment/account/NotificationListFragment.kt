/*
 * Loads the notification list from the network each time the fragment resumes and shows it through
 * the nested adapter. The isFetchingData flag stops a second request from starting while one is
 * pending, and both callbacks clear it. On success the response body's data is copied into a new
 * list and handed to populate. populate replaces the adapter's contents, then either marks
 * notifications as read through appManager or shows an empty-state toast. The adapter binds each
 * item's text, its time and an icon that reflects whether it has been read.
 */
package com.soldalio.naren.ui.fragment.account

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.soldalio.naren.R
import app.common.AppManager
import app.common.ToastManager
import com.soldalio.naren.model.NotificationModel
import app.network.Network
import com.soldalio.naren.ui.activity.common.CommonFragmentActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber

/**
 * 通知列表
 */
@AndroidEntryPoint
class NotificationListFragment : Hilt_NotificationListFragment() {

    companion object {
        const val DEFAULT_POSITION = 0
    }

    @Inject
    lateinit var appManager: AppManager
    @Inject
    lateinit var network: Network

    /**
     * The adapter is built with the fragment, before any view exists. It is attached in
     * initRecyclerViewAdapter, and populate swaps its data afterwards.
     */
    val adapter: RecyclerListAdapter = RecyclerListAdapter(null)

    private var isFetchingData = false

    override fun onResume() {
        super.onResume()

        // Because the fetch runs on every resume, coming back to this screen reloads the list. A
        // resume that happens while a request is still pending is dropped by the guard in
        // fetchData.
        fetchData()
    }

    override fun getTitleBarTitleText(): String {
        return "通知"
    }

    override fun initRecyclerViewAdapter(activity: CommonFragmentActivity, view: View, savedInstanceState: Bundle?) {
        mRecyclerView?.adapter = adapter
    }

    private fun fetchData() {
        val fetchingDataStatus = isFetchingData

        if (fetchingDataStatus) {
            Timber.d("fetching data in progress, stopped fetch again")
        } else {
            // The flag is set before the request starts so that a repeat call is rejected.
            isFetchingData = true

            network.requestSimpleWithProvider(scopeProvider,
                network.narenService.getNotifications(),
                isShowLoading = false,
                success = {
                    Timber.d("Success! -> %s", it)

                    it.body?.apply {
                        // populate takes a MutableList, so the response data is copied into a
                        // fresh one.
                        val list: MutableList<NotificationModel> = mutableListOf()
                        Timber.d("data: $data")
                        list.addAll(data)

                        Timber.d("meta: $meta")

                        // If the body is null, populate is skipped, so the old list stays and no
                        // toast appears, but the flag below is still cleared.
                        populate(list)
                    }

                    isFetchingData = false
                },
                failure = {
                    Timber.d("Error! -> %s", it)
                    isFetchingData = false
                })
        }
    }

    private fun populate(list: MutableList<NotificationModel>) {
        adapter.setList(list)

        // Any non-empty result marks everything as read. For example, three items trigger
        // updateLastRead("notifications", null), while zero items show the toast instead.
        if (list.size > 0) {
            // mark all as read
            appManager.updateLastRead("notifications", null)
        } else {
            ToastManager.show("空空如也")
        }
    }

    class RecyclerListAdapter(list: MutableList<NotificationModel>?) : BaseQuickAdapter<NotificationModel, BaseViewHolder>(R.layout.widget_notification_list_item_view, list) {

        override fun convert(holder: BaseViewHolder, item: NotificationModel) {
            val titleTextView: TextView = holder.getView(R.id.titleText)
            val textView: TextView = holder.getView(R.id.addonText)
            val statusImageView: ImageView = holder.getView(R.id.statusIconImageView)

            titleTextView.text = item.notification_text
            textView.text = item.notified_at

            // Read items get the inactive icon and unread items the active one.
            val statusImageResourceId = if (item.is_read) R.drawable.icon_status_inactive else R.drawable.icon_status_active
            statusImageView.setImageResource(statusImageResourceId)
        }
    }
}
