/*
 * Exercises another user's profile screen end to end. Tests log in through AppDriver, open a
 * profile by tapping a row of explore or of the starred list, then check what the screens show and
 * what the shared server recorded. The server's private state (users by phone, users, views,
 * messages, stars, diamonds) is read and written by reflection through state and set, so tests can
 * seed balances and count records before and after an action. The helpers wait up to 15 seconds
 * through AppDriver.waitFor and lay lists out at 1080 by 1920 so their rows exist to be clicked.
 * They also look for dialogs on DialogX's top activity.
 */
package naren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.soldalio.naren.R;
import com.soldalio.naren.ui.activity.common.CommonFragmentActivity;
import com.soldalio.naren.ui.widget.user.UserProfileStarView;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Another user's profile ("那人主页") from explore and the starred list; its covers; its flash message. */
@RunWith(RobolectricTestRunner.class)
public class UserProfileTest extends AppJobTest {
    /** A field of the replacement's state (or of one of its records), read as the test's own look at what it stored. */
    @SuppressWarnings("unchecked")
    static <T> T state(Object owner, String field) throws Exception {
        // getDeclaredField looks only at the owner's own class and not at superclasses, so the
        // field must be declared there; setAccessible lets private fields be read.
        java.lang.reflect.Field f = owner.getClass().getDeclaredField(field);
        f.setAccessible(true);
        return (T) f.get(owner);
    }

    /** The replacement's record of the user with this phone. */
    static Object user(String phone) throws Exception {
        // Resolves the phone to an id first, then looks the record up by that id.
        Map<String, Integer> ids = state(AppDriver.server(), "userByPhone");
        Map<Integer, Object> users = state(AppDriver.server(), "users");
        return users.get(ids.get(phone));
    }

    /** Sets a field of the replacement's record of this user (the test's own setup). */
    static void set(String phone, String field, Object value) throws Exception {
        Object user = user(phone);
        // The field is looked up on the record's own class, so only fields declared there can be
        // set, and Field.set throws when the value does not fit the field's type.
        java.lang.reflect.Field f = user.getClass().getDeclaredField(field);
        f.setAccessible(true);
        f.set(user, value);
    }

    /**
     * Reads the current diamond balance straight from the server's record, so a test can compare
     * it before and after a purchase.
     */
    static int diamonds(String phone) throws Exception {
        return (Integer) state(user(phone), "diamonds");
    }

    /** Taps row `position` of the screen's list once it has loaded, and returns the screen it opens. */
    static Activity openRow(Activity screen, int position) {
        RecyclerView list = screen.findViewById(R.id.rv);
        // Waits until the list has more than position rows; for example, position 1 needs at least
        // two.
        assertTrue(AppDriver.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position, 15000));
        // The list is measured and laid out at a fixed 1080 by 1920 so that RecyclerView binds
        // holders for its first rows. A row outside that area has no holder, and the click below
        // would then fail on null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Each row is expected to open a CommonFragmentActivity, which is returned as the new
        // screen.
        return AppDriver.nextOf(CommonFragmentActivity.class, 15000);
    }

    /**
     * Searches the view tree depth-first, checking the root before each child in order, so the
     * first match in that order wins; gives null when nothing matches.
     */
    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    static boolean shows(Activity screen, String text) {
        // DialogX shows its dialogs on the top activity it tracks, which may be another screen than this one.
        return AppDriver.waitFor(() -> AppDriver.texts(screen).contains(text)
                || AppDriver.texts(com.kongzue.dialogx.interfaces.BaseDialog.getTopActivity()).contains(text), 15000);
    }

    static boolean toasted(String text) {
        return AppDriver.waitFor(() -> ShadowToast.showedToast(text), 15000); // not only the latest: a poll may toast after
    }

    /** The chat screen the app asks to start, as its intent: a chat screen built here would go on polling after its test. */
    static android.content.Intent startedChat() {
        // The one-element array lets the lambda below store the intent it finds.
        android.content.Intent[] found = new android.content.Intent[1];
        assertTrue(AppDriver.waitFor(() -> {
            android.content.Intent i;
            // Drains every activity start recorded so far. The last chat-screen intent wins, and
            // all other intents are consumed and dropped.
            while ((i = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (com.soldalio.naren.ui.fragment.chat.ChatConversationFragment.class.getName().equals(i.getStringExtra("FRAGMENT_CLASS"))) found[0] = i;
            }
            return found[0] != null;
        }, 15000));
        return found[0];
    }

    /** The profile's star button once the profile has loaded: before, the star view has no user and drops a tap. */
    static View starButton(Activity profile) {
        UserProfileStarView star = find(profile.getWindow().getDecorView(), UserProfileStarView.class);
        assertTrue(AppDriver.waitFor(() -> star.getData() != null, 15000));
        return star.findViewById(R.id.imageButton);
    }

    /** The profile of the first user explore lists, loaded. */
    static Activity profileFromExplore(String phone) throws Exception {
        // Opens row 1 of the main screen's list; the profile counts as loaded once "最近活跃" appears.
        Activity main = AppDriver.login(phone);
        Activity profile = openRow(main, 1);
        assertTrue(shows(profile, "最近活跃"));
        return profile;
    }

    @Test
    public void profileIsReportedStarredAndOpenedAgainFromTheStarList() throws Exception {
        // The server's views list is held by reference, so its growth can be watched after the
        // profile opens. Its last entry must then be a profile view.
        List<Map<String, Object>> views = state(AppDriver.server(), "views");
        int viewsBefore = views.size();
        Activity profile = profileFromExplore("13900000001");
        assertTrue(shows(profile, "那人主页"));
        assertTrue(AppDriver.waitFor(() -> views.size() > viewsBefore, 15000));
        assertEquals("profile", views.get(views.size() - 1).get("view_type"));

        // The logged-in user's stars map: adding a star grows it by one, and removing the star
        // brings it back to starsBefore.
        Map<Integer, Object> stars = state(user("13900000001"), "stars");
        int starsBefore = stars.size();
        starButton(profile).performClick();
        assertTrue(toasted("已添加星标"));
        assertEquals(starsBefore + 1, stars.size());

        Activity main = AppDriver.launch(com.soldalio.naren.MainActivity.class);
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.tab_5);
        assertTrue(AppDriver.waitFor(() -> main.findViewById(R.id.starButton) != null, 15000));
        AppDriver.tap(main, R.id.starButton);
        Activity starList = AppDriver.nextOf(CommonFragmentActivity.class, 15000);
        assertTrue(shows(starList, "我的星标关注"));
        Activity again = openRow(starList, 0);
        starButton(again).performClick();
        assertTrue(shows(again, "确认移除？"));
        // The confirm button is either in the profile's own window or, when DialogX attached the
        // dialog elsewhere, on DialogX's top activity.
        AppDriver.tapText(AppDriver.withText(again, "确认") != null ? again : com.kongzue.dialogx.interfaces.BaseDialog.getTopActivity(), "确认");
        assertTrue(toasted("已移除星标"));
        assertEquals(starsBefore, stars.size());
    }

    @Test
    public void sendMessageOfARelatedUserOpensTheConversation() throws Exception {
        Object me = user("13900000002");
        // Calls the server's private explore and relationBetween by reflection. This relates the
        // user to the first user explore lists, the one profileFromExplore opens, before the
        // profile loads.
        java.lang.reflect.Method explore = AppDriver.server().getClass().getDeclaredMethod("explore", me.getClass());
        explore.setAccessible(true);
        Object other = ((List<?>) explore.invoke(AppDriver.server(), me)).get(0);
        java.lang.reflect.Method relate = AppDriver.server().getClass().getDeclaredMethod("relationBetween", me.getClass(), me.getClass(), boolean.class);
        relate.setAccessible(true);
        Object relation = relate.invoke(AppDriver.server(), me, other, true);
        Activity profile = profileFromExplore("13900000002");
        assertTrue(AppDriver.waitFor(() -> profile.findViewById(R.id.sendMessageButton).getVisibility() == View.VISIBLE, 15000));
        AppDriver.tap(profile, R.id.sendMessageButton);
        android.content.Intent chat = startedChat();
        // The started chat must carry that relation's id as its data id. A missing extra reads as
        // 0 and fails the check.
        assertEquals((int) (Integer) state(relation, "id"), chat.getIntExtra("EXTRA_FRAGMENT_DATA_ID", 0));
    }

    @Test
    public void lockedCoverAndLifePhotoAreBoughtWithDiamondsThenOpenInTheViewer() throws Exception {
        set("13900000003", "diamonds", 100);
        // The balance of 100 set above covers both unlocks at 5 diamonds each: 100, then 95, then
        // 90.
        Activity main = AppDriver.login("13900000003");
        // Row 1 and row 2 of the list each lead to a profile: the first is used for its face
        // cover, the second for its life photo.
        buyThenView(main, 1, R.id.coverButton, "那人封面图", "faceCover");
        buyThenView(main, 2, R.id.lifeCoverButton, "那人生活照", "lifeCover");
    }

    static void buyThenView(Activity main, int row, int button, String title, String viewType) throws Exception {
        String phone = "13900000003";
        Activity profile = openRow(main, row);
        assertTrue(shows(profile, "最近活跃"));
        // The balance is read after the profile has loaded and before the unlock, so the
        // difference is exactly the unlock's 5 diamonds.
        int before = diamonds(phone);
        AppDriver.tap(profile, button);
        Activity covers = AppDriver.nextOf(CommonFragmentActivity.class, 15000);
        assertTrue(shows(covers, title));
        // The first tap on a locked cover asks for confirmation. After the unlock the same tap
        // opens the cover, and the server records a view of type viewType.
        openRowInPlace(covers);
        assertTrue(shows(covers, "确认解锁"));
        AppDriver.tapText(covers, "确认解锁");
        assertTrue(shows(covers, "解锁成功"));
        assertEquals(before - 5, diamonds(phone));
        List<Map<String, Object>> views = state(AppDriver.server(), "views");
        int viewsBefore = views.size();
        openRowInPlace(covers);
        assertTrue(AppDriver.waitFor(() -> views.size() > viewsBefore && viewType.equals(views.get(views.size() - 1).get("view_type")), 15000));
    }

    /** Taps the first cover of the grid, which opens no new screen. */
    static void openRowInPlace(Activity screen) {
        RecyclerView list = screen.findViewById(R.id.rv);
        assertTrue(AppDriver.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0, 15000));
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Waits a fixed 300 ms with a condition that never holds, giving the click's effects time
        // to run, since no new screen appears to wait for.
        AppDriver.waitFor(() -> false, 300);
    }

    @Test
    public void superMatchPassesTheChanceGateAndSendsTheFlashMessage() throws Exception {
        set("13900000004", "diamonds", 100);
        // With the balance set to 100 beforehand, the flash message's 10 diamonds leave the 90
        // checked below.
        Activity profile = profileFromExplore("13900000004");
        assertTrue(AppDriver.waitFor(() -> profile.findViewById(R.id.superMatchButton).getVisibility() == View.VISIBLE, 15000));
        AppDriver.tap(profile, R.id.superMatchButton);
        assertTrue(shows(profile, "发送闪信"));
        // Taps the dialog's unlock button; the test then expects a started chat and 10 diamonds
        // spent.
        AppDriver.tapText(profile, "解锁");
        android.content.Intent chat = startedChat();
        assertEquals(90, diamonds("13900000004"));
        Map<Integer, Object> messages = state(AppDriver.server(), "messages");
        // Takes the last value in the map's iteration order as the message just sent; get() fails
        // when the map is empty.
        Object flash = messages.values().stream().reduce((a, b) -> b).get();
        assertEquals((Object) state(user("13900000004"), "id"), state(flash, "sender"));
        assertTrue((Boolean) state(flash, "flash"));
        // The opened chat must be the conversation of the relation the flash message belongs to.
        assertEquals((int) (Integer) state(flash, "relationId"), chat.getIntExtra("EXTRA_FRAGMENT_DATA_ID", 0));
    }
}
