package naren;

import io.reactivex.rxjava3.schedulers.Schedulers;
import org.junit.Before;
import org.junit.BeforeClass;

/** A job test class: the API replacement runs for the class, and each test starts with no app of an earlier one polling. */
public abstract class AppJobTest {
    @BeforeClass
    public static void server() throws Exception {
        AppDriver.server();
    }

    /**
     * Stops the RxJava timers and polls of the apps that earlier tests of the class left running: answered without a
     * session (a 529), they would sign out this test's app.
     */
    @Before
    public void stopLeftTimers() {
        Schedulers.shutdown();
        Schedulers.start();
    }
}
