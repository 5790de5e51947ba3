/*
 * Tests the app's TCP push client against a local PushServer. Before each test a server starts on
 * a port fixed for the whole class, TcpClient connects under registration id reg-1, and the test
 * waits until both ends report the connection. One test checks that a queued push becomes a
 * notification, is acked and opens an activity when tapped; the other drops the connections and
 * expects a reconnect and a new delivery.
 */
package push.tcp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import java.net.ServerSocket;
import java.time.Duration;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import naren.server.PushServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

/** The push long connection against the push server replacement: pushes become notifications. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PushConnectionTest {
    /**
     * Static, so every test reuses the port chosen first, and the naren.push.port property, set
     * once, keeps matching it.
     */
    private static int port;
    private Application app;
    private PushServer server;
    private NotificationManager notifications;

    @Before
    public void connect() throws Exception {
        app = RuntimeEnvironment.getApplication();
        if (port == 0) {
            // Port 0 makes the system pick a free port; the socket is closed at once so PushServer
            // can bind that port.
            try (ServerSocket free = new ServerSocket(0)) {
                port = free.getLocalPort();
            }
            System.setProperty("naren.push.port", String.valueOf(port));
        }
        // The server is built with the app's push_app_key string resource, looked up by name.
        server = new PushServer(app.getString(app.getResources().getIdentifier("push_app_key", "string", app.getPackageName())));
        server.start(port);
        notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        TcpClient.getInstance().start(app, "reg-1");
        waitFor(() -> server.isConnected("reg-1") && TcpClient.getInstance().isConnected());
    }

    @After
    public void stop() throws Exception {
        server.stop();
    }

    /**
     * Up to 100 rounds: each advances Robolectric's clock by 300 ms, runs the main looper's
     * pending work and sleeps 100 ms, so the wait gives up after about 10 real seconds and 30
     * clock seconds.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            if (condition.getAsBoolean()) {
                return;
            }
            ShadowSystemClock.advanceBy(Duration.ofMillis(300));
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        fail("timed out");
    }

    @Test
    public void pushIsShownAckedAndOpensTheApp() throws Exception {
        String id = server.queuePush("reg-1", "Anna", "你好, a new message ✓", Collections.singletonMap("threadId", "42"));
        waitFor(() -> !shadowOf(notifications).getAllNotifications().isEmpty());
        Notification shown = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("Anna", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("你好, a new message ✓", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        waitFor(() -> server.acked().contains(id));
        // Sending the content intent records an activity start with Robolectric, which the next
        // wait picks up.
        shown.contentIntent.send();
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertNotNull(opened.getComponent());
    }

    @Test
    public void droppedConnectionReconnectsAndDeliversAgain() throws Exception {
        // The client must first be seen disconnected, so that the second wait sees a new
        // connection rather than the old one.
        server.dropConnections();
        waitFor(() -> !TcpClient.getInstance().isConnected());
        waitFor(() -> server.isConnected("reg-1") && TcpClient.getInstance().isConnected());
        assertTrue(TcpClient.getInstance().ping(3000, 1));
        server.queuePush("reg-1", "Bob", "second", null);
        waitFor(() -> !shadowOf(notifications).getAllNotifications().isEmpty());
    }
}
