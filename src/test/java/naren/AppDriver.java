package naren;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import naren.server.NarenServer;
import naren.server.PushServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Runs the app as Android would, against the API replacement on 127.0.0.1, and reads its screens. */
public final class AppDriver {
    /**
     * Zero means the servers have not started yet. server() sets it once, under the class lock,
     * and never resets it.
     */
    private static int port;
    /** The push server replacement the app's long connection reaches. */
    public static PushServer push;

    private AppDriver() {
    }

    /** Starts the API replacement once and points the app's base URL setting at it. */
    public static synchronized NarenServer server() throws Exception {
        if (port == 0) {
            // AWT reads this setting once, so it is set before the server starts and could load
            // AWT.
            System.setProperty("java.awt.headless", "true");
            // Port 0 lets the system choose any free port. The port it returns builds both URLs
            // below.
            port = NarenServer.start(0);
            // This is set before any test launches the app, so the app's first request already
            // comes here.
            System.setProperty("naren.api.url", "http://127.0.0.1:" + port + "/api/");
            push = new PushServer("naren-local");
            // A socket on port 0 gets a free port and is closed straight away, so the push server
            // can bind that port. The setting carries the port to the app and to the start call
            // below.
            try (java.net.ServerSocket free = new java.net.ServerSocket(0)) {
                System.setProperty("naren.push.port", String.valueOf(free.getLocalPort()));
            }
            push.start(Integer.getInteger("naren.push.port"));
            // Hands the push server to the API replacement that was started last.
            NarenServer.last().pushThrough(push);
            System.setProperty("naren.turbo.url", "http://127.0.0.1:" + port + "/ks/");
        }
        // Later calls return the same server, because port stays set.
        return NarenServer.last();
    }

    /**
     * Runs the main looper, where the app's network answers arrive, until the condition holds; the app's
     * clock moves on as the test waits, so its delayed tasks run.
     */
    public static boolean waitFor(BooleanSupplier condition, long timeoutMs) {
        // The deadline is wall time. Each round moves the app's clock 50 ms but sleeps only 20 ms.
        // With 15000 ms and quick rounds, that is about 750 rounds, or about 37.5 s of app time.
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            // Runs every main-looper task due within the next 50 ms of the app's clock.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return true;
            }
            // The condition is checked before the deadline. So even a timeout of 0 gets one round,
            // and a condition that holds on the last round still counts.
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                // The short sleep gives the network threads time to hand answers to the main
                // looper.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Keeps the interrupt flag for the caller and stops waiting.
                Thread.currentThread().interrupt();
                return false;
            }
        }
    }

    /** The first fragment of this type under the manager, however deeply nested; null when none. */
    public static <T> T fragment(androidx.fragment.app.FragmentManager fm, Class<T> type) {
        // Depth first: a matching parent wins over its children, and an earlier sibling's subtree
        // is searched before a later sibling.
        for (androidx.fragment.app.Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            T inner = fragment(f.getChildFragmentManager(), type);
            if (inner != null) return inner;
        }
        return null;
    }

    public static <T extends Activity> T launch(Class<T> type) {
        // setup() takes the activity through create, start and resume, so its views are ready when
        // this returns.
        return Robolectric.buildActivity(type).setup().get();
    }

    /** The screen the app started last, brought up as Android would; null when none was started. */
    @SuppressWarnings("unchecked")
    public static Activity next() {
        // This takes the intent off Robolectric's list of started activities, so the next call
        // moves on to another one.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // An intent with no component names no class to build here, so it counts as none.
        if (intent == null || intent.getComponent() == null) {
            return null;
        }
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            return controller.get();
        } catch (ClassNotFoundException e) {
            // An activity class that cannot be loaded fails the test.
            throw new AssertionError(e);
        }
    }

    /** Follows started screens until one of the given type comes up. */
    public static <T extends Activity> T nextOf(Class<T> type, long timeoutMs) {
        // A one-slot array, because the lambda cannot assign a local variable.
        Activity[] found = new Activity[1];
        waitFor(() -> {
            Activity a;
            // Every started screen is brought up. Screens of other types are passed over and are
            // not seen again. On timeout the result is null.
            while ((a = next()) != null) {
                if (type.isInstance(a)) {
                    found[0] = a;
                    return true;
                }
            }
            return false;
        }, timeoutMs);
        return type.cast(found[0]);
    }

    /** Every text the screen shows, in view order. */
    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // A view that is not VISIBLE hides its whole subtree; INVISIBLE and GONE are both skipped.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The shown view with this text, searched over the screen and the dialogs on it; null when none. */
    public static View withText(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text);
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // An exact match on the characters, so styled text matches its plain string.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the view with this id, as a user would. */
    public static void tap(Activity activity, int id) {
        View view = activity.findViewById(id);
        if (view == null) {
            // The message names the id's resource entry, not its number.
            throw new AssertionError("no view " + activity.getResources().getResourceEntryName(id) + " on " + activity);
        }
        // performClick runs the listener at once. The idle then runs whatever the listener posted.
        clickable(view).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the shown view with this text (a button of the screen or of a dialog on it). */
    public static void tapText(Activity activity, String text) {
        View view = withText(activity, text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" on " + activity + ": " + texts(activity));
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A touch on a compound control lands on the inner view that listens for clicks. */
    private static View clickable(View view) {
        // A view with its own listener, or a leaf, is tapped as it is.
        if (view.hasOnClickListeners() || !(view instanceof ViewGroup)) {
            return view;
        }
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            View inner = clickable(((ViewGroup) view).getChildAt(i));
            // The first child subtree with a listener wins. When none has one, the outer view is
            // tapped.
            if (inner.hasOnClickListeners()) {
                return inner;
            }
        }
        return view;
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Follows started screens and returns the first one, waiting for the app's requests to answer. */
    public static Activity nextScreen(long timeoutMs) {
        Activity[] found = new Activity[1];
        // The first started screen of any type ends the wait. The result is null on timeout.
        waitFor(() -> (found[0] = next()) != null, timeoutMs);
        return found[0];
    }

    /**
     * Logs in from the app's start as a user would: the launcher, the intro, the phone screen (terms
     * accepted, the number confirmed), then the code the API replacement sent. Returns the screen the
     * server names next.
     */
    public static Activity login(String phone) throws Exception {
        launch(com.soldalio.naren.ui.activity.SplashActivity.class);
        Activity intro = nextScreen(20000);
        tap(intro, com.soldalio.naren.R.id.nextButton);
        Activity login = nextOf(com.soldalio.naren.ui.activity.auth.LoginPhoneActivity.class, 20000);
        // Accepts the terms on the phone screen before the number is typed.
        tapText(login, "同意");
        type(login, com.soldalio.naren.R.id.editText, phone);
        tap(login, com.soldalio.naren.R.id.button2);
        // The confirm dialog comes up after button2 is tapped.
        tapText(login, "确认");
        Activity code = nextOf(com.soldalio.naren.ui.activity.auth.LoginPhoneCodeActivity.class, 20000);
        // The code is read from the API replacement for this phone, not from the app.
        type(code, com.soldalio.naren.R.id.editTextCode, server().pendingCode(phone));
        tap(code, com.soldalio.naren.R.id.button2);
        // The screen that comes next depends on what the server answers for this user.
        return nextScreen(20000);
    }
}
