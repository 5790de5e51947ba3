package naren;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.soldalio.naren.R;
import com.soldalio.naren.ui.activity.SplashActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as Android would (the manifest's Application, then the launcher activity) against the API
 * replacement and prints the screens that come up: {@code mvn -B test -Dtest=RunApp}, or with
 * {@code -Dnaren.phone=13900000001} to log in through the real screens first (the code the replacement sends
 * is typed in). Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {
    @BeforeClass
    public static void server() throws Exception {
        // Starts the replacement before the app is launched against it.
        AppDriver.server();
    }

    @Test
    public void run() throws Exception {
        String phone = System.getProperty("naren.phone");
        Activity screen;
        // An empty property counts as unset and runs the plain start.
        if (phone == null || phone.isEmpty()) {
            show(AppDriver.launch(SplashActivity.class));
            // Generous 20-second waits, since the splash and intro screens may take their time.
            Activity intro = AppDriver.nextScreen(20000);
            show(intro);
            System.out.println("(tapping the intro's next button)");
            AppDriver.tap(intro, R.id.nextButton);
            screen = AppDriver.nextScreen(20000);
        } else {
            System.out.println("(logging in as " + phone + " through the intro, phone and code screens)");
            screen = AppDriver.login(phone);
        }
        // A fixed three-second wait so the final screen's loads can settle before it is printed.
        AppDriver.waitFor(() -> false, 3000);
        show(screen);
    }

    private static void show(Activity activity) {
        System.out.println("SCREEN " + activity.getClass().getSimpleName() + " shows: " + AppDriver.texts(activity));
        RecyclerView list = activity.findViewById(R.id.rv);
        // The screen may have no list, or one without an adapter yet.
        if (list != null && list.getAdapter() != null) {
            System.out.println("  its list holds " + list.getAdapter().getItemCount() + " rows");
        }
    }
}
