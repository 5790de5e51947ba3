/*
 * Drives the app from login to a pushed chat message. It logs a user in through AppDriver, waits
 * until the server lists a MobPush device for that user and the push connection for that device's
 * token is up, then has the server send the user a text and expects it as a notification. The
 * server comes from AppDriver and is started once for the class in the @BeforeClass hook.
 */
package naren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.soldalio.naren.MainActivity;

import java.util.Map;

import naren.server.NarenServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Push registration and a pushed chat message, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class PushJobTest {
    @BeforeClass
    public static void server() throws Exception {
        AppDriver.server();
    }

    @SuppressWarnings("unchecked")
    @Test
    public void registrationReachesTheApiAndAChatMessageArrivesAsANotification() throws Exception {
        assertTrue(AppDriver.login("13900000004") instanceof MainActivity);
        NarenServer server = AppDriver.server();
        // The user's id is read from the server's own record, so the device check below compares
        // against the same Integer the server stores.
        int me = (Integer) server.userByPhone("13900000004").get("user_id");
        assertTrue(AppDriver.waitFor(() -> server.devices().stream()
                .anyMatch(d -> ((Map<String, Object>) d).get("user_id").equals(me) && "MobPush".equals(((Map<String, Object>) d).get("push_type"))), 10000));
        // Also waits for the connection, so the text sent below does not go out before the app's
        // device is connected.
        assertTrue(AppDriver.waitFor(() -> AppDriver.push.isConnected(deviceToken(server, me)), 10000));

        server.sendText("13900000001", "13900000004", "周末一起吃饭吗？");
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(AppDriver.waitFor(() -> !shadowOf(notifications).getAllNotifications().isEmpty(), 10000));
        Notification shown = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("林夕", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("周末一起吃饭吗？", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    @SuppressWarnings("unchecked")
    private static String deviceToken(NarenServer server, int userId) {
        // Takes the first device of that user, whatever its push type, and gives null when the
        // user has no device yet.
        return server.devices().stream().map(d -> (Map<String, Object>) d).filter(d -> d.get("user_id").equals(userId))
                .map(d -> (String) d.get("device_token")).findFirst().orElse(null);
    }
}
