/*
 * Drives the account tab for logged-in users against the local server from AppDriver.server(). It
 * covers the settings screen and logout, the about screen's version check, a newer release's
 * download, its web pages, and the feedback form. Each test logs in its own phone number through
 * AppDriver.login, so server state one test leaves sits on a different user. The helpers move the
 * main looper's clock forward, which lets the app's delayed tasks and network callbacks run.
 */
package naren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.soldalio.naren.MainActivity;
import com.soldalio.naren.R;
import com.soldalio.naren.ui.activity.auth.LoginPhoneActivity;
import com.soldalio.naren.ui.activity.common.CommonWebViewActivity;
import com.soldalio.naren.ui.activity.update.AutoUpdateActivity;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;

/** The account tab's settings, about and feedback screens, from the start, against the API replacement. */
@RunWith(RobolectricTestRunner.class)
public class AccountSettingsTest extends AppJobTest {
    /** Logs in, opens the account tab and taps one of its rows; returns the screen it opens. */
    static Activity open(String phone, int row) throws Exception {
        MainActivity main = (MainActivity) AppDriver.login(phone);
        // Selecting the tab through the navigation view and then idling lets the account content
        // attach before its row is tapped.
        main.bottomNavigation.setSelectedItemId(R.id.tab_5);
        shadowOf(Looper.getMainLooper()).idle();
        AppDriver.tap(main, row);
        // The tapped row starts an activity; nextScreen brings it up, waiting up to 5 s.
        return AppDriver.nextScreen(5000);
    }

    static void later(int seconds) {
        // Moves the app's clock forward by whole seconds in one step, for work the app schedules
        // with a delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void settingsShowPhoneAndContactsAndLogoutEndsTheSession() throws Exception {
        Activity settings = open("13900000001", R.id.settingsButton);
        // The masked number shows only once the profile request answers, so the test waits for it
        // before reading the other texts.
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(settings).contains("139****0001"), 15000));
        List<String> texts = AppDriver.texts(settings);
        // The whole text list is the failure message, so a mismatch shows what the screen held.
        assertTrue(texts.toString(), texts.contains("linxi_98") && texts.contains("未设置"));
        AppDriver.tap(settings, R.id.logoutButton);
        // Logout asks for confirmation in a dialog; tapText finds that dialog's button by its
        // text.
        AppDriver.tapText(settings, "确认");
        // Lets any work the app delays after logout run before the login screen is looked for.
        later(4);
        assertNotNull(AppDriver.nextOf(LoginPhoneActivity.class, 15000));
        // Logout must also clear the stored auth token, not only switch screens.
        assertEquals(null, app.common.KeyValueStore.instance.getString("naren_auth_ticket_token", null));
    }

    /** Runs the app (its timers too) until the condition holds. */
    static boolean until(java.util.function.BooleanSupplier condition) {
        // AppDriver.waitFor already idles 50 ms per round, and this adds 200 ms more, so each
        // check moves the app's clock 250 ms and timers of a few seconds fire within the 15 s
        // limit.
        return AppDriver.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return condition.getAsBoolean();
        }, 15000);
    }

    @Test
    public void aboutShowsVersionChecksForUpdatesAndOpensThePages() throws Exception {
        // The device brand is set before open() logs in, so it is in place from the app's start.
        ShadowBuild.setBrand("huawei");
        Activity settings = open("13900000003", R.id.settingsButton);
        AppDriver.tap(settings, R.id.aboutInfoRowView);
        Activity about = AppDriver.nextScreen(5000);
        // The shown version must be 2.3.0, the same value the device record is expected to carry
        // below.
        assertEquals("2.3.0", ((TextView) about.findViewById(R.id.appVersionTextView)).getText().toString());
        AppDriver.tap(about, R.id.updateButton);
        assertTrue(until(() -> ShadowToast.showedToast("当前已是最新版本")));
        // Being up to date starts no screen.
        assertEquals(null, AppDriver.next());
        // the app sends its version with its push device 2 s after registering: by it the replacement tells a newer release
        naren.server.NarenServer server = AppDriver.server();
        // This user's id picks out the device record of this login among any others the server
        // holds.
        int me = (Integer) server.userByPhone("13900000003").get("user_id");
        assertTrue(until(() -> server.devices().stream().map(d -> (java.util.Map<?, ?>) d)
                .anyMatch(d -> d.get("user_id").equals(me) && "2.3.0".equals(d.get("app_version")))));

        // These bytes become the released file, so the download can be compared with them byte for
        // byte.
        byte[] apk = "naren 2.4.0".getBytes(); // the replacement releases a newer version
        server.releaseVersion("2.4.0", 240, apk);
        // External storage is reported as mounted so the update flow can go on to queue a
        // download.
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState("mounted");
        // The toast count before the tap lets a new toast be told apart from earlier ones.
        int toasts = ShadowToast.shownToastCount();
        AppDriver.tap(about, R.id.updateButton);
        Activity update = AppDriver.nextOf(AutoUpdateActivity.class, 15000);
        assertTrue(AppDriver.texts(update).contains("发现新版本 2.4.0"));
        // Waits 2 s for a fresh up-to-date toast and asserts that none came, since a newer release
        // was offered.
        assertTrue("offered, so not up to date", !AppDriver.waitFor(() -> ShadowToast.shownToastCount() > toasts
                && "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast()), 2000));
        AppDriver.tapText(update, "立即更新");
        android.app.DownloadManager downloads = (android.app.DownloadManager) update.getSystemService(android.content.Context.DOWNLOAD_SERVICE);
        // Reads the URI of the first request queued with the shadowed DownloadManager.
        String url = shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString();
        assertTrue(url, url.startsWith(System.getProperty("naren.api.url").replace("/api/", "/files/")));
        // Fetching that URL straight from the server must return exactly the released bytes.
        assertTrue(java.util.Arrays.equals(apk, java.net.http.HttpClient.newHttpClient().send(java.net.http.HttpRequest.newBuilder(
                java.net.URI.create(url)).build(), java.net.http.HttpResponse.BodyHandlers.ofByteArray()).body()));

        // rows and pages are paired by index: each row must open the web view on its matching
        // about path.
        int[] rows = {R.id.contactButton, R.id.termsButton, R.id.privacyButton};
        String[] pages = {"contact", "terms", "privacy"};
        for (int i = 0; i < rows.length; i++) {
            AppDriver.tap(about, rows[i]);
            // Each tap's started intent is taken off the queue and inspected rather than brought
            // up as a screen.
            Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(CommonWebViewActivity.class.getName(), web.getComponent().getClassName());
            assertTrue(web.getStringExtra("EXTRA_URL"), web.getStringExtra("EXTRA_URL").contains("/about/" + pages[i]));
        }
    }

    @Test
    public void feedbackIsStoredClearedAndThanked() throws Exception {
        Activity feedback = open("13900000004", R.id.feedbackButton);
        AppDriver.tap(feedback, R.id.saveButton);
        // Saving with an empty body must be refused with a toast.
        assertTrue(ShadowToast.showedToast("请输入点什么吧"));
        // The text is set on the edit text inside the InfoRowView, not on the row itself.
        TextView body = ((com.soldalio.naren.ui.widget.InfoRowView) feedback.findViewById(R.id.bodyInfoRowView)).getEditText();
        body.setText("希望增加夜间模式");
        AppDriver.tap(feedback, R.id.saveButton);
        // Success both clears the field and thanks the user, and the test waits for the two
        // together.
        assertTrue(until(() -> body.getText().length() == 0 && ShadowToast.showedToast("感谢你的宝贵建议！")));
        // The server's stored boards are read through NotificationsTest.stored and matched by
        // their string form.
        assertTrue(String.valueOf(NotificationsTest.stored("boards")).contains("body_text=希望增加夜间模式"));
    }
}
