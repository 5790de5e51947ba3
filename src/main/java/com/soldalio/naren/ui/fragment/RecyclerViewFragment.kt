/*
 * Shows a list screen with a title bar and a RecyclerView. onViewCreated wires the title bar's
 * clicks (the left area closes the host activity) and sets up the list with a fixed size, a
 * vertical linear layout and density-scaled spacing. It stores the RecyclerView in mRecyclerView,
 * and only after that calls initAdapter. initAdapter builds an AnimationAdapter, attaches click
 * and long-click listeners that answer with toasts, turns on a scale-in animation and finally sets
 * the adapter on the list.
 */
package com.soldalio.naren.ui.fragment

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemChildLongClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnItemLongClickListener
import com.grzegorzojdana.spacingitemdecoration.Spacing
import com.grzegorzojdana.spacingitemdecoration.SpacingItemDecoration
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.soldalio.naren.R
import app.common.ToastManager
import recycler.adapter.AnimationAdapter
import recycler.entity.Status
import com.gyf.immersionbar.ImmersionBar

open class RecyclerViewFragment : Fragment() {
    private var param1: String? = null
    private var param2: String? = null

    /**
     * This stays null until onViewCreated assigns it, and initAdapter dereferences it with !!.
     */
    open var mRecyclerView: RecyclerView? = null
    private var mAnimationAdapter: AnimationAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments bundle, both fields stay null.
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_recycler_view, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both calls throw IllegalStateException if the fragment is not attached.
        val context = requireContext()
        val activity = requireActivity()

        activity.let { act ->
            val titleBar = view.findViewById<TitleBar>(R.id.titleBar)!!
            titleBar.setOnTitleBarListener(object : OnTitleBarListener {
                override fun onLeftClick(v: View) {
                    act.finish()
                    ToastManager.showToast("左项View被点击")
                }

                override fun onTitleClick(v: View) {
                    ToastManager.showToast("中间View被点击")
                }

                override fun onRightClick(v: View) {
                    ToastManager.showToast("右项View被点击")
                }
            })

            // 根据 activity 的栏高度调整标题栏
            ImmersionBar.setTitleBar(act, ImmersionBar.getStatusBarHeight(act), titleBar)
        }

        // If the layout lacks R.id.rv this is null. The null checks below then skip the setup, but
        // initAdapter's !! would throw.
        mRecyclerView = view.findViewById(R.id.rv)
        val mRecyclerView: RecyclerView? = mRecyclerView
        if (mRecyclerView != null) {
            mRecyclerView.setHasFixedSize(true)
        }
        val mRecyclerView2: RecyclerView? = mRecyclerView
        if (mRecyclerView2 != null) {
            mRecyclerView2.layoutManager = LinearLayoutManager(context)
        }
        // This converts dp to px and truncates. For example, at density 2.0 the result is 40 px,
        // and at 1.5 it is 30 px.
        val spacing = (20 * context.resources.displayMetrics.density).toInt()
        // The second value is 15 dp converted the same way (30 px at density 2.0). The Rect
        // applies the 20 dp value on all four edges.
        val spacingItemDecoration = SpacingItemDecoration(
            Spacing(
                0,
                (15 * context.resources.displayMetrics.density).toInt(),
                Rect(spacing, spacing, spacing, spacing)
            )
        )
        val mRecyclerView3: RecyclerView? = mRecyclerView
        mRecyclerView3?.addItemDecoration(spacingItemDecoration)

        // This must run after mRecyclerView is assigned, because initAdapter ends with
        // mRecyclerView!!.
        initAdapter()
    }

    private fun initAdapter() {
        // A new adapter is made each time the view is created, replacing any earlier one.
        mAnimationAdapter = AnimationAdapter()
        mAnimationAdapter!!.animationEnable = true
        mAnimationAdapter!!.setOnItemChildClickListener(
            OnItemChildClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
                val tweet: Status =
                    adapter!!.data[position] as Status
                var text: String? = null
                when (view.id) {
                    R.id.tweetText -> text = "tweetText:" + tweet!!.userName
                    R.id.tweetName -> text = "name:" + tweet!!.userName
                }
                // Any child id other than the two matched leaves text null, so an empty toast is
                // shown.
                ToastManager.showToast(text ?: "")
            })
        mAnimationAdapter!!.setOnItemClickListener(
            OnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
                val text = "onItemClick $position"
                ToastManager.showToast(text)
            })
        mAnimationAdapter!!.setOnItemLongClickListener(OnItemLongClickListener { adapter, view, position ->
            ToastManager.showToast("onItemLongClick $position")
            // Returning true marks the long click as handled.
            true
        })
        mAnimationAdapter!!.setOnItemChildClickListener(OnItemChildClickListener { adapter, view, position ->
            ToastManager.showToast("onItemChildClick $position")
        })
        mAnimationAdapter!!.setOnItemChildLongClickListener(OnItemChildLongClickListener { adapter, view, position ->
            ToastManager.showToast("onItemChildLongClick $position")
            true
        })

        // 3.加载动画
        mAnimationAdapter!!.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn)
        // 每次显示都执行动画
        mAnimationAdapter?.isAnimationFirstOnly = false

        // The adapter is attached last, so its listeners and animation settings are already in
        // place before the list starts binding items.
        mRecyclerView!!.adapter = mAnimationAdapter
    }
}
