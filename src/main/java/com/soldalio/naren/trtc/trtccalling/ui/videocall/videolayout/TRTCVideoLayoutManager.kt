package com.soldalio.naren.trtc.trtccalling.ui.videocall.videolayout

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout

/**
 * Holds the video layouts of a one-to-one call: the first layout fills the screen; once another
 * user's layout comes, that one fills the screen and the own layout floats small in the top corner
 * (after the TRTCCalling scene's TRTCVideoLayoutManager).
 */
class TRTCVideoLayoutManager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    /**
     * Insertion-ordered, so others in arrange keep the order in which layouts were added.
     */
    private val layouts = LinkedHashMap<String, TRTCVideoLayout>()

    private var mySelfUserId: String? = null

    /**
     * Does not rearrange; the split takes effect on the next getLayout that adds a layout.
     */
    fun setMySelfUserId(userId: String) {
        mySelfUserId = userId
    }

    /** The layout of [userId], or null when it has none yet. */
    fun findLayout(userId: String): TRTCVideoLayout? = layouts[userId]

    /** The layout of [userId], made and placed when it has none yet. */
    fun getLayout(userId: String): TRTCVideoLayout? {
        // Never returns null despite the nullable type; an existing layout is reused.
        layouts[userId]?.let { return it }
        val layout = TRTCVideoLayout(context)
        layout.userId = userId
        layouts[userId] = layout
        addView(layout, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        arrange()
        return layout
    }

    private fun arrange() {
        val self = mySelfUserId?.let { layouts[it] }
        val others = layouts.values.filter { it !== self }
        // Until both the own layout and another one exist, every layout stays full screen.
        if (self == null || others.isEmpty()) return
        val density = resources.displayMetrics.density
        // At density 2 the floating layout is 220 by 320 px, 160 px from the top and 32 px from
        // the right.
        val small = LayoutParams((110 * density).toInt(), (160 * density).toInt(), Gravity.TOP or Gravity.END)
        small.topMargin = (80 * density).toInt()
        small.rightMargin = (16 * density).toInt()
        self.layoutParams = small
        others.forEach { it.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT) }
        // Moves the own layout last among the children so it draws over the full-screen one.
        bringChildToFront(self)
    }
}
