/*
 * Robolectric tests that drive voice and video calls through the app's screens while the other
 * seed users are logged in on calling devices created by the test. othersOnline logs in one device
 * per seed user and adds a proxy delegate that records every callback name in events and remembers
 * which device was invited; the tests then act as that device (accept, reject, call, hangup) and
 * poll with AppDriver.waitFor. The server's calls map is read by reflection, and lastCall, the
 * entry with the highest key, shows which call action and reason the app reported last. The @After
 * method logs every device out and clears the shared instance so each test starts fresh.
 */
package naren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;


import com.soldalio.naren.MainActivity;
import com.soldalio.naren.R;
import com.soldalio.naren.ui.activity.call.CallingState;
import com.soldalio.naren.ui.activity.call.MainVideoCallActivity;
import com.soldalio.naren.ui.activity.call.MainVoiceCallActivity;
import com.soldalio.naren.ui.fragment.explore.ExploreFragment;
import com.tencent.liteav.trtccalling.model.TRTCCalling;
import com.tencent.liteav.trtccalling.model.TRTCCallingDelegate;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import naren.server.NarenServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Voice calls through the TRTC stand-in, from the app's screens, each step reported to the API replacement. */
@RunWith(RobolectricTestRunner.class)
public class CallTest extends AppJobTest {
    /** Devices of the other seed users, each with the SDK events it got. */
    final List<TRTCCalling> others = new ArrayList<>();
    /**
     * A synchronized list, because delegate callbacks may add to it on other threads while the
     * test thread reads it.
     */
    final List<String> events = Collections.synchronizedList(new ArrayList<>());
    /**
     * Set by whichever device receives onInvited, the last one winning; it stays null until an
     * invite arrives.
     */
    TRTCCalling invited;

    @After
    public void freeTheStandIn() throws Exception {
        for (TRTCCalling other : others) other.logout(null);
        // The shared static instance is reached by reflection, logged out through its own class's
        // logout method and then set to null, so the next test builds a new one.
        Field shared = TRTCCalling.class.getDeclaredField("shared");
        shared.setAccessible(true);
        shared.get(null).getClass().getMethod("logout", TRTCCalling.ActionCallBack.class).invoke(shared.get(null), (Object) null);
        shared.set(null, null);
    }

    /** Every other seed user is online on a device of its own. */
    void othersOnline(String me) {
        // i = 3 gives the phone number ending in 03; the logged-in user's own number is skipped,
        // so 11 devices go online.
        for (int i = 1; i <= 12; i++) {
            String phone = String.format("139000000%02d", i);
            if (phone.equals(me)) continue;
            TRTCCalling device = new TRTCCalling();
            device.login(0, String.valueOf(userId(phone)), "", null);
            // Every delegate callback goes through this handler, which records the method's name
            // and returns null.
            device.addDelegate((TRTCCallingDelegate) Proxy.newProxyInstance(getClass().getClassLoader(),
                    new Class<?>[]{TRTCCallingDelegate.class}, (p, m, args) -> {
                        if (m.getName().equals("onInvited")) invited = device;
                        events.add(m.getName());
                        return null;
                    }));
            others.add(device);
        }
    }

    static int userId(String phone) {
        try {
            // The user id is read as a Number and converted to int whatever its boxed type; any
            // failure becomes an AssertionError, so callers and lambdas need no checked
            // exceptions.
            return ((Number) AppDriver.server().userByPhone(phone).get("user_id")).intValue();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @SuppressWarnings("unchecked")
    static Map<Integer, Map<String, Object>> calls() throws Exception {
        Field f = NarenServer.class.getDeclaredField("calls");
        f.setAccessible(true);
        return (Map<Integer, Map<String, Object>>) f.get(AppDriver.server());
    }

    /** The call the replacement stored last. */
    static Map<String, Object> lastCall() throws Exception {
        Map<Integer, Map<String, Object>> calls = calls();
        synchronized (AppDriver.server()) {
            // Reads under the server's monitor, the same one the test holds while editing
            // relations; the highest key counts as the latest call, and an empty map gives an
            // empty result, so callIs returns false.
            return calls.isEmpty() ? Collections.emptyMap() : calls.get(Collections.max(calls.keySet()));
        }
    }

    static boolean callIs(String action, String reason) {
        try {
            Map<String, Object> call = lastCall();
            // A null reason matches any reason, so callIs("hangup", null) holds for every hangup.
            return action.equals(call.get("call_action")) && (reason == null || reason.equals(call.get("call_reason")));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    int callsBefore;

    MainVoiceCallActivity randomCall(String me) throws Exception {
        MainActivity main = (MainActivity) AppDriver.login(me);
        othersOnline(me);
        // Counted before the requests, so a test can compare how many calls were added.
        callsBefore = calls().size();
        ExploreFragment explore = AppDriver.fragment(main.getSupportFragmentManager(), ExploreFragment.class);
        explore.requestRandomCall("voice_call");
        explore.requestRandomCall("voice_call"); // a second tap while the first is asked calls no one else
        MainVoiceCallActivity call = AppDriver.nextOf(MainVoiceCallActivity.class, 15000);
        assertNotNull(call);
        assertEquals(CallingState.DIALING, call.getCurState());
        // Waits for both sides: a device has received the invite and the server has recorded the
        // call as starting.
        assertTrue(AppDriver.waitFor(() -> invited != null && callIs("starting", null), 15000));
        return call;
    }

    @Test
    public void randomVoiceCallIsAcceptedTogglesAndHangsUp() throws Exception {
        MainVoiceCallActivity call = randomCall("13900000009");
        invited.accept();
        assertTrue(AppDriver.waitFor(() -> call.getCurState() == CallingState.CALLING && callIs("active", null), 15000));
        assertTrue("no new-message alert during a call",
                !com.soldalio.naren.core.CoreApplication.Companion.getInstance().userManager.isAllowNewMessageAlert());
        AppDriver.tap(call, R.id.muteOffButton);
        assertTrue(call.isMuteOn() && call.findViewById(R.id.muteOnButton).getVisibility() == View.VISIBLE);
        AppDriver.tap(call, R.id.speakerOnButton);
        assertTrue(!call.isSpeakerOn() && call.findViewById(R.id.speakerOffButton).getVisibility() == View.VISIBLE);
        AppDriver.tap(call, R.id.rejectButton);
        assertTrue(AppDriver.waitFor(() -> call.isFinishing() && callIs("hangup", "hangup") && events.contains("onCallEnd"), 15000));
        assertEquals(callsBefore + 1, calls().size()); // the second tap's request was never sent
    }

    @Test
    public void aRefusedDialEnds() throws Exception {
        MainVoiceCallActivity call = randomCall("13900000010");
        // When the callee refuses, the app must report a hangup with reason "rejected" and close
        // the screen.
        invited.reject();
        assertTrue(AppDriver.waitFor(() -> call.isFinishing() && callIs("hangup", "rejected"), 15000));
    }

    @Test
    public void hangingUpWhileDialingCancels() throws Exception {
        MainVoiceCallActivity call = randomCall("13900000012");
        // Hanging up before the callee answers must be reported as a cancel, and the callee's
        // device must get onCallingCancel.
        AppDriver.tap(call, R.id.rejectButton);
        assertTrue(AppDriver.waitFor(() -> call.isFinishing() && callIs("hangup", "cancel") && events.contains("onCallingCancel"), 15000));
    }

    @Test
    public void theServerEndsACallOnceTheMatchIsBroken() throws Exception {
        MainVoiceCallActivity call = randomCall("13900000008");
        Map<String, Object> dialed = lastCall();
        synchronized (AppDriver.server()) { // the callee breaks the match while it rings
            // A relation counts when its two ends are the caller and callee in either order, since
            // Set equality ignores order.
            for (Object rel : ((Map<?, ?>) ChatTest.get(AppDriver.server(), "relations")).values())
                if (java.util.Set.of(ChatTest.field(rel, "a"), ChatTest.field(rel, "b")).equals(java.util.Set.of(dialed.get("caller_id"), dialed.get("callee_id"))))
                    ChatTest.set(rel, "broken", true);
        }
        invited.accept();
        // The screen must close after the server-hangup toast, the app must report a hangup, and
        // the server must record "unmatched" as the end reason.
        assertTrue(AppDriver.waitFor(() -> call.isFinishing() && org.robolectric.shadows.ShadowToast.showedToast("服务器挂断通话...")
                && callIs("hangup", "hangup") && "unmatched".equals(dialed.get("end_reason")), 15000));
    }

    @Test
    public void aVideoCallFromAChatUnlocksAndDials() throws Exception {
        // The ChatTest helpers used below read this server.
        ChatTest.server = AppDriver.server();
        // the system creates the manifest's providers at the app's start; Robolectric only on a query: Picasso's, as a device would
        org.robolectric.Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class, "com.soldalio.naren.com.squareup.picasso");
        ChatTest.relate("13900000007", "13900000006", "视频聊聊？", 1);
        android.app.Activity chat = ChatTest.conversation("13900000007", "许诺").requireActivity();
        othersOnline("13900000007");
        AppDriver.tap(chat, R.id.buttonChatVoice); // the chat's call button opens the plus card
        View video = AppDriver.withText(chat, "视频通话");
        while (!video.hasOnClickListeners()) video = (View) video.getParent();
        video.performClick();
        assertTrue(ChatTest.until(() -> AppDriver.withText(chat, "解锁") != null, 10000)); // the video call's gate: 30 diamonds
        AppDriver.tapText(chat, "解锁");
        MainVideoCallActivity call = AppDriver.nextOf(MainVideoCallActivity.class, 15000);
        assertNotNull(call);
        assertEquals(CallingState.DIALING, call.getCurState());
        assertTrue(AppDriver.waitFor(() -> invited != null && callIs("starting", null), 15000));
        // The server must record a video call made to the chat partner, and the caller's diamonds
        // must stand at 70 after the unlock.
        assertEquals("video", lastCall().get("call_type"));
        assertEquals(userId("13900000006"), lastCall().get("callee_id"));
        assertEquals(70, ChatTest.get(ChatTest.user("13900000007"), "diamonds"));
    }

    @Test
    public void anIncomingInviteOpensTheInvitedScreenWhichAcceptsAndThenRejectsTheNext() throws Exception {
        String me = "13900000011";
        AppDriver.login(me);
        othersOnline(me);
        TRTCCalling caller = others.get(0);
        // The first other device calls the logged-in user, which must open the call screen in the
        // INVITED state.
        caller.call(String.valueOf(userId(me)), TRTCCalling.TYPE_AUDIO_CALL);
        MainVoiceCallActivity call = AppDriver.nextOf(MainVoiceCallActivity.class, 15000);
        assertNotNull(call);
        assertTrue(AppDriver.waitFor(() -> call.getCurState() == CallingState.INVITED, 10000));
        assertTrue(AppDriver.waitFor(() -> call.detailLabel.getText().toString().startsWith("林夕 邀请你语音通话"), 15000)); // the caller
        AppDriver.tap(call, R.id.acceptButton);
        assertTrue(AppDriver.waitFor(() -> call.getCurState() == CallingState.CALLING && events.contains("onUserEnter"), 15000));
        // Waits for one timer tick so that the label shows talk time; the pattern then accepts
        // 00:01 or 00:02, which allows one tick of slack.
        assertTrue(AppDriver.waitFor(() -> call.getCallingSeconds() > 0, 15000)); // a tick after the answer
        assertTrue("talk time from the answer: " + call.detailLabel.getText(), call.detailLabel.getText().toString().matches("00:0[12]"));
        caller.hangup();
        assertTrue(AppDriver.waitFor(() -> call.isFinishing(), 15000));

        // A second call from the same device after the first one ended; rejecting it must be
        // reported with reason "reject", and the caller's device must get onReject.
        caller.call(String.valueOf(userId(me)), TRTCCalling.TYPE_AUDIO_CALL);
        MainVoiceCallActivity next = AppDriver.nextOf(MainVoiceCallActivity.class, 15000);
        AppDriver.tap(next, R.id.rejectButton);
        assertTrue(AppDriver.waitFor(() -> next.isFinishing() && callIs("hangup", "reject") && events.contains("onReject"), 15000));
    }
}
