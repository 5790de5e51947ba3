package com.soldalio.naren.ui.activity.call

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import app.common.CallType
import app.common.JsonManager
import app.common.SoundManager
import app.common.TrtcManager
import app.common.UserManager
import app.foundation.AppGlobalState
import com.soldalio.naren.model.UserCallModel
import com.soldalio.naren.model.UserModel
import com.soldalio.naren.ui.widget.call.CallUserInfoView
import com.tencent.liteav.trtccalling.model.TRTCCalling
import com.tencent.liteav.trtccalling.model.TRTCCallingDelegate
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The base of the voice and video call screens. It reads the call from the extras (type, sponsor,
 * target user, call model, whether this side was invited), drives the call through TRTCCalling and
 * moves between the states DIALING / INVITED / CALLING; each change of state is reported to the
 * server through UserManager.updateUserCallToServer. The subclasses lay out the buttons for each
 * state in autoChangeUIState() and feed the app timer's ticks into runningInt.
 */
@AndroidEntryPoint
abstract class CommonCallActivity : Hilt_CommonCallActivity(), TRTCCallingDelegate {

    @Inject
    lateinit var appGlobalState: AppGlobalState

    @Inject
    lateinit var trtcManager: TrtcManager

    @Inject
    lateinit var userManager: UserManager

    @Inject
    lateinit var soundManager: SoundManager

    /**
     * Read from trtcManager on every access instead of being kept here.
     */
    val mTRTCCalling: TRTCCalling
        get() = trtcManager.trtcCalling

    var callType: CallType = CallType.VOICE
    var isInvited: Boolean = false
    var sponsor: UserModel? = null
    var targetUser: UserModel? = null
    var callModel: UserCallModel? = null

    /** The signed-in side of the call. */
    val currentUser: UserModel?
        get() = if (isInvited) targetUser else sponsor

    /** The other side of the call. */
    val mainTargetUser: UserModel?
        get() = if (isInvited) sponsor else targetUser

    /**
     * Starts as DIALING. An invited screen must reach INVITED through onInvited before doAccept
     * will act.
     */
    var curState: CallingState = CallingState.DIALING

    var isMuteOn: Boolean = false
    var isSpeakerOn: Boolean = true

    lateinit var callUserInfoView: CallUserInfoView
    lateinit var detailLabel: TextView
    lateinit var infoTextLabel: TextView
    lateinit var timeLabel: TextView
    lateinit var actionsContainer: LinearLayout

    /** The calling seconds after which the call ends by itself (0: never); the server may raise it. */
    var autoEndCallingAfterSeconds: Int = 0

    /**
     * Null until the call is answered and then set once, so callingSeconds stays 0 while ringing.
     */
    private var callingStartInt: Int? = null
    private var detailText: String = ""
    /**
     * Makes endCall run once: the first hangup, reject or ending callback reports and finishes,
     * and later ones return early.
     */
    private var isEnded = false

    /** The app timer's tick count, set by the subclasses on every tick. */
    var runningInt: Int = 0
        set(value) {
            field = value
            // Every tick re-checks the automatic end.
            checkAutoEnd()
        }

    /**
     * Example: answered at tick 100 and now at tick 175 gives 75, shown as 01:15.
     */
    val callingSeconds: Int
        get() = callingStartInt?.let { runningInt - it } ?: 0

    /** The time talked so far, as mm:ss. */
    val callingPastTimeText: String
        get() = String.format("%02d:%02d", callingSeconds / 60, callingSeconds % 60)

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // A missing or non-CallType extra falls back to VOICE. A missing user or call extra leaves
        // that field null.
        callType = intent.getSerializableExtra("EXTRA_DATA_CALL_TYPE") as? CallType ?: CallType.VOICE
        isInvited = intent.getBooleanExtra("EXTRA_DATA_IS_INVITED", false)
        sponsor = fromJson(intent.getStringExtra("EXTRA_DATA_SPONSOR"), UserModel::class.java)
        targetUser = fromJson(intent.getStringExtra("EXTRA_DATA_TARGET_USER"), UserModel::class.java)
        callModel = fromJson(intent.getStringExtra("EXTRA_DATA_CALL_MODEL"), UserCallModel::class.java)
        // The subclass must have assigned callUserInfoView by now, since reading an unset lateinit
        // throws. With no other user, nothing is shown.
        mainTargetUser?.let { callUserInfoView.populate(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both registrations are undone in onDestroy.
        trtcManager.setCallActivity(this)
        mTRTCCalling.addDelegate(this)
    }

    override fun onDestroy() {
        mTRTCCalling.removeDelegate(this)
        // Cleared only if this screen is still the registered one, so a screen that registered
        // later is not dropped.
        if (trtcManager.getCallActivity() === this) {
            trtcManager.setCallActivity(null)
        }
        soundManager.stopAll()
        super.onDestroy()
    }

    /**
     * A null extra gives null without parsing.
     */
    private fun <T> fromJson(json: String?, type: Class<T>): T? =
        json?.let { JsonManager.moshi.adapter(type).fromJson(it) }

    /** Lays out the screen for curState; the subclasses show their buttons here. */
    open fun autoChangeUIState() {}

    fun onDialing() {
        changeState(CallingState.DIALING)
    }

    fun onInvited() {
        changeState(CallingState.INVITED)
    }

    /** Called by autoChangeUIState when the call is answered: the talk time starts. */
    fun onCalling() {
        soundManager.stopAll()
        // The ring tone stops on every call. The start tick is taken and "active" is reported only
        // the first time.
        if (callingStartInt == null) {
            runningInt = appGlobalState.getAppTimerInt() // the app timer's count now: the screen's first tick may not have come
            callingStartInt = runningInt
            reportCall("active", null)
        }
    }

    /** Called by autoChangeUIState while ringing; the ring tone plays on both sides. */
    fun onDialingOrInviting(isInviting: Boolean) {
        soundManager.playSoundCalling()
    }

    private fun changeState(state: CallingState) {
        curState = state
        // Before the subclass has built actionsContainer, a change only records curState and
        // leaves the layout alone.
        if (::actionsContainer.isInitialized) {
            autoChangeUIState()
        }
    }

    fun updateDetailText(text: String) {
        detailText = text
        detailLabel.text = text
    }

    /** Refreshes the detail text on a tick while ringing: one to three trailing dots. */
    fun updateDetailText() {
        // Example: tick 7 gives 7 % 3 + 1 = 2 dots. The count cycles 1, 2, 3.
        detailLabel.text = detailText + ".".repeat(runningInt % 3 + 1)
    }

    private fun checkAutoEnd() {
        // With a limit of 60 and the call answered at tick 100, the hangup comes at tick 160. A
        // limit of 0 never ends the call.
        if (curState == CallingState.CALLING && autoEndCallingAfterSeconds > 0 && callingSeconds >= autoEndCallingAfterSeconds) {
            doHangup()
        }
    }

    open fun doAccept() {
        // Accepting is only possible from INVITED; any other state ignores the tap.
        if (curState != CallingState.INVITED) return
        mTRTCCalling.accept()
        changeState(CallingState.CALLING)
    }

    /** Ends the call from this side: rejects an invite, cancels a dial, hangs up a talk. */
    open fun doHangup() {
        if (isEnded) return
        // The reason follows the state: INVITED is a reject, CALLING a hangup and DIALING a
        // cancel.
        if (curState == CallingState.INVITED) {
            mTRTCCalling.reject()
            endCall("reject")
        } else {
            mTRTCCalling.hangup()
            endCall(if (curState == CallingState.CALLING) "hangup" else "cancel")
        }
    }

    open fun doToggleMute() {
        isMuteOn = !isMuteOn
        mTRTCCalling.setMicMute(isMuteOn)
    }

    open fun doToggleSpeaker() {
        isSpeakerOn = !isSpeakerOn
        mTRTCCalling.setHandsFree(isSpeakerOn)
    }

    open fun onCallUserEnter(userId: String) {}

    open fun onCallUserVideoAvailable(userId: String, isVideoAvailable: Boolean) {}

    private fun endCall(reason: String) {
        if (isEnded) return
        // Set first, so any end that arrives during the steps below returns at once.
        isEnded = true
        soundManager.stopAll()
        trtcManager.setCalling(false)
        reportCall("hangup", reason)
        finish()
    }

    private fun reportCall(action: String, reason: String?) {
        // Without both user ids, nothing is reported.
        val me = currentUser?.user_id ?: return
        val other = mainTargetUser?.user_id ?: return
        UserManager.`updateUserCallToServer$default`(userManager, callModel?.user_call_id, me, other, callType, action, reason,
            isInvited, null, null, 0)
    }

    // region TRTCCallingDelegate

    override fun onError(code: Int, msg: String?) {}

    override fun onInvited(sponsor: String?, userIdList: List<String>?, isFromGroup: Boolean, callType: Int) {}

    override fun onGroupCallInviteeListUpdate(userIdList: List<String>?) {}

    override fun onUserEnter(userId: String) {
        // The delegate callbacks change the screen, so each one is posted to the UI thread.
        runOnUiThread {
            // The other side entering means the call is answered, even if no accept ran on this
            // side.
            if (curState != CallingState.CALLING) {
                changeState(CallingState.CALLING)
            }
            onCallUserEnter(userId)
        }
    }

    override fun onUserLeave(userId: String?) {
        // Each ending callback passes its own reason. Only the first reaches the server, because
        // isEnded drops the rest.
        runOnUiThread { endCall("hangup") }
    }

    override fun onReject(userId: String?) {
        runOnUiThread { endCall("rejected") }
    }

    override fun onNoResp(userId: String?) {
        runOnUiThread { endCall("no_response") }
    }

    override fun onLineBusy(userId: String?) {
        runOnUiThread { endCall("busy") }
    }

    override fun onCallingCancel() {
        runOnUiThread { endCall("cancelled") }
    }

    override fun onCallingTimeout() {
        runOnUiThread { endCall("timeout") }
    }

    override fun onCallEnd() {
        runOnUiThread { endCall("hangup") }
    }

    override fun onUserVideoAvailable(userId: String, isVideoAvailable: Boolean) {
        runOnUiThread { onCallUserVideoAvailable(userId, isVideoAvailable) }
    }

    override fun onUserAudioAvailable(userId: String?, isAudioAvailable: Boolean) {}

    override fun onUserVoiceVolume(volumeMap: Map<String, Int>?) {}

    // endregion
}
