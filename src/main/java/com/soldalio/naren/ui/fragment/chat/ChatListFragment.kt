/*
 * Shows a list of RelationModel rows that comes from the view model's data LiveData. The list
 * reloads on resume, on a new-notification signal while the screen is visible, and on every
 * sixteenth timer tick once the list has items. The observer writes through the nullable adapter,
 * so an update that arrives while no adapter is set is dropped. Clicking a row opens
 * ChatConversationFragment with that row's model.
 */
package com.soldalio.naren.ui.fragment.chat

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.soldalio.naren.R
import com.soldalio.naren.model.RelationModel
import com.soldalio.naren.ui.activity.common.CommonFragmentActivity
import com.soldalio.naren.ui.widget.chat.ChatListItemView
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint
class ChatListFragment : Hilt_ChatListFragment() {
    companion object {
        const val DEFAULT_INDEX = 0;
    }

    class RecyclerListAdapter(data: MutableList<RelationModel>? = null) :
        BaseQuickAdapter<RelationModel, BaseViewHolder>(R.layout.recycler_chat_list_item_view, data) {
        /**
         * Each row is bound by handing its model to the ChatListItemView inside the item layout.
         */
        override fun convert(holder: BaseViewHolder, item: RelationModel) {
            val view = holder.getView<ChatListItemView>(R.id.chatListItemView)
            view.populate(item)
        }
    }
    private var adapter: RecyclerListAdapter? = null
    private val viewModel: ChatListViewModel by viewModels()

    override fun initData(
        activity: CommonFragmentActivity,
        view: View,
        savedInstanceState: Bundle?
    ) {
        setTitle("互动聊天")

        fetchData()
        // Tied to viewLifecycleOwner so the observer stops along with the view that onDestroyView
        // tears down.
        viewModel.data.observe(viewLifecycleOwner) { dataArray: List<RelationModel> ->
            Timber.d("viewModel.data changed size=${dataArray.size}")
            adapter?.setList(dataArray)
        }
    }

    fun fetchData() {
        viewModel.fetchData()
    }

    override fun initRecyclerViewAdapter(
        activity: CommonFragmentActivity,
        view: View,
        savedInstanceState: Bundle?
    ) {
        // Setup list adapter
        adapter = RecyclerListAdapter()
        adapter?.setOnItemClickListener { adapter2: BaseQuickAdapter<*, *>, v2: View, position2: Int ->
            Timber.v("setOnItemClickListener")
            // The listener sees the adapter as BaseQuickAdapter<*, *>, so the item is cast back,
            // and a click on an item that is not a RelationModel does nothing.
            val data = adapter2.data[position2]
            data?.let {
                val it2 = data as? RelationModel
                it2?.let {
                    startCommonActivityWithFragmentData(it, ChatConversationFragment::class.java);
                }
            }
        }
        mRecyclerView?.adapter = adapter
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Timber.e("onDestroyView: $this")
        // Ensure nothing references the adapter
        adapter = null
        mRecyclerView?.adapter = null
    }

    override fun isShowBackButton(): Boolean
        = false

    override fun onResume() {
        super.onResume()
        fetchData()
    }

    override fun initEvent() {
        autoSubscribe(appGlobalState.newNotificationSignal) {
            Timber.d("newNotificationSignal")
            // A hidden screen skips this fetch, and onResume reloads the list when it returns.
            if (isViewControllerAppear()) {
                fetchData()
            }
        }

        autoSubscribe(appGlobalState.runningTimer) { timerValue: Any ->
            val iTimerValue = timerValue as Int
            Timber.d("timer ticked: $iTimerValue")
            // Ticks 16 and 32 fetch, but tick 17 does not. A list that is null or empty is not
            // reloaded here.
            if (iTimerValue % 16 == 0) {
                Timber.d("fetching data every 16 secs, $iTimerValue")
                viewModel.data.value?.let { dataArray ->
                    if (dataArray.isNotEmpty()) {
                        fetchData()
                    }
                }
            }
        }
    }
}
