package com.soldalio.naren.trtc.trtccalling.ui.videocall.videolayout

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.tencent.rtmp.ui.TXCloudVideoView

/**
 * One user's place in a video call: the video when it is available, else the user's head image
 * and name (after the TRTCCalling scene's TRTCVideoLayout).
 */
class TRTCVideoLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    var userId: String? = null

    val videoView: TXCloudVideoView = TXCloudVideoView(context)
    val headImg: ImageView = ImageView(context)
    val userNameTv: TextView = TextView(context)

    private val infoContainer = LinearLayout(context)

    /**
     * videoView is added first, so infoContainer, added last, draws on top of it.
     */
    init {
        setBackgroundColor(Color.BLACK)
        addView(videoView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        infoContainer.orientation = LinearLayout.VERTICAL
        infoContainer.gravity = Gravity.CENTER_HORIZONTAL
        // The head image is an 80dp square; at density 3 that is 240 px.
        val size = (80 * resources.displayMetrics.density).toInt()
        infoContainer.addView(headImg, LinearLayout.LayoutParams(size, size))
        userNameTv.setTextColor(Color.WHITE)
        infoContainer.addView(userNameTv, LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        // Until setVideoAvailable is called, the video and the info are both visible.
        addView(infoContainer, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    /** Shows the video, or the head image and name while there is none. */
    fun setVideoAvailable(isAvailable: Boolean) {
        // GONE rather than INVISIBLE, so the hidden part takes no layout space.
        videoView.visibility = if (isAvailable) View.VISIBLE else View.GONE
        infoContainer.visibility = if (isAvailable) View.GONE else View.VISIBLE
    }
}
