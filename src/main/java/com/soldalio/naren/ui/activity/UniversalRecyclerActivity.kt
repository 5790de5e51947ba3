/*
 * Sets up a vertical list with fixed spacing and an animated adapter, then wires item and child
 * click and long-click handlers that show a toast with the position. Each setup step and handler
 * runs between a start timestamp and a Metrics.record call, so the recorded duration covers the
 * work done inside it. The adapter is created and attached inside the timed initAdapter block
 * before any listener is registered on it.
 */
package com.soldalio.naren.ui.activity

import android.graphics.Rect
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.grzegorzojdana.spacingitemdecoration.Spacing
import com.grzegorzojdana.spacingitemdecoration.SpacingItemDecoration
import com.soldalio.naren.R
import app.common.ToastManager
import recycler.adapter.AnimationAdapter
import recycler.entity.Status
import app.util.perf.Metrics

class UniversalRecyclerActivity : AppCompatActivity() {

    private var mAnimationAdapter: AnimationAdapter? = null
    private var mRecyclerView: RecyclerView? = null

    /**
     * Nothing runs between the timestamp and the record call, so this logs a near-zero duration
     * once per constructed instance.
     */
    init {
        val __mtAt0 = System.currentTimeMillis()
        Metrics.record("com.soldalio.naren.ui.activity.UniversalRecyclerActivity.<init>", (System.currentTimeMillis() - __mtAt0))
    }

    override fun onCreate(savedInstanceState: Bundle?)  {
        // Taken before super.onCreate so the span recorded at the end of onCreate covers layout
        // inflation, adapter setup and all listener registration.
        val __mtAt = System.currentTimeMillis()
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_universal_recycler)
        mRecyclerView = findViewById(R.id.rv)
        // Declares that adapter content changes do not alter the RecyclerView's own size, so it
        // can skip a full relayout on item changes.
        mRecyclerView?.setHasFixedSize(true)
        mRecyclerView?.layoutManager = LinearLayoutManager(this)

        // Converts dp to pixels with truncation: at density 3.0 width is 6 px and margin 45 px; at
        // density 1.5 margin is 22 px, not 22.5.
        val width: Int = (2 * this.resources.displayMetrics.density).toInt()
        val margin: Int = (15 * this.resources.displayMetrics.density).toInt()
        // no horizontal spacing, vertical spacing between items, equal edge margins
        val spacing = SpacingItemDecoration(
                Spacing(
                        0,
                        width,
                        Rect(margin, margin, margin, margin)
                )
        )
        mRecyclerView?.addItemDecoration(spacing)

        // Groups adapter creation and attachment so they are timed as one span, recorded under the
        // initAdapter name.
        run {
        val __mtAt1 = System.currentTimeMillis()
        mAnimationAdapter = AnimationAdapter().apply {
            animationEnable = true


            setOnItemChildClickListener { adapter, view, position ->
            val __mtAt2 = System.currentTimeMillis()
                val status: Status = adapter.data[position] as Status
                var toastStr: String? = null
                when (view.id) {
                    R.id.tweetName -> toastStr = "name:" + status.userName
                    R.id.tweetText -> toastStr = "tweetText:" + status.userName
                    else -> {
                    }
                }
                // Falls back to an empty message when the tapped child matches neither id.
                ToastManager.show(if (null != toastStr) toastStr else "")
            Metrics.record("com.soldalio.naren.ui.activity.UniversalRecyclerActivity\$initAdapter\$1.onItemChildClick", (System.currentTimeMillis() - __mtAt2))
            }


            setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn)
            // With false, items replay the scale-in animation each time they are bound again while
            // scrolling, not only on first appearance.
            isAnimationFirstOnly = false

        }
            // Relies on findViewById having found R.id.rv; if the layout lacks it, this throws a
            // NullPointerException.
            mRecyclerView!!.adapter = mAnimationAdapter
        Metrics.record("com.soldalio.naren.ui.activity.UniversalRecyclerActivity.initAdapter", (System.currentTimeMillis() - __mtAt1))
        }

        (mAnimationAdapter)?.run {
            setOnItemClickListener { adapter, view, position ->
            val __mtAt3 = System.currentTimeMillis()
                ToastManager.show("onItemClick $position")
            Metrics.record("com.soldalio.naren.ui.activity.UniversalRecyclerActivity\$onCreate\$1.onItemClick", (System.currentTimeMillis() - __mtAt3))
            }
        }

        (mAnimationAdapter)?.run {
            // The handler returns true, marking the long press as consumed.
            setOnItemLongClickListener { adapter, view, position ->
            val __mtAt4 = System.currentTimeMillis()
                ToastManager.show("onItemLongClick $position")
            // The result is held so the toast and timing finish before it is returned.
            val __mtRv4 = true
            Metrics.record("com.soldalio.naren.ui.activity.UniversalRecyclerActivity\$onCreate\$2.onItemLongClick", (System.currentTimeMillis() - __mtAt4))
            __mtRv4
            }
        }

        (mAnimationAdapter)?.run {
            setOnItemChildClickListener { adapter, view, position ->
            val __mtAt5 = System.currentTimeMillis()
                ToastManager.show("onItemChildClick $position")
            Metrics.record("com.soldalio.naren.ui.activity.UniversalRecyclerActivity\$onCreate\$3.onItemChildClick", (System.currentTimeMillis() - __mtAt5))
            }
        }

        (mAnimationAdapter)?.run {
            setOnItemChildLongClickListener { adapter, view, position ->
            val __mtAt6 = System.currentTimeMillis()
                ToastManager.show("onItemChildLongClick $position")
            val __mtRv6 = true
            Metrics.record("com.soldalio.naren.ui.activity.UniversalRecyclerActivity\$onCreate\$4.onItemChildLongClick", (System.currentTimeMillis() - __mtAt6))
            __mtRv6
            }
        }
        Metrics.record("com.soldalio.naren.ui.activity.UniversalRecyclerActivity.onCreate", (System.currentTimeMillis() - __mtAt))
    }
}
