package naren;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.soldalio.naren.core.CoreApplication;

import io.reactivex.rxjava3.schedulers.Schedulers;
import okhttp3.Dispatcher;
import org.junit.After;
import org.junit.BeforeClass;

/** A job test class: the API replacement runs for the class, and each test's app ends with its test. */
public abstract class AppJobTest {
    @BeforeClass
    public static void server() throws Exception {
        AppDriver.server();
    }

    /**
     * The app's process ends with its test, as on a device: its timers stop, and the requests it has in flight are
     * answered, with what they go on to ask, while its session is still there. Left running, such an answer would
     * reach the next test's main looper with no session stored, and its 529 would sign that test's user out.
     */
    @After
    public void endTheApp() throws Exception {
        // Stops RxJava's scheduler threads, so the app's timers fire no more while its calls
        // drain.
        Schedulers.shutdown();
        // component is private, so reflection is used to reach the app's OkHttp client.
        java.lang.reflect.Method component = CoreApplication.class.getDeclaredMethod("component");
        component.setAccessible(true);
        Dispatcher calls = ((app.core.CoreSingletonComponent) component.invoke(CoreApplication.getInstance())).getOkHttpClient().dispatcher();
        AppDriver.waitFor(() -> {
            // While any call runs, the wait goes on. Once none run, the main looper runs the
            // callbacks, which may start new calls, so the count is read again.
            if (calls.runningCallsCount() > 0) return false;
            shadowOf(Looper.getMainLooper()).idle(); // the answers' callbacks, which may ask again
            return calls.runningCallsCount() == 0;
        }, 15000);
        // RxJava's schedulers are static and outlive the test, so they are started again for the
        // next test's app.
        Schedulers.start();
    }
}
