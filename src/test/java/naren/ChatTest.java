/*
 * Drives the app under Robolectric through explore, the chat list, a conversation and the
 * interaction-status screens, against the shared in-process NarenServer with a local HTTP proxy
 * between the app and that server. Class setup points the app's API URL property at the proxy, and
 * teardown restores it. Tests seed server state through reflection: get and set reach private
 * fields, and call invokes private server methods while holding the server's monitor. They then
 * drive views and wait with until, which advances the main looper in step with real time. Setting
 * the gating flag makes the proxy rewrite message-send replies so that the app sees a
 * missing-chance popup. All tests share one static server, so each test seeds its own pair of
 * users.
 */
package naren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.soldalio.naren.R;
import com.soldalio.naren.core.CoreApplication;
import com.soldalio.naren.model.MessageModelType;
import com.soldalio.naren.model.RelationModel;
import com.soldalio.naren.model.UserModel;
import com.soldalio.naren.ui.activity.common.CommonFragmentActivity;
import com.soldalio.naren.ui.fragment.chat.ChatConversationFragment;
import com.soldalio.naren.ui.fragment.chat.ChatListFragment;
import com.soldalio.naren.ui.widget.InfoRowView;
import com.soldalio.naren.ui.widget.gift.GiftListItemView;

import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.lang.reflect.Method;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import naren.server.NarenServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;

import recycler.entity.MessageCellEntity;

/** Explore, the chat list, a conversation and the interaction status, from the app's start. */
@SuppressWarnings("unchecked")
@RunWith(RobolectricTestRunner.class)
public class ChatTest extends AppJobTest {
    /**
     * Shared for the whole class; tests read and change its private maps directly, so state left
     * by one test is visible to the next.
     */
    static NarenServer server;
    static HttpServer proxy;
    /**
     * The API URL as it was before start; stop puts it back, and the proxy's origin is cut from
     * it.
     */
    static String api;
    /** While set, the replies to sent messages carry a chance the user lacks (see gatingProxy). */
    static volatile boolean gating;

    @BeforeClass
    public static void start() throws Exception {
        server = AppDriver.server();
        api = System.getProperty("naren.api.url");
        proxy = gatingProxy(api.substring(0, api.indexOf("/api/")));
        // The proxy was bound to port 0, so its real port is read back from its address; app
        // requests made from here on reach the server only through the proxy.
        System.setProperty("naren.api.url", "http://127.0.0.1:" + proxy.getAddress().getPort() + "/api/");
    }

    @AfterClass
    public static void stop() {
        // Restored before the proxy stops, so nothing later in the run is sent to a closed port.
        System.setProperty("naren.api.url", api);
        proxy.stop(0);
    }

    // ---- the replacement's state (package-private there: read through reflection) ----

    static Object get(Object o, String name) throws Exception {
        // getDeclaredField looks only at the runtime class itself, so a field declared in a
        // superclass throws NoSuchFieldException.
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    static void set(Object o, String name, Object value) throws Exception {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        f.set(o, value);
    }

    /**
     * Picks the first declared method whose name and parameter count match, without checking
     * types, so overloads of the same arity resolve by declaration order.
     */
    static Object call(String name, Object... args) throws Exception {
        for (Method m : NarenServer.class.getDeclaredMethods()) {
            if (m.getName().equals(name) && m.getParameterCount() == args.length) {
                m.setAccessible(true);
                synchronized (server) {
                    return m.invoke(server, args);
                }
            }
        }
        // Reached only when no method matches both the name and the argument count.
        throw new NoSuchMethodException(name);
    }

    /**
     * userByPhone maps a phone to an id, and users maps that id to the user object; an unknown
     * phone gives null.
     */
    static Object user(String phone) throws Exception {
        return ((Map<?, ?>) get(server, "users")).get(((Map<?, ?>) get(server, "userByPhone")).get(phone));
    }

    /** A relation of the two seed users with the other's messages, the first one minutesAgo[0] minutes ago. */
    static Object relate(String me, String other, String body, long... minutesAgo) throws Exception {
        // The other user is passed first and the signed-in user second.
        Object rel = call("relationBetween", user(other), user(me), true);
        for (long ago : minutesAgo) {
            // Each message comes from the other user as a text message; its body and time are then
            // overwritten. The time is the current UTC+8 time truncated to whole seconds, so
            // minutesAgo 60, 58, 10 gives three messages 60, 58 and 10 minutes back, in that
            // order.
            Object m = call("addMessage", rel, user(other), "text");
            set(m, "body", body);
            set(m, "at", OffsetDateTime.now(ZoneOffset.ofHours(8)).truncatedTo(ChronoUnit.SECONDS).minusMinutes(ago));
        }
        return rel;
    }

    @SuppressWarnings("unchecked")
    static List<Object> thread(Object rel) throws Exception {
        return (List<Object>) call("thread", rel);
    }

    static Object last(Object rel) throws Exception {
        // Throws IndexOutOfBoundsException when the relation has no messages.
        List<Object> t = thread(rel);
        return t.get(t.size() - 1);
    }

    // ---- screens ----

    /** As AppDriver.waitFor, but the main looper's clock moves with real time, so delayed posts and layout passes run. */
    static boolean until(java.util.function.BooleanSupplier condition, long timeoutMs) {
        // Each pass moves the looper clock 20 ms, tests the condition, then sleeps 20 ms of real
        // time. The condition is always tested at least once. A timeout or an interrupt returns
        // false, so until(() -> false, 300) serves as a plain wait of about 300 ms.
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            if (condition.getAsBoolean()) return true;
            if (System.currentTimeMillis() > end) return false;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return false;
            }
        }
    }

    /**
     * Depth-first traversal. Only each view's own visibility is checked, so children of a hidden
     * group are still visited.
     */
    static <T> List<T> views(View root, Class<T> type, List<T> out) {
        if (type.isInstance(root) && root.getVisibility() == View.VISIBLE) out.add(type.cast(root));
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) views(((ViewGroup) root).getChildAt(i), type, out);
        }
        return out;
    }

    /** The shown list whose adapter is of this type, laid out as on a phone. */
    static RecyclerView list(Activity a, Class<?> adapterType) {
        // Returns the first match in traversal order and null when none is shown. The explicit
        // 1080x1920 measure and layout bind view holders, which findViewHolderForAdapterPosition
        // needs.
        for (RecyclerView rv : views(a.getWindow().getDecorView(), RecyclerView.class, new ArrayList<>())) {
            if (adapterType.isInstance(rv.getAdapter())) {
                rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
                rv.layout(0, 0, 1080, 1920);
                return rv;
            }
        }
        return null;
    }

    static void tapRow(RecyclerView rv, int position) {
        // Throws NullPointerException when no holder is bound at that position, for example a row
        // outside the laid-out area.
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    static boolean shows(Activity a, String text) {
        // Every visible list is laid out first so its rows are bound before the texts are
        // collected; the match is a substring test.
        for (RecyclerView rv : views(a.getWindow().getDecorView(), RecyclerView.class, new ArrayList<>())) {
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            rv.layout(0, 0, 1080, 1920);
        }
        return AppDriver.texts(a).stream().anyMatch(t -> t.contains(text));
    }

    /**
     * The main screen from the latest chatTab call; the disconnect test reads the chat list from
     * it after the status screen has finished.
     */
    static Activity lastMain;

    /** Signs in and opens the chat tab. */
    static Activity chatTab(String phone) throws Exception {
        Activity main = AppDriver.login(phone);
        main.findViewById(R.id.tab_4).performClick();
        // Gives the tab switch about 300 ms of looper time.
        until(() -> false, 300);
        return lastMain = main;
    }

    /** Signs in, opens the chat tab and the conversation of its first row. */
    static ChatConversationFragment conversation(String phone, String other) throws Exception {
        Activity main = chatTab(phone);
        // Waits for the row naming that user, then taps that row; the row index is looked up again
        // at tap time.
        assertTrue(until(() -> row(main, other) >= 0, 15000));
        tapRow(list(main, ChatListFragment.RecyclerListAdapter.class), row(main, other));
        CommonFragmentActivity screen = AppDriver.nextOf(CommonFragmentActivity.class, 15000);
        ChatConversationFragment chat = (ChatConversationFragment) screen.commonFragment;
        // Waits until the conversation has loaded at least one message.
        assertTrue(until(() -> chat.getMessages().size() > 0, 15000));
        return chat;
    }

    /** Waits while the chat list has a fetch in flight: begun before the server changes, it answers the old state, and the app drops a fetch asked for meanwhile. */
    static void settle(Activity main) throws Exception {
        // The view model sits behind a Kotlin lazy delegate field, which is unwrapped here to read
        // its isFetchingData flag.
        ChatListFragment list = AppDriver.fragment(((FragmentActivity) main).getSupportFragmentManager(), ChatListFragment.class);
        Object model = ((kotlin.Lazy<?>) get(list, "viewModel$delegate")).getValue();
        assertTrue(until(() -> {
            try {
                return !(Boolean) get(model, "isFetchingData");
            } catch (Exception e) {
                // BooleanSupplier cannot throw checked exceptions, so a reflection failure is
                // rethrown as an AssertionError.
                throw new AssertionError(e);
            }
        }, 15000));
    }

    /** The chat list's row of the relation with this user; -1 when none. */
    static int row(Activity main, String other) {
        RecyclerView rv = list(main, ChatListFragment.RecyclerListAdapter.class);
        // An absent list gives no rows and therefore -1; rows are matched on the related user's
        // name.
        List<?> rows = rv == null ? List.of() : ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData();
        for (int i = 0; i < rows.size(); i++) {
            if (other.equals(((RelationModel) rows.get(i)).getRelated_user().getData().getName())) return i;
        }
        return -1;
    }

    static List<MessageCellEntity> cells(ChatConversationFragment chat) {
        List<MessageCellEntity> out = new ArrayList<>();
        for (Object o : chat.getMAdapter().getData()) out.add((MessageCellEntity) o);
        return out;
    }

    // ---- jobs ----

    @Test
    public void exploreListOpensAProfileAndTheMatchHeaderStartsACall() throws Exception {
        // Explore is the screen shown right after login.
        Activity main = AppDriver.login("13900000005");
        assertTrue(until(() -> list(main, BaseQuickAdapter.class) != null
                && list(main, BaseQuickAdapter.class).getAdapter().getItemCount() > 1, 15000));
        RecyclerView rv = list(main, BaseQuickAdapter.class);
        // Data index 0 is opened by tapping adapter position 1, so one row comes before the data
        // rows.
        UserModel first = (UserModel) ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().get(0);
        tapRow(rv, 1);
        CommonFragmentActivity profile = AppDriver.nextOf(CommonFragmentActivity.class, 15000);
        assertTrue(until(() -> shows(profile, first.getName()), 15000));

        AppDriver.tap(main, R.id.cardButton);
        Map<?, ?> calls = (Map<?, ?>) get(server, "calls");
        // A call counts as started once the server's calls map gains an entry.
        assertTrue(until(() -> !calls.isEmpty(), 15000));
    }

    @Test
    public void chatListShowsRelationsRefreshesAndOpensTheConversation() throws Exception {
        Object rel = relate("13900000002", "13900000003", "在吗？", 1);
        Activity main = chatTab("13900000002");
        assertTrue(until(() -> shows(main, "在吗？"), 15000));

        // Settled first so that an earlier fetch does not answer with the old body after the edit.
        settle(main);
        set(last(rel), "body", "还在吗？");
        // Leaving the chat tab and coming back makes the list fetch again, which brings in the
        // edited body.
        AppDriver.tap(main, R.id.tab_1);
        until(() -> false, 300);
        AppDriver.tap(main, R.id.tab_4);
        assertTrue(until(() -> shows(main, "还在吗？"), 15000));
        settle(main);
        set(last(rel), "body", "人呢？");
        // The notification signal is the second refresh path; it needs no tab switch.
        CoreApplication.getInstance().appGlobalState.newNotificationSignal.accept(kotlin.Unit.INSTANCE);
        assertTrue(until(() -> shows(main, "人呢？"), 15000));

        tapRow(list(main, ChatListFragment.RecyclerListAdapter.class), row(main, "陈默"));
        CommonFragmentActivity screen = AppDriver.nextOf(CommonFragmentActivity.class, 15000);
        assertTrue(screen.commonFragment instanceof ChatConversationFragment);
        assertTrue(until(() -> shows(screen, "人呢？"), 15000));

    }

    @Test
    public void chatListWithoutRelationsGivesTheToast() throws Exception {
        // Removes every relation where this user is either side, so the chat list loads empty and
        // the app shows its empty-state toast.
        Object none = get(user("13900000004"), "id");
        ((Map<?, ?>) get(server, "relations")).values().removeIf(r -> none.equals(field(r, "a")) || none.equals(field(r, "b")));
        chatTab("13900000004");
        assertTrue(until(() -> "当前暂无互动聊天，请先去寻找那人吧".equals(ShadowToast.getTextOfLatestToast()), 15000));
    }

    @Test
    public void conversationShowsTimesSendsTextAndMarksRead() throws Exception {
        // The three messages are 60, 58 and 10 minutes old.
        Object rel = relate("13900000006", "13900000007", "早", 60, 58, 10);
        ChatConversationFragment chat = conversation("13900000006", "顾北");
        // the time-separator gap: 60 and 58 minutes ago share one time cell (under 5 minutes apart), 10 minutes ago gets its own
        assertEquals(5, cells(chat).size());
        Object me = get(user("13900000006"), "id"), lastId = get(last(rel), "id");
        // Opening the conversation must make the server record the newest message id as this
        // user's last read.
        assertTrue(until(() -> lastId.equals(((Map<?, ?>) field(rel, "lastRead")).get(me)), 15000));

        EditText input = chat.requireView().findViewById(R.id.chatInputBarView).findViewById(R.id.editText);
        input.setText("你好");
        // The DONE editor action sends the text; the new cell is appended at once in a loading
        // state.
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
        MessageCellEntity pending = cells(chat).get(cells(chat).size() - 1);
        assertTrue(pending.isLoading());
        // Passes only when the server holds the text as the newest message and that same cell has
        // stopped loading.
        assertTrue(until(() -> "你好".equals(bodyOf(rel)) && !pending.isLoading(), 15000));
        assertTrue(shows(chat.requireActivity(), "你好"));
    }

    @Test
    public void conversationSendsAPhotoAGiftAndAnExchangeTheOtherSideAnswers() throws Exception {
        // Both users get a contact id, so the answered exchange reveals the other user's id in the
        // conversation.
        Object rel = relate("13900000010", "13900000011", "嗨", 3);
        ((Map<String, Object>) get(user("13900000010"), "f")).put("contact_wechat", "songyu_10");
        ((Map<String, Object>) get(user("13900000011"), "f")).put("contact_wechat", "heyi_11");
        ChatConversationFragment chat = conversation("13900000010", "何以");
        Activity screen = chat.requireActivity();

        // a photo: the gate (5 diamonds) unlocked, which goes on to the picker (a second tap so soon would find PictureSelector's double-click guard)
        AppDriver.tap(screen, R.id.buttonChatImage);
        assertTrue(until(() -> AppDriver.withText(screen, "解锁") != null, 15000));
        AppDriver.tapText(screen, "解锁");
        assertTrue(until(() -> AppDriver.withText(screen, "解锁") == null, 15000));
        // A result listener in the picker's config shows that the picker has opened after the
        // gate.
        assertTrue(until(() -> SelectorProviders.getInstance().getSelectorConfig().onResultCallListener != null, 15000));
        java.io.File png = java.io.File.createTempFile("photo", ".png");
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(8, 8, 1), "png", png);
        LocalMedia media = LocalMedia.generateLocalMedia(screen, png.getPath());
        media.setRealPath(png.getPath());
        // Feeds the picker's result straight to its listener, with an 8x8 PNG written to a
        // temporary file.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(new ArrayList<>(List.of(media)));
        assertTrue(until(() -> "image".equals(typeOf(rel)), 15000));
        // the picked photo's own cell, sent (the server's copy is dropped from the polls as already shown)
        assertTrue(until(() -> cells(chat).stream().anyMatch(c -> c.getType() == MessageModelType.image && !c.isLoading() && !c.isAlert()), 15000));

        // a gift the balance can't pay is refused with its message; one it can is sent
        AppDriver.tap(screen, R.id.buttonChatGift);
        assertTrue(until(() -> AppDriver.withText(screen, "钻戒") != null, 15000));
        // The first gift cannot be paid from the balance, so the shortfall text is expected; the
        // second one goes through.
        tapGift(screen, "钻戒");
        assertTrue(until(() -> shows(screen, "还差"), 15000));
        tapGift(screen, "玫瑰");
        assertTrue(until(() -> "gift".equals(typeOf(rel)), 15000));

        // a WeChat exchange request (its gate unlocked), answered by the other side
        AppDriver.tap(screen, R.id.buttonChatWechat);
        assertTrue(until(() -> AppDriver.withText(screen, "解锁") != null, 15000));
        AppDriver.tapText(screen, "解锁");
        assertTrue(until(() -> AppDriver.withText(screen, "解锁") == null, 15000));
        assertTrue(until(() -> "exchangeContact".equals(typeOf(rel)), 15000));
        // The other side's answer must be accepted with HTTP 200.
        assertEquals(200, answer("13900000011", last(rel)));
        chat.fetchData(); // as the chat loads on opening again: the polls ask only for messages after the last one
        assertTrue(until(() -> shows(screen, "heyi_11"), 15000));
    }

    @Test
    public void conversationLoadsOlderMessagesOnScrollingUpAndNewOnesAfterTheLast() throws Exception {
        // 25 messages from 25 minutes ago down to 1 minute ago, oldest first.
        long[] minutesAgo = new long[25];
        for (int i = 0; i < 25; i++) minutesAgo[i] = 25 - i;
        relate("13900000001", "13900000005", "早些时候", minutesAgo);
        ChatConversationFragment chat = conversation("13900000001", "王一博");
        assertEquals(20, chat.getMessages().size()); // one page

        // scrolled up on a short screen, the top rows are bound again, which asks for the older page
        RecyclerView rv = list(chat.requireActivity(), chat.getMAdapter().getClass());
        // On a 300-pixel-tall view, each pass scrolls to the bottom and then back to the top, so
        // the top rows are bound again until the older page brings the count to 25.
        assertTrue(until(() -> {
            for (int position : new int[] {rv.getAdapter().getItemCount() - 1, 0}) {
                rv.scrollToPosition(position);
                rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
                rv.layout(0, 0, 1080, 300);
            }
            return chat.getMessages().size() == 25;
        }, 15000));

        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS); // the fetch the screen asks for 1.5 s after it shows, done before the new message
        // Waiting out that fetch first keeps it from finishing over the message seeded next.
        assertTrue(until(() -> !(Boolean) field(chat, "isFetchingNewData"), 15000));
        relate("13900000001", "13900000005", "新来的", 0); // stored with no push: the conversation's poll, every 12 ticks of the app timer, fetches it
        // The longer timeout allows for the poll interval.
        assertTrue(until(() -> chat.getMessages().size() == 26 && shows(chat.requireActivity(), "新来的"), 25000));
    }

    /**
     * As get, but rethrows failures as AssertionError so it can be used inside lambdas.
     */
    static Object field(Object o, String name) {
        try {
            return get(o, name);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    static void tapGift(Activity screen, String name) {
        // Climbs from the text view to the gift item that owns the click; fails with an exception
        // if the text is not shown or no such ancestor exists.
        View v = AppDriver.withText(screen, name);
        while (!(v instanceof GiftListItemView)) v = (View) v.getParent();
        v.performClick();
    }

    /**
     * The type of the relation's newest message.
     */
    static String typeOf(Object rel) {
        try {
            return (String) get(last(rel), "type");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The other side answers an exchange request as its app would: POST messages/{id}/action. */
    static int answer(String phone, Object message) throws Exception {
        // The token is registered in the server's tokens map, under its lock, for the answering
        // user's id, so the server accepts it as that user.
        String token = "token-" + phone;
        synchronized (server) {
            ((Map<String, Object>) get(server, "tokens")).put(token, get(user(phone), "id"));
        }
        java.net.http.HttpRequest request = java.net.http.HttpRequest.newBuilder(java.net.URI.create(
                System.getProperty("naren.api.url") + "messages/" + get(message, "id") + "/action"))
                .header("Authorization", "Bearer " + token).header("Content-Type", "application/x-www-form-urlencoded")
                .POST(java.net.http.HttpRequest.BodyPublishers.ofString("action=continue_action")).build();
        // Sent to the current API URL, which is the proxy; returns only the status code.
        return java.net.http.HttpClient.newHttpClient().send(request, java.net.http.HttpResponse.BodyHandlers.ofString()).statusCode();
    }

    @Test
    public void interactionStatusEditsRemarksAndDisconnects() throws Exception {
        Object rel = relate("13900000008", "13900000009", "你好", 1);
        ChatConversationFragment chat = conversation("13900000008", "沈川");
        AppDriver.tap(chat.requireActivity(), R.id.chatProfileCardViewContainer);
        CommonFragmentActivity status = AppDriver.nextOf(CommonFragmentActivity.class, 15000);
        assertTrue(until(() -> shows(status, "沈川"), 15000));

        AppDriver.tap(status, R.id.editRemarksButton);
        CommonFragmentActivity remarks = AppDriver.nextOf(CommonFragmentActivity.class, 15000);
        EditText text = ((InfoRowView) remarks.findViewById(R.id.bodyInfoRowView)).getEditText();
        // An empty remark must be refused with a validation message before a real one is saved.
        text.setText("");
        AppDriver.tap(remarks, R.id.saveButton);
        assertTrue(until(() -> shows(remarks, "请输入备注内容"), 15000));
        text.setText("老同学");
        AppDriver.tap(remarks, R.id.saveButton);
        assertTrue(until(() -> shows(remarks, "保存成功！"), 15000));
        // Remarks are stored per relation, keyed by the id of the user who wrote them.
        assertEquals("老同学", ((Map<?, ?>) get(rel, "remarks")).get(get(user("13900000008"), "id")));

        AppDriver.tap(status, R.id.disconnectButton);
        // DialogX shows on the screen resumed last, here the remarks one
        AppDriver.tapText(AppDriver.withText(status, "确认解除") != null ? status : remarks, "确认解除");
        assertTrue(until(() -> ShadowToast.showedToast("匹配解除成功") && status.isFinishing(), 15000)); // the list's poll may toast after
        // The confirmed disconnect sets the relation's broken flag on the server.
        assertEquals(true, get(rel, "broken"));
        // A signal triggers a refresh of the chat list, after which the broken relation's row must
        // be gone.
        CoreApplication.getInstance().appGlobalState.newNotificationSignal.accept(kotlin.Unit.INSTANCE);
        assertTrue(until(() -> row(lastMain, "沈川") < 0, 15000));
    }

    // ---- rules ----

    @Test
    public void aSendTheChanceGateStopsShowsTheGateAndIsMarkedFailedAndItsButtonSendsAgain() throws Exception {
        // A second relation for the same other user, seen from another signed-in user.
        Object rel = relate("13900000012", "13900000003", "你好", 2);
        ChatConversationFragment chat = conversation("13900000012", "陈默");
        EditText input = chat.requireView().findViewById(R.id.chatInputBarView).findViewById(R.id.editText);
        input.setText("在吗");
        // Set only after the text is typed, so only the send reply goes through the proxy's
        // rewrite.
        gating = true;
        try {
            input.onEditorAction(EditorInfo.IME_ACTION_DONE);
            MessageCellEntity sent = cells(chat).get(cells(chat).size() - 1);
            // The cell itself must turn into a failed alert and stop loading, and the gate's popup
            // title must be shown.
            assertTrue(until(() -> sent.isAlert() && !sent.isLoading(), 15000));
            assertTrue(shows(chat.requireActivity(), "发送闪信"));
        } finally {
            // Cleared in finally, so a failed assertion cannot leave the proxy rewriting replies
            // for later tests.
            gating = false;
        }
        relate("13900000012", "13900000003", "还在吗", 0); // the failed send left the sending queue, so the poll goes on
        assertTrue(until(() -> shows(chat.requireActivity(), "还在吗"), 25000));
        AppDriver.tapText(chat.requireActivity(), "解锁"); // continue_action: the same cell is sent again
        // The resent cell's text reaches the server as the newest message.
        assertTrue(until(() -> "在吗".equals(bodyOf(rel)), 15000));
    }

    /** Passes every call on to the replacement; a message's reply meta carries a chance the user lacks. */
    static HttpServer gatingProxy(String origin) throws Exception {
        // Port 0 lets the system pick a free port; start reads it back.
        HttpServer proxy = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        HttpClient client = HttpClient.newHttpClient();
        proxy.createContext("/", ex -> {
            try {
                byte[] body = ex.getRequestBody().readAllBytes();
                // Forwards the method, the body and only the Authorization and Content-Type
                // headers; other request headers are dropped.
                HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(origin + ex.getRequestURI()))
                        .method(ex.getRequestMethod(), HttpRequest.BodyPublishers.ofByteArray(body));
                for (String h : List.of("Authorization", "Content-Type")) {
                    if (ex.getRequestHeaders().getFirst(h) != null) request.header(h, ex.getRequestHeaders().getFirst(h));
                }
                HttpResponse<byte[]> reply = client.send(request.build(), HttpResponse.BodyHandlers.ofByteArray());
                byte[] out = reply.body();
                // Only while gating is set, and only for paths ending in
                // /relations/<digits>/messages. Every "meta":{ in the reply gets the chance and
                // popup fields placed at its front, so "meta":{"x":1} becomes
                // "meta":{"has_chance":false,…,"x":1}; a reply with no meta object passes through
                // unchanged.
                if (gating && ex.getRequestURI().getPath().matches(".*/relations/\\d+/messages")) {
                    out = new String(out, StandardCharsets.UTF_8).replace("\"meta\":{", "\"meta\":{\"has_chance\":false,"
                            + "\"popup_type\":\"hearts_popup\",\"popup_title\":\"发送闪信\",\"popup_description\":\"需要消耗 10 钻石\","
                            + "\"button_text\":\"解锁\",\"button_action\":\"continue_action\",").getBytes(StandardCharsets.UTF_8);
                }
                // Keeps the server's content type and falls back to JSON when it sends none.
                ex.getResponseHeaders().set("Content-Type", reply.headers().firstValue("Content-Type").orElse("application/json"));
                // The length is taken from the possibly rewritten bytes, not from the server's
                // reply.
                ex.sendResponseHeaders(reply.statusCode(), out.length);
                ex.getResponseBody().write(out);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            } finally {
                // The exchange is closed on every path, so the app's request never hangs open.
                ex.close();
            }
        });
        proxy.setExecutor(java.util.concurrent.Executors.newCachedThreadPool()); // one call waiting on the replacement holds up no other
        proxy.start();
        return proxy;
    }

    /**
     * The body of the relation's newest message.
     */
    static String bodyOf(Object rel) {
        try {
            return (String) get(last(rel), "body");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
