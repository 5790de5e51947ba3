/*
 * Robolectric tests that log in through AppDriver against the in-process NarenServer and check
 * notification lists, tab badges, screen timing, event and location uploads, badge change
 * detection and the new-message alert. Reflection helpers reach the server's package-private
 * state: stored reads a field, user maps a phone to the stored user object, and notifyUser and
 * serverStep call private server methods while synchronized on the server instance. Each test
 * seeds server state this way, then drives the UI or AppGlobalState and polls with waitFor or
 * until until the app reflects the change.
 */
package naren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;


import com.soldalio.naren.MainActivity;
import com.soldalio.naren.R;
import com.soldalio.naren.model.UserBadgeModel;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

import naren.server.NarenServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Notifications, tab badges, app events and location, from the start, against the API replacement. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest extends AppJobTest {
    /** What the replacement stored under this field name (its state is package-private). */
    static Object stored(String field) throws Exception {
        // getDeclaredField finds only fields declared on NarenServer itself, and setAccessible
        // lifts the package-private access check.
        Field f = NarenServer.class.getDeclaredField(field);
        f.setAccessible(true);
        return f.get(AppDriver.server());
    }

    /** The replacement notifies a user, as it does when someone stars or unlocks them. */
    static void notifyUser(String phone, String text) throws Exception {
        // The phone becomes a numeric id through the public userByPhone map; the int is boxed to
        // Integer, so the users map must be keyed by Integer or get returns null.
        int id = ((Number) AppDriver.server().userByPhone(phone).get("user_id")).intValue();
        Object user = ((Map<?, ?>) stored("users")).get(id);
        // The private notify overload is looked up by the user object's runtime class, which must
        // match its declared parameter type exactly.
        Method notify = NarenServer.class.getDeclaredMethod("notify", user.getClass(), String.class);
        notify.setAccessible(true);
        // Synchronizing on the server instance keeps this call from interleaving with other code
        // locked on the same object.
        synchronized (AppDriver.server()) {
            notify.invoke(AppDriver.server(), user, text);
        }
    }

    /**
     * Same phone-to-id-to-stored-user lookup as notifyUser, returning null when the users map has
     * no entry for that id.
     */
    static Object user(String phone) throws Exception {
        return ((Map<?, ?>) stored("users")).get(((Number) AppDriver.server().userByPhone(phone).get("user_id")).intValue());
    }

    /** Runs one of the replacement's own steps (relations, messages) by name. */
    static Object serverStep(String name, Object... args) throws Exception {
        // Methods are matched by name and argument count only, taking the first hit; args must fit
        // that method's parameter types or invoke throws IllegalArgumentException.
        for (Method m : NarenServer.class.getDeclaredMethods()) {
            if (m.getName().equals(name) && m.getParameterCount() == args.length) {
                m.setAccessible(true);
                synchronized (AppDriver.server()) {
                    return m.invoke(AppDriver.server(), args);
                }
            }
        }
        // No method of that name and arity fails the test, with the name as the message.
        throw new AssertionError(name);
    }

    /**
     * Only fields declared on the target's own class are found; an inherited field throws
     * NoSuchFieldException.
     */
    static void set(Object target, String field, Object value) throws Exception {
        Field f = target.getClass().getDeclaredField(field);
        f.setAccessible(true);
        f.set(target, value);
    }

    static boolean tabBadge(MainActivity main, int tab, int number) {
        com.google.android.material.badge.BadgeDrawable badge = main.bottomNavigation.getBadge(tab);
        // For 0 the check passes when the badge is absent or hidden; otherwise it must exist, be
        // visible and show exactly that count, so a visible badge of 2 fails a check for 1.
        return number == 0 ? badge == null || !badge.isVisible() : badge != null && badge.isVisible() && badge.getNumber() == number;
    }

    @Test
    public void notificationListShowsEmptyThenMarksReadAndTheTabBadgeFollows() throws Exception {
        MainActivity main = (MainActivity) AppDriver.login("13900000005");
        main.bottomNavigation.setSelectedItemId(R.id.tab_5);
        shadowOf(Looper.getMainLooper()).idle();
        AppDriver.tap(main, R.id.notificationButton);
        Activity list = AppDriver.nextScreen(5000);
        // A new account has no notifications, so opening the list shows the empty toast while the
        // screen title still appears.
        assertTrue(AppDriver.waitFor(() -> "空空如也".equals(String.valueOf(ShadowToast.getTextOfLatestToast())), 15000));
        assertTrue(AppDriver.texts(list).contains("通知"));

        // One server-side notification plus a manual badge fetch should put a count of 1 on tab_5.
        notifyUser("13900000005", "苏然 星标关注了你");
        main.appGlobalState.doFetchUserBadges();
        assertTrue(AppDriver.waitFor(() -> tabBadge(main, R.id.tab_5, 1), 15000));
        AppDriver.tap(main, R.id.notificationButton);
        Activity list2 = AppDriver.nextScreen(5000);
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(list2).contains("苏然 星标关注了你"), 15000));
        android.view.View row = AppDriver.withText(list2, "苏然 星标关注了你");
        while (row.findViewById(R.id.statusIconImageView) == null) row = (android.view.View) row.getParent();
        android.widget.ImageView status = row.findViewById(R.id.statusIconImageView);
        // The drawable is identified by the resource id it was created from, as the shadow records
        // it.
        assertEquals("unread when listed", R.drawable.icon_status_active, shadowOf(status.getDrawable()).getCreatedFromResId());
        // the list's own last-read report has reached the replacement, and no badge fetch begun before it is in flight
        Object me = user("13900000005");
        assertTrue(AppDriver.waitFor(() -> (Integer) ChatTest.field(me, "lastReadNotification") > 0 && !main.appGlobalState.fetchingData, 15000));
        // This fetch starts after the read report arrived, so its count reflects the read and the
        // badge must drop to hidden.
        main.appGlobalState.doFetchUserBadges();
        assertTrue(AppDriver.waitFor(() -> tabBadge(main, R.id.tab_5, 0), 15000));
    }

    @Test
    public void eventsAndLocationReachTheReplacement() throws Exception {
        MainActivity main = (MainActivity) AppDriver.login("13900000006");
        // a screen paused and resumed without a stop, as under a dialog, is timed again
        Map<String, ?> started = main.coreApplication.authManager.screenStartTimes;
        // Copying the keys before pausing leaves, after removeAll, just the screens whose start
        // time the pause removed; exactly one is expected.
        java.util.Set<String> screen = new java.util.HashSet<>(started.keySet());
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        screen.removeAll(started.keySet());
        assertEquals(1, screen.size());
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        assertTrue(started.keySet().containsAll(screen));
        assertTrue(AppDriver.waitFor(() -> {
            try {
                // Reflection failures inside the polled condition are rethrown as AssertionError,
                // failing the test rather than being swallowed.
                return !((List<?>) stored("events")).isEmpty() && !((List<?>) stored("locations")).isEmpty();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }, 15000));
    }

    @Test
    public void aNewBadgeNeedsAPositiveCountThatGrewOrMoved() throws Exception {
        MainActivity main = (MainActivity) AppDriver.login("13900000007");
        app.foundation.AppGlobalState state = main.appGlobalState;
        // the badges fetched on login have come, so no server badge lands between the ones sent here
        assertTrue(AppDriver.waitFor(() -> !state.fetchingData, 15000));
        // A one-element array lets the lambda increment a counter while the captured variable
        // stays effectively final.
        int[] effects = {0};
        state.badgeUpdates.subscribe(b -> effects[0]++);
        // Taking before after subscribing excludes anything delivered during subscribe.
        int before = effects[0];
        state.currentUserBadge.accept(badge(3, "t1"));
        assertEquals("a count that grew is new", before + 1, effects[0]);
        state.currentUserBadge.accept(badge(2, "t2"));
        assertEquals("fewer chats but a newer time is new", before + 2, effects[0]);
        state.currentUserBadge.accept(badge(2, "t2"));
        assertEquals("the same badge again is not", before + 2, effects[0]);
        state.currentUserBadge.accept(badge(0, "t3"));
        // A zero count with a newer time emits nothing, yet it still clears the tab_4 badge.
        assertEquals("a zero count with a new time is not", before + 2, effects[0]);
        assertTrue(AppDriver.waitFor(() -> tabBadge(main, R.id.tab_4, 0), 2000));
        // Count 1 at the same t3 is new because it is positive and grew from 0, so it both emits
        // and shows 1 on tab_4.
        state.currentUserBadge.accept(badge(1, "t3"));
        assertEquals(before + 3, effects[0]);
        assertTrue(AppDriver.waitFor(() -> tabBadge(main, R.id.tab_4, 1), 2000));
    }

    @Test
    public void aNewMessageAlertShowsOnceWithItsLoopingSoundWhichStopsWhenItCloses() throws Exception {
        AppDriver.login("13900000008");
        Object rel = serverStep("relationBetween", user("13900000002"), user("13900000008"), true);
        set(serverStep("addMessage", rel, user("13900000002"), "text"), "body", "在吗？");
        app.common.UserManager users = com.soldalio.naren.core.CoreApplication.Companion.getInstance().userManager;
        app.common.SoundManager sounds = com.soldalio.naren.core.CoreApplication.Companion.getInstance().getSoundManager();
        users.doFetchNewMessageAlert();
        // The top activity is captured once and searched below for the dialog's texts and its
        // reply button.
        Activity top = com.kongzue.dialogx.interfaces.BaseDialog.getTopActivity();
        assertTrue(AccountSettingsTest.until(() -> users.isNewMessageAlertShowing));
        assertTrue(AccountSettingsTest.until(() -> anyText(top.getWindow().getDecorView(), "在吗？") != null));
        assertEquals(1, sounds.players.size());
        // Repeat mode 1 is ExoPlayer's Player.REPEAT_MODE_ONE, so the alert sound loops until
        // stopped.
        assertEquals(1, sounds.players.values().iterator().next().getExoPlayer().getRepeatMode());
        android.view.View button = anyText(top.getWindow().getDecorView(), "回复");
        while (!button.hasOnClickListeners()) button = (android.view.View) button.getParent();
        button.performClick();
        assertTrue(AccountSettingsTest.until(() -> !users.isNewMessageAlertShowing && sounds.players.isEmpty()));
        android.content.Intent opened = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // String.valueOf turns a missing extra into "null", which fails the endsWith assertion.
        assertTrue("the alert's button opens the chat", String.valueOf(opened.getStringExtra("FRAGMENT_CLASS")).endsWith("ChatConversationFragment"));

        set(user("13900000008"), "lastAlerted", 0);
        users.doFetchNewMessageAlert();
        // The condition is never true, so this simply waits out the full second for the fetch to
        // settle.
        AppDriver.waitFor(() -> false, 1000);
        assertFalse("an alert id already shown is not shown again", users.isNewMessageAlertShowing);
    }

    /** The view showing this text, shown or still coming in (a dialog's enter animation). */
    static android.view.View anyText(android.view.View view, String text) {
        // Depth-first search in child order, returning the first match whatever its visibility;
        // contentEquals also matches styled CharSequence text.
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) return view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                android.view.View found = anyText(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Only the chat count and its update time are set, the two fields the badge change rule
     * compares.
     */
    static UserBadgeModel badge(int chats, String at) {
        UserBadgeModel b = new UserBadgeModel();
        b.setChats_count(chats);
        b.setChats_updated_at(at);
        return b;
    }
}
