/*
 * Exercises the chance gate and diamonds against the local server: a gate hit with too few
 * diamonds, daily check-in and top-up, an Alipay order, the toast for each Alipay result code, and
 * the popup for each popup_type. It uses UserProfileTest's helpers to set and read server-side
 * user fields and to check what a screen or toast shows. The popup tests pass a ChanceModel built
 * here to ChanceManager.onResponseChance in place of a server answer. That lets each kind of popup
 * be shown in turn on one screen.
 */
package naren;

import static naren.UserProfileTest.diamonds;
import static naren.UserProfileTest.shows;
import static naren.UserProfileTest.state;
import static naren.UserProfileTest.toasted;
import static naren.UserProfileTest.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.soldalio.naren.R;
import com.soldalio.naren.core.CoreApplication;
import com.soldalio.naren.model.ChanceModel;
import com.soldalio.naren.model.ChanceType;
import com.soldalio.naren.ui.activity.common.CommonFragmentActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.common.ChanceManager;
import app.common.JsonManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The chance gate, obtaining diamonds, topping up and the payment results. */
@RunWith(RobolectricTestRunner.class)
public class ChanceDiamondsTest extends AppJobTest {
    /** The super-match button of a profile asks for the flashMessage chance; the server offers its unlock. */
    static Activity flashMessageGate(String phone) throws Exception {
        // Opens a profile through UserProfileTest; the super-match tap then asks for a chance, and
        // the gate's popup must show.
        Activity profile = UserProfileTest.profileFromExplore(phone);
        AppDriver.tap(profile, R.id.superMatchButton);
        assertTrue(shows(profile, "发送闪信"));
        return profile;
    }

    @Test
    public void chanceGateWithoutEnoughDiamondsOpensObtainDiamondsWithItsWarning() throws Exception {
        // The balance is set to 3 on the server before login, and the gate then offers the way to
        // obtain diamonds.
        UserProfileTest.set("13900000006", "diamonds", 3);
        Activity profile = flashMessageGate("13900000006");
        AppDriver.tapText(profile, "获取钻石");
        Activity obtain = AppDriver.nextOf(CommonFragmentActivity.class, 15000);
        assertTrue(shows(obtain, "当前拥有的钻石不足以继续"));
        // Reaching the obtain screen spends nothing: the balance stays at 3.
        assertEquals(3, diamonds("13900000006"));
    }

    /** Opens 获取钻石 from the account tab. */
    static Activity obtainDiamonds(String phone) throws Exception {
        Activity main = AppDriver.login(phone);
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.tab_5);
        // The account tab's button appears only after the tab's content attaches, so the test
        // waits for it before tapping.
        assertTrue(AppDriver.waitFor(() -> main.findViewById(R.id.obtainDiamondsButton) != null, 15000));
        AppDriver.tap(main, R.id.obtainDiamondsButton);
        Activity obtain = AppDriver.nextOf(CommonFragmentActivity.class, 15000);
        assertTrue(shows(obtain, "每日签到"));
        return obtain;
    }

    @Test
    public void dailyCheckInAddsDiamondsOnceADayAndTopUpOpens() throws Exception {
        // checkedIn is cleared on the server so the test's first check-in counts as the first of
        // the day.
        UserProfileTest.set("13900000007", "checkedIn", null);
        Activity obtain = obtainDiamonds("13900000007");
        int before = diamonds("13900000007");
        AppDriver.tap(obtain, R.id.checkInInfoRowView);
        assertTrue(shows(obtain, "今日签到获得钻石")); // the earn-diamonds popup with the amount
        // The earned-diamonds popup belongs to DialogX's top activity, so its amount is read there
        // and its button is tapped there too.
        assertTrue(AppDriver.texts(com.kongzue.dialogx.interfaces.BaseDialog.getTopActivity()).contains("10"));
        // One check-in adds exactly 10: a balance of 50 becomes 60.
        assertEquals(before + 10, diamonds("13900000007"));
        AppDriver.tapText(com.kongzue.dialogx.interfaces.BaseDialog.getTopActivity(), "知道了");
        AppDriver.tap(obtain, R.id.checkInInfoRowView);
        assertTrue(shows(obtain, "今天已经签到过了，明天再来吧"));
        assertEquals("a second check-in the same day adds nothing", before + 10, diamonds("13900000007"));
        AppDriver.tap(obtain, R.id.topUpInfoRowView);
        Activity topUp = AppDriver.nextOf(CommonFragmentActivity.class, 15000);
        assertTrue(shows(topUp, "微信支付"));
    }

    @Test
    public void topUpOrderGoesToAlipayAndStaysUnpaid() throws Exception {
        Activity obtain = obtainDiamonds("13900000008");
        AppDriver.tap(obtain, R.id.topUpInfoRowView);
        Activity topUp = AppDriver.nextOf(CommonFragmentActivity.class, 15000);
        // 300 is the shown amount of one product; tapRow picks the payment method first, then that
        // product.
        assertTrue(shows(topUp, "300"));
        tapRow(topUp, "支付宝");
        tapRow(topUp, "300");
        // The server's live orders map, read through UserProfileTest.state, so later reads see
        // orders created afterwards.
        Map<Integer, Map<String, Object>> orders = state(AppDriver.server(), "orders");
        Object me = state(user("13900000008"), "id");
        // The order is created by a request, so the test waits for it and then matches it to this
        // user by user_id.
        assertTrue(AppDriver.waitFor(() -> orders.values().stream().anyMatch(o -> me.equals(o.get("user_id"))), 15000));
        Map<String, Object> order = orders.values().stream().filter(o -> me.equals(o.get("user_id"))).findFirst().get();
        // The tapped product and method come back as diamonds_300 and alipay_app, and the order
        // starts unpaid.
        assertEquals("diamonds_300", order.get("product_id"));
        assertEquals("alipay_app", order.get("payment_method"));
        assertEquals(false, order.get("is_paid"));
        // the order string reached the Alipay SDK, which answers unpaid here (4000), and the app shows its failure text
        assertTrue(AppDriver.waitFor(() -> String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()).startsWith("支付失败"), 15000));
        Boolean[] paid = new Boolean[1];
        // Asks the server through the app's store manager whether the order was paid; the callback
        // writes the flag into a one-slot array, which the lambda can assign to.
        CoreApplication.getInstance().storeManager.checkOrderPayment(String.valueOf(order.get("soldalio_order_id")), false, response -> {
            paid[0] = app.util.JsonAccess.getBoolean(response.getResponseData().get("data").get("is_paid"));
            return kotlin.Unit.INSTANCE;
        }, null);
        assertTrue(AppDriver.waitFor(() -> paid[0] != null, 15000));
        assertEquals(false, paid[0]);
    }

    /** Taps the row (the nearest listening view) that shows this text. */
    static void tapRow(Activity screen, String text) {
        android.view.View row = AppDriver.withText(screen, text);
        while (!row.hasOnClickListeners()) row = (android.view.View) row.getParent();
        row.performClick();
        // A condition that never holds just runs the looper for about 100 ms, so the tap's effects
        // settle.
        AppDriver.waitFor(() -> false, 100);
    }

    @Test
    public void alipayResultCodesShowTheirTexts() throws Exception {
        AppDriver.login("13900000009");
        app.common.PayManager pay = CoreApplication.getInstance().payManager;
        // Each pair is an Alipay resultStatus and the toast text it must produce; 4000 shows the
        // failure text followed by the code.
        String[][] cases = {{"9000", "支付成功"}, {"6001", "支付取消"}, {"4000", "支付失败 4000"}};
        for (String[] c : cases) {
            // A pending Alipay order is recorded again before every posted result, once per case.
            pay.recordPendingOrder(app.common.PaymentMethod.ALIPAY_APP, "1");
            Map<String, String> result = new HashMap<>();
            result.put("resultStatus", c[0]);
            result.put("result", "");
            pay.postAlipayResult(result);
            assertTrue(c[0], toasted(c[1]));
        }
    }

    static ChanceModel chance(String json) throws Exception {
        // Parses with the app's own Moshi instance, so the test gets the ChanceModel the app
        // itself would build.
        return JsonManager.getMoshi().adapter(ChanceModel.class).fromJson(json);
    }

    static boolean respond(ChanceManager chances, Activity screen, ChanceType type, String popupType) throws Exception {
        // The popup type doubles as the title, so shows(screen, popupType) can find the popup by
        // it.
        return respond(chances, screen, type, popupType, popupType);
    }

    static boolean respond(ChanceManager chances, Activity screen, ChanceType type, String popupType, String title) throws Exception {
        // has_chance false puts the manager on popup_type; title, description, a price of 10 and
        // warning W give the popups text to show. The method returns whatever onResponseChance
        // returns, which the popup cases assert is true.
        return chances.onResponseChance(screen, type, 1, chance("{\"has_chance\":false,\"popup_type\":\"" + popupType
                        + "\",\"popup_title\":\"" + title + "\",\"popup_description\":\"D\",\"diamond_price\":10,\"warning_title\":\"W\"}"),
                null, x -> kotlin.Unit.INSTANCE, (a, b, x) -> kotlin.Unit.INSTANCE);
    }

    @Test
    public void eachPopupTypeShowsItsPopup() throws Exception {
        Activity main = AppDriver.login("13900000010");
        ChanceManager chances = CoreApplication.getInstance().userManager.chanceManager;
        // Each case pairs a popup_type with the text expected last on screen. The three contact
        // popups have null, so their last text is not checked.
        String[][] cases = {
                {"hearts_popup", "好"}, {"chat_photo_popup", "好"}, {"chat_voice_popup", "好"}, {"chat_video_popup", "好"},
                {"chat_gift_popup", "好"}, {"chat_guarding_popup", "好"}, {"chat_wechat_popup", null}, {"chat_phone_popup", null},
                {"chat_qq_popup", null}, {"obtain_diamonds_alert", "免费获得钻石"}, {"show_alert_actions", "好"}};
        for (String[] c : cases) {
            assertTrue(c[0], respond(chances, main, ChanceType.any, c[0]));
            assertTrue(c[0], shows(main, c[0]));
            List<String> texts = AppDriver.texts(main);
            if (c[1] != null) assertEquals(c[0], c[1], texts.get(texts.size() - 1));
        }
        // With popup_type unlock, each of these chance types must show the unlock popup under its
        // own title.
        for (ChanceType type : new ChanceType[]{ChanceType.flashMessage, ChanceType.voiceCall, ChanceType.sendPhoto, ChanceType.videoCall,
                ChanceType.exchangeContactWechat, ChanceType.exchangeContactQQ, ChanceType.exchangeContactPhone}) {
            assertTrue(type.name(), respond(chances, main, type, "unlock", "unlock " + type.name()));
            assertTrue(type.name(), shows(main, "unlock " + type.name()));
        }
        // With unlock, superMatch and any give toasts instead of popups, each with its own text.
        respond(chances, main, ChanceType.superMatch, "unlock");
        assertTrue(toasted("当前版本暂不支持该功能"));
        respond(chances, main, ChanceType.any, "unlock");
        assertTrue(toasted("无法进行操作，请先尝试升级App。"));
        // obtain_diamonds_popup starts the obtain-diamonds screen, which must show the model's
        // warning_title W.
        respond(chances, main, ChanceType.any, "obtain_diamonds_popup");
        Activity obtain = AppDriver.nextOf(CommonFragmentActivity.class, 15000);
        assertTrue(shows(obtain, "W"));
    }
}
