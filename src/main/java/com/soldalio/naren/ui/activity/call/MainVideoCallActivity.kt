/*
 * Runs the video-call screen on top of CommonCallActivity. It inflates a view binding, wires the
 * buttons to accept, hang-up, mute and speaker actions, and redraws the controls for the current
 * calling state. initView has to run before initData and the TRTC callbacks, because those read
 * mLayoutManagerTrtc and the button fields that initView assigns. Local video goes into the
 * current user's tile when initData opens the camera. Remote video is started or stopped in
 * onCallUserVideoAvailable. A running-timer subscription refreshes the elapsed time or the detail
 * text on every tick.
 */
package com.soldalio.naren.ui.activity.call

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.Space
import androidx.core.view.updatePadding
import app.common.CallType
import app.common.DeviceHelper
import app.common.JsonManager
import com.soldalio.naren.databinding.ActivityMainVideoCallBinding
import com.soldalio.naren.model.UserCallModel
import com.soldalio.naren.model.UserModel
import com.soldalio.naren.trtc.trtccalling.ui.videocall.videolayout.TRTCVideoLayout
import com.soldalio.naren.trtc.trtccalling.ui.videocall.videolayout.TRTCVideoLayoutManager
import com.squareup.picasso.Picasso
import timber.log.Timber

class MainVideoCallActivity : CommonCallActivity() {

    lateinit var binding: ActivityMainVideoCallBinding
    lateinit var mLayoutManagerTrtc: TRTCVideoLayoutManager
    lateinit var backgroundImageView: ImageView
    lateinit var acceptButton: ImageButton
    lateinit var rejectButton: ImageButton
    lateinit var muteOffButton: ImageButton
    lateinit var muteOnButton: ImageButton
    lateinit var speakerOffButton: ImageButton
    lateinit var speakerOnButton: ImageButton
    lateinit var acceptButtonSpace: Space
    lateinit var muteButtonSpace: Space
    lateinit var speakerButtonSpace: Space

    /**
     * Gets the tile for the user's id string from getLayout and fills in its name label and avatar
     * image. Picasso loads the avatar asynchronously into headImg. When the manager returns no
     * layout, nothing is changed and null is returned, so callers must check for it.
     */
    fun addUserToManager(userInfo: UserModel): TRTCVideoLayout? {
        val layout = mLayoutManagerTrtc.getLayout(userInfo.user_id.toString())
        if (layout != null) {
            layout.userNameTv.text = userInfo.name
            Picasso.get()
                .load(userInfo.avatar_image_url)
                .into(layout.headImg)
        }
        return layout
    }

    override fun initContentView(savedInstanceState: Bundle?) {
        binding = ActivityMainVideoCallBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // isInvited picks the starting flow: the receiving side goes through onInvited, and the
        // calling side goes through onDialing.
        if (isInvited) {
            onInvited()
        } else {
            onDialing()
        }

        // 本人
        val currentUser = currentUser
        // The user's own id is registered with the manager before its tile is fetched. The camera
        // then renders into that tile's videoView with video marked available.
        if (currentUser != null) {
            mLayoutManagerTrtc.setMySelfUserId(currentUser.user_id.toString())
            // 设置自己的视频通话画面
            val layout = addUserToManager(currentUser)
            if (layout != null) {
                layout.setVideoAvailable(true)
                mTRTCCalling.openCamera(true, layout.videoView)
            }
        }
    }

    override fun onCallUserEnter(userId: String) {
        // 对方
        val mainTargetUser = mainTargetUser
        if (mainTargetUser != null) {
            // The tile is keyed by mainTargetUser's id and starts with video off.
            // onCallUserVideoAvailable turns it on once the SDK reports remote video.
            val layout = addUserToManager(mainTargetUser)
            if (layout != null) {
                layout.setVideoAvailable(false)
            }
        }
    }

    override fun onCallUserVideoAvailable(userId: String, isVideoAvailable: Boolean) {
        // findLayout is used here instead of getLayout, so only users who already have a tile are
        // handled. A null result skips both the flag update and the remote-view call.
        val layout = mLayoutManagerTrtc.findLayout(userId)
        if (layout != null) {
            layout.setVideoAvailable(isVideoAvailable)

            if (isVideoAvailable) {
                mTRTCCalling.startRemoteView(userId, layout.videoView)
            } else {
                mTRTCCalling.stopRemoteView(userId)
            }
        }
    }

    /**
     * Resets every button, spacer and label to a default, then shows only what the current state
     * needs. The padding converts dp to px; for example, 35 at density 3.0 gives 105 px.
     */
    override fun autoChangeUIState() {
        // paddingHorizontal
        val horPadding = (35f * resources.displayMetrics.density).toInt()
        actionsContainer.updatePadding(left = horPadding, right = horPadding)

        // default hide all the buttons and views
        rejectButton.visibility = View.GONE
        acceptButton.visibility = View.GONE
        muteOffButton.visibility = View.GONE
        muteOnButton.visibility = View.GONE
        speakerOffButton.visibility = View.GONE
        speakerOnButton.visibility = View.GONE
        acceptButtonSpace.visibility = View.GONE
        muteButtonSpace.visibility = View.GONE
        speakerButtonSpace.visibility = View.GONE

        backgroundImageView.visibility = View.VISIBLE
        callUserInfoView.visibility = View.VISIBLE
        detailLabel.visibility = View.VISIBLE

        timeLabel.visibility = View.GONE

        // Any state not listed keeps the defaults above: all buttons hidden and the info views
        // visible.
        when(curState) {
            CallingState.CALLING -> {
                rejectButton.visibility = View.VISIBLE
                muteButtonSpace.visibility = View.VISIBLE
                speakerButtonSpace.visibility = View.VISIBLE

                // The background is GONE, so it gives up its space. The caller info and detail
                // label are INVISIBLE, so they keep their space while the time label shows.
                backgroundImageView.visibility = View.GONE
                callUserInfoView.visibility = View.INVISIBLE
                detailLabel.visibility = View.INVISIBLE

                timeLabel.visibility = View.VISIBLE

                // off / on
                val muteControl = if (isMuteOn) muteOnButton else muteOffButton
                muteControl.visibility = View.VISIBLE

                val speakerControl = if (isSpeakerOn) speakerOnButton else speakerOffButton
                speakerControl.visibility = View.VISIBLE

                updatePastTimeSeconds()
                onCalling()
            }
            CallingState.DIALING -> {
                rejectButton.visibility = View.VISIBLE
                muteButtonSpace.visibility = View.VISIBLE
                speakerButtonSpace.visibility = View.VISIBLE

                // The fallback text is used when callModel is null or has no dialing prompt. The
                // invited case below follows the same rule.
                val txt = callModel?.prompt_text_dialing ?: "正在邀请对方进行视频通话"
                updateDetailText(txt)
                onDialingOrInviting(false)
            }
            CallingState.INVITED -> {
                // paddingHorizontal
                val horPadding = (60f * resources.displayMetrics.density).toInt()
                actionsContainer.updatePadding(left = horPadding, right = horPadding)
                rejectButton.visibility = View.VISIBLE
                acceptButton.visibility = View.VISIBLE
                acceptButtonSpace.visibility = View.VISIBLE

                val txt = callModel?.prompt_text_inviting ?: "邀请你进行视频通话"
                updateDetailText(txt)
                onDialingOrInviting(true)
            }
            else -> {}
        }
    }

    override fun doHangup() {
        // The background is shown again and the camera closed before the base class hangs up.
        backgroundImageView.visibility = View.VISIBLE
        mTRTCCalling.closeCamera()
        super.doHangup()
    }

    // region Actions

    override fun doAccept() {
        // Disabling the button blocks repeated taps while accepting. runMainAfter(2.0) turns it
        // back on even if the state has already changed.
        acceptButton.isEnabled = false
        super.doAccept()
        runMainAfter(2.0) { acceptButton.isEnabled = true }
    }

    override fun doToggleMute() {
        super.doToggleMute()
        // This runs after super so that isMuteOn already reflects the toggled state.
        muteOffButton.visibility = if (isMuteOn) View.GONE else View.VISIBLE
        muteOnButton.visibility = if (isMuteOn) View.VISIBLE else View.GONE
    }

    override fun doToggleSpeaker() {
        // As with mute, the flag is read after super, so the visible button matches the new
        // speaker state.
        super.doToggleSpeaker()
        speakerOffButton.visibility = if (isSpeakerOn) View.GONE else View.VISIBLE
        speakerOnButton.visibility = if (isSpeakerOn) View.VISIBLE else View.GONE
    }

    // endregion

    fun updatePastTimeSeconds() {
        // Writes the elapsed time only during a connected call. In any other state the label is
        // hidden and left alone.
        if (curState == CallingState.CALLING) {
            val text = callingPastTimeText
            timeLabel.text = text
        }
    }

    override fun initEvent() {
        // Each tick stores its value in runningInt before the labels are refreshed.
        // DeviceHelper.startCountdown is called on every tick for as long as the state is INVITED,
        // not just once.
        autoSubscribe(appGlobalState.runningTimer) { integer ->
            Timber.d("timer ticked: $integer")
            runningInt = integer
            if (curState == CallingState.CALLING) {
                updatePastTimeSeconds()
            } else {
                updateDetailText()
            }

            if (curState == CallingState.INVITED) {
                DeviceHelper.startCountdown()
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        // Fields declared in the base class, such as callUserInfoView, detailLabel and
        // actionsContainer, are also set from the binding here.
        mLayoutManagerTrtc = binding.trtcLayoutManager

        backgroundImageView = binding.backgroundImageView
        callUserInfoView = binding.callUserInfoView

        detailLabel = binding.detailText
        infoTextLabel = binding.infoText
        timeLabel = binding.timeText

        actionsContainer = binding.actionsContainer

        acceptButton = binding.acceptButton
        rejectButton = binding.rejectButton
        muteOffButton = binding.muteOffButton
        muteOnButton = binding.muteOnButton
        speakerOffButton = binding.speakerOffButton
        speakerOnButton = binding.speakerOnButton

        acceptButtonSpace = binding.acceptButtonSpace
        muteButtonSpace = binding.muteButtonSpace
        speakerButtonSpace = binding.speakerButtonSpace

        acceptButton.setOnClickListener {
            doAccept()
        }
        rejectButton.setOnClickListener {
            doHangup()
        }
        // Both buttons of each off/on pair call the same toggle, so whichever one is visible flips
        // the state.
        muteOffButton.setOnClickListener {
            doToggleMute()
        }
        muteOnButton.setOnClickListener {
            doToggleMute()
        }
        speakerOffButton.setOnClickListener {
            doToggleSpeaker()
        }
        speakerOnButton.setOnClickListener {
            doToggleSpeaker()
        }

        // Draws the first state once all view fields are assigned; drawing any earlier would touch
        // uninitialized lateinit fields.
        autoChangeUIState()
    }

    companion object {
        /**
         * The users and call model are sent as JSON strings under fixed extra keys, along with the
         * video call type. FLAG_ACTIVITY_NEW_TASK lets a context that is not an Activity start
         * this screen.
         */
        fun startFrom(
            context: Context,
            sponsor: UserModel,
            targetUser: UserModel,
            callModel: UserCallModel,
            isInvited: Boolean
        ) {
            val intent = Intent(context, MainVideoCallActivity::class.java)
            intent.putExtra("EXTRA_DATA_CALL_TYPE", CallType.VIDEO)
            intent.putExtra("EXTRA_DATA_SPONSOR", JsonManager.toJson(sponsor))
            intent.putExtra("EXTRA_DATA_TARGET_USER", JsonManager.toJson(targetUser))
            intent.putExtra("EXTRA_DATA_CALL_MODEL", JsonManager.toJson(callModel))
            intent.putExtra("EXTRA_DATA_IS_INVITED", isInvited)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
    }
}
