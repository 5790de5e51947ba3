/*
 * Drives phone-and-code login and onboarding under Robolectric, checking both the screens shown
 * and what the server stores for the user. Each onboarding step is filled in and confirmed with
 * button2, and the next screen is taken from AppDriver.nextOf or nextScreen. restart relaunches
 * from the splash screen to check where a stored session resumes. The choose helpers find a tap
 * target by text, because the shown text is often not the view holding the listener.
 */
package naren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.common.AuthManager2;
import app.common.KeyValueStore;

import com.soldalio.naren.MainActivity;
import com.soldalio.naren.R;
import com.soldalio.naren.core.CoreApplication;
import com.soldalio.naren.ui.activity.SplashActivity;
import com.soldalio.naren.ui.activity.auth.LoginPhoneActivity;
import com.soldalio.naren.ui.activity.auth.LoginPhoneCodeActivity;
import com.soldalio.naren.ui.activity.profile.EnableNotificationActivity;
import com.soldalio.naren.ui.activity.profile.GenderBirthdayActivity;
import com.soldalio.naren.ui.activity.profile.IndustryActivity;
import com.soldalio.naren.ui.activity.profile.LocationActivity;
import com.soldalio.naren.ui.activity.profile.UsePurposeActivity;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Phone and SMS-code login, then onboarding in the order the API replacement names the steps. */
@RunWith(RobolectricTestRunner.class)
public class LoginOnboardingTest extends AppJobTest {
    /** Taps the shown item with this text where it listens (a row whose inner text has no listener). */
    static void choose(Activity a, String text) {
        // Looks the view up by its text, then taps it through the rules of choose(View).
        choose(AppDriver.withText(a, text));
    }

    /** Taps a view where it listens: itself or the nearest parent with a listener, else the first inner one. */
    static void choose(View v) {
        // Walks up from the view to the nearest ancestor with a click listener; when none has one,
        // it goes down into v for the first descendant that listens.
        View at = v;
        while (at != null && !at.hasOnClickListeners()) at = at.getParent() instanceof View ? (View) at.getParent() : null;
        (at != null ? at : inner(v)).performClick();
        AppDriver.waitFor(() -> true, 0);
    }

    /**
     * Returns the first RecyclerView found depth-first, or null when there is none.
     */
    private static RecyclerView list(View v) {
        if (v instanceof RecyclerView) return (RecyclerView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            RecyclerView in = list(((ViewGroup) v).getChildAt(i));
            if (in != null) return in;
        }
        return null;
    }

    private static View inner(View v) {
        // A view that listens, or has no children, is returned as is. Otherwise the first child
        // whose subtree yields a listening view wins, and v is returned when none does.
        if (v.hasOnClickListeners() || !(v instanceof ViewGroup)) return v;
        for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View in = inner(((ViewGroup) v).getChildAt(i));
            if (in.hasOnClickListeners()) return in;
        }
        return v;
    }

    /** Restarts the app from its launcher and returns the first screen past the splash. */
    static Activity restart() {
        AppDriver.launch(SplashActivity.class);
        // Returns the first screen opened within 5 s after the splash screen, or what nextScreen
        // gives on a timeout.
        return AppDriver.nextScreen(5000);
    }

    /** A new user logged in and taken through every onboarding step with the first choices; returns MainActivity. */
    static MainActivity onboarded(String phone) throws Exception {
        Activity step = AppDriver.login(phone);
        // Every step takes its first listed choice, with a birthday of 1990, month 1, day 1.
        choose(step, "找个人聊聊天");
        AppDriver.tap(step, R.id.button2);
        step = AppDriver.nextOf(IndustryActivity.class, 15000);
        choose(step, "互联网");
        AppDriver.tap(step, R.id.button2);
        step = AppDriver.nextOf(GenderBirthdayActivity.class, 15000);
        choose(step, "男");
        AppDriver.type(step, R.id.editText, "1990");
        AppDriver.type(step, R.id.editText2, "1");
        AppDriver.type(step, R.id.editText3, "1");
        AppDriver.tap(step, R.id.button2);
        Activity location = AppDriver.nextOf(LocationActivity.class, 15000);
        // The location step's button stays disabled until a position has been picked.
        assertTrue(AppDriver.waitFor(() -> location.findViewById(R.id.button2).isEnabled(), 15000));
        AppDriver.tap(location, R.id.button2);
        return AppDriver.nextOf(MainActivity.class, 15000);
    }

    @Test
    public void phoneAndCodeLogInStoreTheSessionAndARestartSkipsLogin() throws Exception {
        String phone = "13700000102";
        // Taps the splash screen's next button, since no session is stored yet.
        AppDriver.tap(restart(), R.id.nextButton);
        Activity login = AppDriver.nextOf(LoginPhoneActivity.class, 15000);
        AppDriver.tapText(login, "同意");
        // A short number is refused with a toast before any code is sent.
        AppDriver.type(login, R.id.editText, "13700");
        AppDriver.tap(login, R.id.button2);
        assertEquals("请输入正确手机号", ShadowToast.getTextOfLatestToast());
        AppDriver.type(login, R.id.editText, phone);
        AppDriver.tap(login, R.id.button2);
        // The confirmation dialog must repeat the full number.
        assertTrue(AppDriver.texts(login).toString(), AppDriver.texts(login).contains(phone));
        AppDriver.tapText(login, "确认");
        Activity code = AppDriver.nextOf(LoginPhoneCodeActivity.class, 15000);
        String sent = AppDriver.server().pendingCode(phone);
        assertNotNull(sent);

        // Types whichever of the two six-digit strings differs from the code the server sent, so
        // this code is always wrong.
        AppDriver.type(code, R.id.editTextCode, sent.equals("000000") ? "111111" : "000000");
        AppDriver.tap(code, R.id.button2);
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(code).contains("验证码错误"), 15000));
        assertTrue(AppDriver.texts(code).contains("已发送至 " + phone));
        // A wrong code stores no session token and creates no user on the server.
        assertNull(KeyValueStore.instance.getString("naren_auth_ticket_token", null));
        assertNull(AppDriver.server().userByPhone(phone));

        AppDriver.type(code, R.id.editTextCode, sent);
        AppDriver.tap(code, R.id.button2);
        // The right code stores the token and the masked number, and leads to the first onboarding
        // step because the new user's profile is incomplete.
        assertTrue(AppDriver.nextScreen(5000) instanceof UsePurposeActivity);
        assertNotNull(KeyValueStore.instance.getString("naren_auth_ticket_token", null));
        assertEquals("137****0102", KeyValueStore.instance.getString("naren_mask_phone_number", null));
        Map<String, Object> user = AppDriver.server().userByPhone(phone);
        assertEquals(false, user.get("is_full_info"));
        assertEquals(user.get("user_id"), CoreApplication.instance.getAuthManager().loadAuthUserModel().getUser_id());

        // With a session stored, a restart skips login and reopens the pending step.
        assertTrue(restart() instanceof UsePurposeActivity);
    }

    @Test
    public void onboardingStoresEachStepAndARestartResumesThePendingOne() throws Exception {
        String phone = "13700000103";
        Activity step = AppDriver.login(phone);
        choose(step, "认真找对象");
        AppDriver.tap(step, R.id.button2);
        step = AppDriver.nextScreen(5000);
        assertTrue(step instanceof IndustryActivity);
        // Each step is saved to the server as soon as it is confirmed, not at the end of
        // onboarding.
        assertEquals("认真找对象", AppDriver.server().userByPhone(phone).get("use_purpose_text"));

        // A restart resumes at the step after the last saved one.
        step = restart();
        assertTrue(step instanceof IndustryActivity);
        choose(step, "设计");
        AppDriver.tap(step, R.id.button2);
        step = AppDriver.nextScreen(5000);
        assertTrue(step instanceof GenderBirthdayActivity);
        choose(step, "女");
        AppDriver.type(step, R.id.editText, "1996");
        AppDriver.type(step, R.id.editText2, "3");
        AppDriver.type(step, R.id.editText3, "8");
        AppDriver.tap(step, R.id.button2);
        Activity location = AppDriver.nextScreen(5000);
        assertTrue(location instanceof LocationActivity);
        Map<String, Object> user = AppDriver.server().userByPhone(phone);
        assertEquals("设计", user.get("industry_text"));
        assertEquals("female", user.get("gender"));
        // Year, month and day are joined with zero padding: 1996, 3 and 8 give "1996-03-08".
        assertEquals("1996-03-08", user.get("birthday"));

        // the location stand-in's position (北京) is picked at once; the picker changes it
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(location).contains("北京"), 15000));
        AppDriver.tap(location, R.id.infoRow1);
        // The city list sits in the latest alert dialog; laying it out 4000 pixels tall binds
        // every row, so the loop below can read each one.
        RecyclerView cities = list(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView());
        cities.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        cities.layout(0, 0, 480, 4000);
        for (int i = 0; i < cities.getAdapter().getItemCount(); i++) {
            View row = cities.findViewHolderForAdapterPosition(i).itemView;
            if ("上海".equals(((TextView) row).getText().toString())) { row.performClick(); break; }
        }
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(location).contains("上海"), 15000));
        AppDriver.tap(location, R.id.button2);
        assertTrue(AppDriver.nextScreen(5000) instanceof MainActivity);
        user = AppDriver.server().userByPhone(phone);
        assertEquals("上海", user.get("city"));
        // Saving the location completes the profile, so the next restart opens the main screen.
        assertEquals(true, user.get("is_full_info"));
        assertTrue(restart() instanceof MainActivity);
    }

    @Test
    public void eachServerScreenOpensItsStepAnUnknownOneIsRefusedAndTheNoticeScreenLeadsToMain() throws Exception {
        AppDriver.login("13700000109");
        AuthManager2 auth = CoreApplication.instance.getAuthManager();
        // Each entry holds the server's next-step name, its payload as JSON, and the simple class
        // name of the activity expected to open.
        String[][] routes = {{"use_purpose", "{\"use_purpose_list\":[{\"text\":\"甲\",\"value\":1}]}", "UsePurposeActivity"},
                {"industry", "{\"industry_list\":[{\"text\":\"甲\",\"value\":1}]}", "IndustryActivity"},
                {"gender_birthday", "{}", "GenderBirthdayActivity"}, {"location", "{}", "LocationActivity"},
                {"main", "{}", "MainActivity"}};
        for (String[] r : routes) {
            // Drains queued activities so that nextScreen sees only the one this route opens.
            while (AppDriver.next() != null) { }
            assertTrue(r[0], auth.navigateToNextScreen(r[0], app.common.JsonManager.deserialize(r[1])));
            AppDriver.waitFor(() -> true, 0);
            Activity opened = AppDriver.nextScreen(2000);
            assertEquals(r[0], r[2], opened == null ? null : opened.getClass().getSimpleName());
        }
        // An industry step whose payload has no industry list is not handled and returns false.
        assertFalse(auth.navigateToNextScreen("industry", app.common.JsonManager.deserialize("{}")));
        // An unknown step name still returns true, but only shows a toast.
        assertTrue(auth.navigateToNextScreen("vip_only", app.common.JsonManager.deserialize("{}")));
        assertEquals("当前账号不支持登录", ShadowToast.getTextOfLatestToast());

        Activity notice = AppDriver.launch(EnableNotificationActivity.class);
        // The notification screen opens with button4 disabled; button3 leads on to the main
        // screen.
        assertFalse(notice.findViewById(R.id.button4).isEnabled());
        AppDriver.tap(notice, R.id.button3);
        assertTrue(AppDriver.nextScreen(5000) instanceof MainActivity);
    }
}
