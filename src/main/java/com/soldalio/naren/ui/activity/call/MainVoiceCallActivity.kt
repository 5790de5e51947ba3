/*
 * Drives a voice call screen whose controls depend on the call state. startFrom packs both users
 * and the call model as JSON extras, adds the call type and the isInvited flag, and launches the
 * screen in a new task. initData calls the base class first, then calls onInvited or onDialing
 * depending on isInvited. initView must bind every lateinit view before it calls
 * autoChangeUIState, or that call throws. initEvent subscribes to a shared running timer, and each
 * tick refreshes the detail text.
 */
package com.soldalio.naren.ui.activity.call

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.Space
import app.common.CallType
import app.common.DeviceHelper
import app.common.JsonManager
import com.soldalio.naren.databinding.ActivityMainVoiceCallBinding
import com.soldalio.naren.model.UserCallModel
import com.soldalio.naren.model.UserModel
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

class MainVoiceCallActivity : CommonCallActivity() {

    companion object {

        /**
         * The models are turned into JSON strings so they can travel as String extras.
         * FLAG_ACTIVITY_NEW_TASK is required when the context is not an Activity.
         */
        fun startFrom(context: Context, sponsor: UserModel, targetUser: UserModel,
                      callModel: UserCallModel,
                      isInvited: Boolean) {
            val intent = Intent(context, MainVoiceCallActivity::class.java)
            intent.putExtra("EXTRA_DATA_CALL_TYPE", CallType.VOICE)
            intent.putExtra("EXTRA_DATA_SPONSOR", JsonManager.toJson(sponsor))
            intent.putExtra("EXTRA_DATA_TARGET_USER", JsonManager.toJson(targetUser))
            intent.putExtra("EXTRA_DATA_CALL_MODEL", JsonManager.toJson(callModel))

            // initData reads this flag back through super.isInvited: true shows the incoming-call
            // layout, false shows the outgoing one.
            intent.putExtra("EXTRA_DATA_IS_INVITED", isInvited);

            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
    }

    /**
     * These fields are assigned only in initView, and reading any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityMainVoiceCallBinding
    lateinit var acceptButton: ImageButton
    lateinit var rejectButton: ImageButton
    lateinit var muteOffButton: ImageButton
    lateinit var muteOnButton: ImageButton
    lateinit var speakerOffButton: ImageButton
    lateinit var speakerOnButton: ImageButton

    /**
     * The spaces are shown or hidden per state together with the buttons, so the row keeps its
     * gaps when a button is absent.
     */
    lateinit var acceptButtonSpace: Space
    lateinit var muteButtonSpace: Space
    lateinit var speakerButtonSpace: Space

    /**
     * Every call starts with all buttons and spaces set to GONE and then reveals only those the
     * current state needs, so nothing from an earlier state remains visible. The dp value is
     * turned into pixels through density: 35 at density 3.0 gives 105 px.
     */
    override fun autoChangeUIState() {
        // 界面状态恢复默认状态
        actionsContainer.setPadding((35 * resources.displayMetrics.density).toInt(),
            actionsContainer.paddingTop,
            (35 * resources.displayMetrics.density).toInt(),
            actionsContainer.paddingBottom)

        rejectButton.visibility = View.GONE
        acceptButton.visibility = View.GONE
        muteOffButton.visibility = View.GONE
        muteOnButton.visibility = View.GONE
        speakerOffButton.visibility = View.GONE
        speakerOnButton.visibility = View.GONE

        acceptButtonSpace.visibility = View.GONE
        muteButtonSpace.visibility = View.GONE
        speakerButtonSpace.visibility = View.GONE

        when (curState) {
            CallingState.DIALING -> {

                // 正在呼叫
                rejectButton.visibility = View.VISIBLE
                muteButtonSpace.visibility = View.VISIBLE
                speakerButtonSpace.visibility = View.VISIBLE

                // The fixed text is used when callModel is null or has no dialing prompt.
                updateDetailText(callModel?.prompt_text_dialing
                    ?: "正在邀请对方进行语音通话")

                // The argument tells the shared handler whether this is the dialing side (false)
                // or the invited side (true).
                onDialingOrInviting(false)
            }
            CallingState.INVITED -> {

                // 被呼叫
                actionsContainer.setPadding((60 * resources.displayMetrics.density).toInt(),
                    actionsContainer.paddingTop,
                    (60 * resources.displayMetrics.density).toInt(),
                    actionsContainer.paddingBottom)

                rejectButton.visibility = View.VISIBLE
                acceptButton.visibility = View.VISIBLE
                acceptButtonSpace.visibility = View.VISIBLE

                updateDetailText(callModel?.prompt_text_inviting
                    ?: "邀请你进行语音通话")

                onDialingOrInviting(true)
            }
            CallingState.CALLING -> {

                // 通话中
                rejectButton.visibility = View.VISIBLE
                muteButtonSpace.visibility = View.VISIBLE
                speakerButtonSpace.visibility = View.VISIBLE

                // Exactly one button of each pair is shown, chosen by the current flag.
                if (isMuteOn) {
                    muteOnButton.visibility = View.VISIBLE
                } else {
                    muteOffButton.visibility = View.VISIBLE
                }
                if (isSpeakerOn) {
                    speakerOnButton.visibility = View.VISIBLE
                } else {
                    speakerOffButton.visibility = View.VISIBLE
                }

                updatePastTimeSeconds()

                onCalling()
            }
        }
    }

    override fun initContentView(savedInstanceState: Bundle?) {
        binding = ActivityMainVoiceCallBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // The base initData runs first, and only after it is isInvited read.
        if (super.isInvited) {
            this.onInvited()
        } else {
            this.onDialing()
        }
    }

    override fun initEvent() {
        // On each tick the value is stored in runningInt. During a call the elapsed time is shown;
        // in every other state the detail text is redrawn with no argument.
        autoSubscribe(appGlobalState.runningTimer, Consumer {
            Timber.d("timer ticked: $it")
            runningInt = it

            if (curState == CallingState.CALLING) {
                updatePastTimeSeconds()
            } else {
                updateDetailText()
            }

            // The device vibrates again on every tick for as long as the call stays unanswered.
            if (curState == CallingState.INVITED) {
                DeviceHelper.vibrate()
            }
        })
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        callUserInfoView = binding.callUserInfoView
        detailLabel = binding.detailText
        infoTextLabel = binding.infoText
        timeLabel = binding.timeText
        // The time label is hidden because the elapsed time is shown in the detail text instead.
        timeLabel.visibility = View.GONE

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

        // 同意
        acceptButton.setOnClickListener {

            doAccept()
        }

        // 拒绝
        rejectButton.setOnClickListener {

            doHangup()
        }

        // Both buttons of the mute pair call the same toggle, and doToggleMute swaps which one is
        // visible.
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

        autoChangeUIState()
    }

    override fun doAccept() {
        // Disabling the button blocks repeated taps until runMainAfter(2.0) enables it again.
        acceptButton.isEnabled = false
        super.doAccept()

        runMainAfter(2.0) {
            acceptButton.isEnabled = true
        }
    }

    override fun doToggleMute() {
        super.doToggleMute()

        // isMuteOn is read after the base toggle, so it decides which button of the pair is
        // visible.
        muteOffButton.visibility = if (!isMuteOn) View.VISIBLE else View.GONE
        muteOnButton.visibility = if (!isMuteOn) View.GONE else View.VISIBLE
    }

    override fun doToggleSpeaker() {
        super.doToggleSpeaker()

        speakerOffButton.visibility = if (!isSpeakerOn) View.VISIBLE else View.GONE
        speakerOnButton.visibility = if (!isSpeakerOn) View.GONE else View.VISIBLE
    }

    /**
     * Outside CALLING this method does nothing, so timer ticks cannot replace the dialing or
     * inviting prompt with an elapsed time.
     */
    fun updatePastTimeSeconds() {
        if (curState == CallingState.CALLING) {
            updateDetailText(callingPastTimeText)
        }
    }

}
