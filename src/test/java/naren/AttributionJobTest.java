/*
 * Logs a user in and checks that attribution events reach the server with the expected shape. It
 * starts the server itself rather than extending AppJobTest, so no step drains the app's requests
 * after the test.
 */
package naren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.stream.Collectors;

import naren.server.NarenServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Install attribution, started by the app after its permission step. */
@RunWith(RobolectricTestRunner.class)
public class AttributionJobTest {
    @BeforeClass
    public static void server() throws Exception {
        AppDriver.server();
    }

    @Test
    public void attributionStartSendsTheActivationAndConversionEvents() throws Exception {
        AppDriver.login("13900000005");
        NarenServer server = AppDriver.server();
        // At least two events must arrive; among them there must be exactly two distinct event
        // names, and every event must carry a globalId starting with gid-.
        assertTrue(AppDriver.waitFor(() -> server.attributionEvents().size() >= 2, 15000));
        List<String> events = server.attributionEvents().stream().map(e -> e.get("event")).collect(Collectors.toList());
        assertEquals(2, events.stream().distinct().count());
        assertTrue(server.attributionEvents().stream().allMatch(e -> e.get("globalId") != null && e.get("globalId").startsWith("gid-")));
    }
}
