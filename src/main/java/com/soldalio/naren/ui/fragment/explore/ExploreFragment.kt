/*
 * Shows a list of users from ExploreViewModel, topped by a header with two cards that each start a
 * random voice or video call once ChanceManager authorizes it. initData sets the title, starts a
 * fetch and observes viewModel.data, passing each new list to the adapter. onResume fetches again,
 * so the list reloads whenever the screen comes back. Tapping a user turns the model into a JSON
 * string and opens UserProfileFragment inside CommonFragmentActivity. The adapter is built in
 * initRecyclerViewAdapter and set to null in onDestroyView, so every use of it goes through a
 * nullable call.
 */
package com.soldalio.naren.ui.fragment.explore

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.soldalio.naren.R
import app.util.JsonAccess
import app.common.AuthManager2
import app.common.ChanceManager
import app.common.authorizeChance
import app.common.JsonManager
import com.soldalio.naren.model.AppEventCategory
import com.soldalio.naren.model.AppEventType
import com.soldalio.naren.model.ChanceType
import com.soldalio.naren.model.UserModel
import com.soldalio.naren.ui.activity.common.CommonFragmentActivity
import com.soldalio.naren.ui.fragment.account.UserProfileFragment
import com.soldalio.naren.ui.fragment.common.CommonFragment
import com.soldalio.naren.ui.widget.CardView
import com.soldalio.naren.ui.widget.user.UserListItemView
import com.squareup.moshi.JsonDataException
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ExploreFragment : Hilt_ExploreFragment() {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    @Inject lateinit var chanceManager: ChanceManager
    @Inject lateinit var authManager: AuthManager2
    val viewModel: ExploreViewModel by viewModels()

    private var adapter: RecyclerListAdapter? = null

    /**
     * Makes the list-show event fire at most once per fragment instance; onDestroyView does not
     * reset it, so a recreated view does not log the event again.
     */
    private var isSentShowEvent = false

    override fun isShowBackButton(): Boolean {
        return false
    }

    override fun initData(activity: CommonFragmentActivity, view: View, savedInstanceState: Bundle?) {

        title = "寻找那人"

        fetchData()

        // The event is logged only for the first non-empty list: a first emission of size 0 logs
        // nothing, a later one of 12 logs items_count 12, and later emissions log nothing.
        viewModel.data.observe(viewLifecycleOwner, {
            val list = it
            val size = list.size
            logd("viewModel.data changed size=$size")
            adapter?.setList(list)
            if (size > 0 && !isSentShowEvent) {
                isSentShowEvent = true
                authManager.logEvent("explore_same_city_list_show", mapOf(
                        "items_count" to size
                ), AppEventCategory.trigger, AppEventType.explore)
            }
        })
    }

    override fun initEvent() {
    }

    override fun initRecyclerViewAdapter(activity: CommonFragmentActivity, view: View, savedInstanceState: Bundle?) {
        adapter = RecyclerListAdapter()

        // init header view
        run {
            val headerView = layoutInflater.inflate(R.layout.list_header_explore, mRecyclerView, false)
            adapter?.addHeaderView(headerView)

            // Both cards go through authorizeChance with a type string; only "video_call" selects
            // the video chance, and any other string falls back to voice.
            headerView.findViewById<CardView>(R.id.cardButton)?.setOnClickListener {
                authorizeChance("voice_call")
            }

            headerView.findViewById<CardView>(R.id.cardButton2)?.setOnClickListener {
                authorizeChance("video_call")
            }
        }

        // item on click
        adapter?.setOnItemClickListener { adapter, view, position ->
            loga("setOnItemClickListener")
            // A position that does not hold a UserModel makes the click do nothing.
            val model = adapter.data[position] as? UserModel
            if (model != null) {
                val context = requireCommonActivity()
                val intent = Intent(context, CommonFragmentActivity::class.java)
                intent.putExtra("FRAGMENT_CLASS", UserProfileFragment::class.java.name)

                // The upcast to Any lets the JsonAccess check compile; a model implementing it
                // passes its toString as the profile data, otherwise Moshi serializes it, and a
                // JsonDataException leaves the extra null while the profile still opens.
                val fragmentDataString = if ((model as Any) is JsonAccess) {
                    model.toString()
                } else {
                    val jsonAdapter = JsonManager.moshi.adapter(UserModel::class.java)
                    try {
                        jsonAdapter.toJson(model)
                    } catch (e: JsonDataException) {
                        e.printStackTrace()
                        null
                    }
                }

                intent.putExtra("EXTRA_FRAGMENT_DATA", fragmentDataString)
                // Tells the profile screen which list it was opened from.
                intent.putExtra("EXTRA_DATA_FROM_SOURCE_TYPE", "explore_same_city")
                context.startActivity(intent)
            }
        }

        mRecyclerView?.adapter = adapter
    }

    override fun onDestroyView() {
        super.onDestroyView()
        loge("onDestroyView: $this")

        // Dropping both references keeps the adapter and its inflated header view from outliving
        // the destroyed view.
        adapter = null
        mRecyclerView?.adapter = null
    }

    override fun onResume() {
        super.onResume()
        // fetch data again
        fetchData()
    }

    fun fetchData() {
        viewModel.fetchData()
    }

    fun requestRandomCall(type: String) {
        viewModel.requestRandomCall(type)
    }

    /**
     * A call is requested on unlock or on the "unlock_once" action, each after a 0.4 delay; if the
     * chance supplies its own actionHandler, that handler runs with the activity instead, and any
     * other action is ignored.
     */
    fun authorizeChance(type: String) {

        val commonActivity = requireCommonActivity()

        chanceManager.authorizeChance(
                commonActivity,
                if (type == "video_call") ChanceType.randomVideoCall else ChanceType.randomVoiceCall,
                onUnlock = {
                    runAsyncAfter(0.4) { requestRandomCall(type) }
                },
                actionHandler = { action, actionHandler, chance ->
                    loga("authorizeChance.actionHandler: $action, $chance")

                    if (actionHandler != null) {
                        actionHandler.invoke(commonActivity)
                    } else {
                        when (action) {
                            "unlock_once" -> {
                                runAsyncAfter(0.4) { requestRandomCall(type) }
                            }
                            else -> { }
                        }
                    }
                }
        )
    }

    class RecyclerListAdapter(data: MutableList<UserModel>? = null) : BaseQuickAdapter<UserModel, BaseViewHolder>(R.layout.recycler_user_list_item_view) {
        /**
         * Each row binds its UserModel through UserListItemView.populate.
         */
        override fun convert(holder: BaseViewHolder, item: UserModel) {
            holder.getView<UserListItemView>(R.id.userListItemView).populate(item)
        }
    }

}
