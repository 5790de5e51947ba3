/*
 * Builds a fragment screen around one vertical RecyclerView, using the shared
 * R.layout.fragment_recycler_view layout. initView runs three hooks in a fixed order: find the
 * list and add spacing, attach an animated adapter with toast-showing click listeners, then an
 * empty initViews for subclasses. Subclasses change the spacing by overriding the three getters,
 * or replace any hook. The adapter step needs mRecyclerView to be set already, and onDestroyView
 * clears that reference.
 */
package com.soldalio.naren.ui.fragment.common

import timber.log.Timber
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.ToastManager
import app.foundation.AppGlobalState
import recycler.adapter.AnimationAdapter
import recycler.entity.Status
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemChildLongClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnItemLongClickListener
import com.grzegorzojdana.spacingitemdecoration.Spacing
import com.grzegorzojdana.spacingitemdecoration.SpacingItemDecoration
import com.soldalio.naren.R
import com.soldalio.naren.ui.activity.common.CommonFragmentActivity

abstract class CommonRecyclerFragment : CommonFragment() {

    /**
     * Set only by initRecyclerView from R.id.rv, and set back to null in onDestroyView, so it is
     * null before setup and after the view is destroyed.
     */
    open var mRecyclerView: RecyclerView? = null
    var mAnimationAdapter: AnimationAdapter? = null

    lateinit var appGlobalState: AppGlobalState

    override val fragmentLayoutId: Int
        get() = R.layout.fragment_recycler_view

    override fun initView(activity: CommonFragmentActivity, view: View, savedInstanceState: Bundle?) {
        Timber.e("initView: $this")

        // The order matters because initRecyclerViewAdapter uses mRecyclerView!!, which throws if
        // this step, or an override of it, has not assigned the list.
        initRecyclerView(activity, view, savedInstanceState)
        initRecyclerViewAdapter(activity, view, savedInstanceState)
        initViews(activity, view, savedInstanceState)
    }

    open fun initRecyclerView(activity: CommonFragmentActivity, view: View, savedInstanceState: Bundle?) {
        Timber.e("initRecyclerView: $this")
        mRecyclerView = view.findViewById(R.id.rv)
        mRecyclerView?.setHasFixedSize(true)
        // LinearLayoutManager is vertical by default, so the items form a single column.
        mRecyclerView?.layoutManager = LinearLayoutManager(context)

        // add spaces between recyclerview items
        val edges = getRecyclerSpacingEdges(activity)
        val horizontal = getRecyclerSpacingHorizontal(activity)
        val vertical = getRecyclerSpacingVertical(activity)
        // All four outer edges use the same value. At density 2.0 this gives 40 px edges, a 30 px
        // gap between rows and no horizontal gap.
        val spacing = Spacing(horizontal, vertical, Rect(edges, edges, edges, edges))
        val decoration = SpacingItemDecoration(spacing)
        mRecyclerView?.addItemDecoration(decoration)
    }

    open fun getRecyclerSpacingEdges(activity: CommonFragmentActivity): Int {
        // Converts 20 dp to pixels, and toInt truncates the result; at density 2.75 this gives 55.
        return (20 * activity.resources.displayMetrics.density).toInt()
    }

    open fun getRecyclerSpacingHorizontal(activity: CommonFragmentActivity): Int {
        return 0
    }

    /**
     * This getter is protected, while the other two spacing getters are public.
     */
    protected open fun getRecyclerSpacingVertical(activity: CommonFragmentActivity): Int {
        return (15 * activity.resources.displayMetrics.density).toInt()
    }

    open fun initRecyclerViewAdapter(activity: CommonFragmentActivity, view: View, savedInstanceState: Bundle?) {
        Timber.e("initRecyclerViewAdapter: $this")
        mAnimationAdapter = AnimationAdapter()
        mAnimationAdapter!!.animationEnable = true
        mAnimationAdapter!!.setOnItemChildClickListener(OnItemChildClickListener { adapter, view, position ->
            val status: Status = (adapter.data[position] as Status)
            var toast = ""
            when (view.id) {
                R.id.tweetName -> toast = "name:" + status.userName
                R.id.tweetText -> toast = "tweetText:" + status.userName
            }
            ToastManager.show(toast)
        })
        mAnimationAdapter!!.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                ToastManager.show("onItemClick $position")
            }
        })
        mAnimationAdapter!!.setOnItemLongClickListener(object : OnItemLongClickListener {
            // Returning true marks the long press as handled.
            override fun onItemLongClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int): Boolean {
                ToastManager.show("onItemLongClick $position")
                return true
            }
        })
        mAnimationAdapter!!.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                ToastManager.show("onItemChildClick $position")
            }
        })
        mAnimationAdapter!!.setOnItemChildLongClickListener(object : OnItemChildLongClickListener {
            override fun onItemChildLongClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int): Boolean {
                ToastManager.show("onItemChildLongClick $position")
                return true
            }
        })

        // Setting isAnimationFirstOnly to false makes the ScaleIn animation play each time an item
        // is shown, not only the first time.
        mAnimationAdapter!!.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn)
        mAnimationAdapter?.isAnimationFirstOnly = (false)
        mRecyclerView!!.adapter = mAnimationAdapter
    }

    /**
     * Empty hook that runs last, so an override can rely on the list and its adapter already being
     * set up.
     */
    open fun initViews(activity: CommonFragmentActivity, view: View, savedInstanceState: Bundle?) {
        Timber.e("initViews: $this")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Timber.e("onDestroyView: $this")
        // Drops the reference because the view is gone while the fragment object may live on.
        // mAnimationAdapter is kept and is replaced on the next initRecyclerViewAdapter call.
        mRecyclerView = null
    }
}
