package naren;

import io.reactivex.rxjava3.schedulers.Schedulers;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * A job test class: the API replacement runs for the class, and each test starts with no app of an earlier one polling.
 * Each test's app is made when the test first starts it, after that reset, so its own timer runs.
 */
@LazyApplication(LazyLoad.ON)
public abstract class AppJobTest {
    @BeforeClass
    public static void server() throws Exception {
        AppDriver.server();
    }

    /**
     * Stops the RxJava timers and polls of the apps that earlier tests of the class left running: their session is
     * gone with their test, and an answer without one (a 529) signs out the app.
     */
    @Before
    public void stopLeftTimers() {
        Schedulers.shutdown();
        Schedulers.start();
    }
}
