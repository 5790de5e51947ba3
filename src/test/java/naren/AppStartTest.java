/*
 * Starts the app from its launcher activity and checks where a fresh install and a signed-in user
 * end up. A new user goes from splash to intro to the phone login screen. A user who has signed in
 * once, on a second launch, goes straight to the main screen with five tabs and an explore list
 * that fills.
 */
package naren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.soldalio.naren.MainActivity;
import com.soldalio.naren.R;
import com.soldalio.naren.ui.activity.SplashActivity;
import com.soldalio.naren.ui.activity.auth.LoginPhoneActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app started as Android would: the manifest's Application, then the launcher activity. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest extends AppJobTest {
    @Test
    public void freshInstallReachesTheLoginScreen() {
        AppDriver.launch(SplashActivity.class);
        Activity intro = AppDriver.nextScreen(5000);
        // The intro moves on only when its next button is tapped.
        AppDriver.tap(intro, R.id.nextButton);
        LoginPhoneActivity login = AppDriver.nextOf(LoginPhoneActivity.class, 15000);
        assertTrue(AppDriver.texts(login).contains("手机号登录"));
    }

    @Test
    public void signedInUserReachesMainWithItsTabsAndTheExploreList() throws Exception {
        Activity main = AppDriver.login("13900000001");
        assertTrue(main instanceof MainActivity);
        // Launching the splash again while the session is stored must reach the main screen
        // without logging in.
        AppDriver.launch(SplashActivity.class);
        main = AppDriver.nextOf(MainActivity.class, 15000);
        BottomNavigationView tabs = main.findViewById(R.id.nav_view);
        assertEquals(5, tabs.getMenu().size());
        RecyclerView list = main.findViewById(R.id.rv);
        // The list fills from the network, so the test waits until its adapter holds more than one
        // item.
        assertTrue(AppDriver.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1, 15000));
    }
}
