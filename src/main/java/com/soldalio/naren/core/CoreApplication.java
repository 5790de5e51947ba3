/*
 * Brings the app up in onCreate. It publishes the static instance, runs the base setup, registers
 * two sets of lifecycle callbacks, starts DialogX, Fresco and the update library, sets up the
 * managers and the WeChat SDK, pre-initialises Umeng, then marks the app ready and emits the start
 * signal. afterSplashPermissionAllowed later starts push, Kuaishou, full Umeng and location. The
 * other members are accessors and small inner adapters that read the manager fields at call time,
 * so they see whatever those fields hold when called.
 */
package com.soldalio.naren.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.jakewharton.rxrelay3.PublishRelay;
import com.kongzue.dialogx.DialogX;
import com.soldalio.naren.model.AppEventCategory;
import com.soldalio.naren.model.AppEventType;
import com.soldalio.naren.ui.dialog.CustomStyle;
import com.soldalio.naren.ui.activity.update.AutoUpdateActivity;
import com.cretin.www.cretinautoupdatelibrary.model.TypeConfig;
import com.cretin.www.cretinautoupdatelibrary.model.UpdateConfig;
import com.cretin.www.cretinautoupdatelibrary.utils.AppUpdateManager;

import java.util.Map;

import app.common.AboutManager;
import app.common.AppManager;
import app.common.AuthManager2;
import app.common.ChanceManager;
import app.common.ChatManager;
import app.common.DiamondManager;
import app.common.LocationManager;
import app.common.KuaishouSDKManager;
import app.common.MobSDKManager;
import app.common.NotificationManager;
import app.common.PayManager;
import app.common.SoundManager;
import app.common.StoreManager;
import app.common.StorePurchaseManager;
import app.common.TrtcManager;
import app.common.UMengManager;
import app.common.UserManager;
import app.core.CoreActivityLifecycleCallbacks;
import app.core.CoreSingletonComponent;
import app.core.HiltBaseApplication;
import app.foundation.AppGlobalState;
import app.network.Network;
import io.reactivex.rxjava3.core.Observable;
import kotlin.Unit;
import okhttp3.OkHttpClient;

/**
 * The app's Application (the manifest names it). HiltBaseApplication.onCreate has the singleton
 * component fill the manager fields below; every other member hands out one of those managers or
 * points at the manager that does the work (events: AuthManager2, app-active signal: AppManager,
 * timer: AppGlobalState).
 */
public class CoreApplication extends HiltBaseApplication {
    /** Set at the start of onCreate; the app has one instance for its whole life. */
    public static CoreApplication instance;
    /**
     * Lets code written against a Kotlin companion reach the instance as
     * CoreApplication.Companion.getInstance().
     */
    public static final Companion Companion = new Companion();

    public AuthManager2 authManager;
    public AppManager appManager;
    public AppGlobalState appGlobalState;
    public TrtcManager trtcManager;
    public UserManager userManager;
    public ChatManager chatManager;
    public PayManager payManager;
    public StoreManager storeManager;
    public StorePurchaseManager storePurchaseManager;
    public OkHttpClient imageOkHttpClient;
    public LocationManager locationManager;
    public NotificationManager notificationManager;
    /** True once onCreate has set up the managers. */
    public boolean isAppReady;

    /**
     * Null until setCurrentActivity is called; it holds whichever activity was set last, and only
     * setCurrentActivity changes it.
     */
    private Activity currentActivity;
    /**
     * This is the nested counting ActivityTracker declared below, not the screen log in
     * app.common.activity.tracking.
     */
    private final ActivityTracker activityTracker = new ActivityTracker();
    private final EventTracker eventTracker = new EventTracker();
    private final RxBus rxBus = new RxBus();

    public static final class Companion {
        public CoreApplication getInstance() {
            return instance;
        }
    }

    public static CoreApplication getInstance() {
        return instance;
    }

    public static CoreApplication get() {
        return instance;
    }

    public static CoreApplication instance() {
        return instance;
    }

    @Override
    public void onCreate() {
        // Set before super.onCreate() so that code run during injection and setup can already
        // reach the instance through the static getters.
        instance = this;
        // Must come before every manager call below, which would otherwise find the fields still
        // null.
        super.onCreate();
        registerActivityLifecycleCallbacks(new CoreActivityLifecycleCallbacks(this));
        // Registered after the core callbacks, so on each activity start the core callbacks run
        // before the count and the active signal.
        registerActivityLifecycleCallbacks(activityTracker);
        DialogX.init(this);
        DialogX.globalStyle = new CustomStyle();
        // The app's image views (SimpleDraweeView) load through Fresco.
        com.facebook.drawee.backends.pipeline.Fresco.initialize(this);
        // Update screens use the app's own AutoUpdateActivity through the library's custom theme
        // type.
        AppUpdateManager.init(this, new UpdateConfig().setUiThemeType(TypeConfig.UI_THEME_CUSTOM)
                .setCustomActivityClass(AutoUpdateActivity.class));
        appGlobalState.onApplicationCreate();
        trtcManager.setup();
        userManager.setup();
        locationManager.setup();
        notificationManager.setupIfNeed();
        payManager.initWechatSdk(this);
        // Only pre-initialises Umeng here; UMengManager.init runs later in
        // afterSplashPermissionAllowed.
        UMengManager.INSTANCE.preInit(this);
        // Set after every setup call above, so a true value means all of them returned without
        // throwing.
        isAppReady = true;
        // The start signal goes out last, carrying this application, when isAppReady is already
        // true for its subscribers.
        appManager.appStartSignal.accept(this);
    }

    /**
     * Called once the splash/login screen's permission request has ended: the SDKs that need the
     * user's consent and permissions start here (push, Umeng, location).
     */
    public final void afterSplashPermissionAllowed(Object allowPermissions, boolean all) {
        MobSDKManager.INSTANCE.init(this);
        KuaishouSDKManager.instance.init(this);
        // Umeng's full init here also asks for the OAID, after preInit ran in onCreate.
        UMengManager.INSTANCE.init(this);
        // Location updates start only here, after locationManager.setup() ran in onCreate.
        locationManager.startLocation();
    }

    /**
     * Casts the generated component, which supplies the managers that are not kept in fields.
     */
    private CoreSingletonComponent component() {
        return (CoreSingletonComponent) generatedComponent();
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    /**
     * The stored activity is what getActivity, getTopActivity and getCurrentContext all return.
     */
    public void setCurrentActivity(Activity activity) {
        currentActivity = activity;
    }

    public Activity getActivity() {
        return currentActivity;
    }

    public Activity getTopActivity() {
        return currentActivity;
    }

    /** The current activity, or null when no activity is on screen. */
    public Context getCurrentContext() {
        return currentActivity;
    }

    public int getColorCompat(int colorRes) {
        return ContextCompat.getColor(this, colorRes);
    }

    public AuthManager2 getAuthManager() {
        return authManager;
    }

    public AppManager getAppManager() {
        return appManager;
    }

    public AppManager appManager() {
        return appManager;
    }

    public AppGlobalState getAppGlobalState() {
        return appGlobalState;
    }

    public TrtcManager getTrtcManager() {
        return trtcManager;
    }

    public UserManager getUserManager() {
        return userManager;
    }

    public ChatManager getChatManager() {
        return chatManager;
    }

    public PayManager getPayManager() {
        return payManager;
    }

    public StoreManager getStoreManager() {
        return storeManager;
    }

    public StorePurchaseManager getStorePurchaseManager() {
        return storePurchaseManager;
    }

    /** The unlock/purchase of products with diamonds: StorePurchaseManager. */
    public StorePurchaseManager getProductManager() {
        return storePurchaseManager;
    }

    public OkHttpClient getImageOkHttpClient() {
        return imageOkHttpClient;
    }

    public LocationManager getLocationManager() {
        return locationManager;
    }

    public NotificationManager getNotificationManager() {
        return notificationManager;
    }

    /**
     * These managers are read from the component on each call rather than kept in a field.
     */
    public ChanceManager getChanceManager() {
        return component().getChanceManager();
    }

    public DiamondManager getDiamondManager() {
        return component().getDiamondManager();
    }

    public SoundManager getSoundManager() {
        return component().getSoundManager();
    }

    public AboutManager getAboutManager() {
        return CoreSingletonComponent.accessAboutManager(component());
    }

    public Network getNetwork() {
        return component().getNetwork();
    }

    /** Login state as AppGlobalState asks for it: the signed-in session of AuthManager2. */
    public AccountManager getAccountManager() {
        // Each call builds a new wrapper with no state of its own, so any instance works the same
        // way and reads the authManager field.
        return new AccountManager();
    }

    /** Ends the session (the HTTP layer calls logout() on an unauthenticated answer). */
    public AccountManager getSessionManager() {
        return new AccountManager();
    }

    public final class AccountManager {
        public boolean isLoggedIn() {
            // Reads authManager at call time, so it reflects the current session rather than the
            // one at construction.
            return authManager.isAuthenticated();
        }

        public void logout() {
            authManager.doLogoutGracefully();
        }
    }

    /** App-active signal: AppManager's. */
    public AppLifecycle getAppLifecycle() {
        return new AppLifecycle();
    }

    public final class AppLifecycle {
        /**
         * Hands back AppManager's observable itself, so subscribers see the events that the
         * ActivityTracker below pushes into it.
         */
        public Observable<CoreApplication> getDidBecomeActiveSignal() {
            return appManager.getAppDidBecomeActiveSignal();
        }
    }

    /** The app-wide 1 s timer: AppGlobalState's. */
    public TimerManager getTimerManager() {
        return new TimerManager();
    }

    public final class TimerManager {
        public Observable<Integer> getTimerSignal() {
            return appGlobalState.getRunningTimer();
        }
    }

    public ActivityTracker getActivityTracker() {
        return activityTracker;
    }

    /** Counts the started activities; the app becomes active when the count leaves 0. */
    public final class ActivityTracker implements ActivityLifecycleCallbacks {
        /**
         * Number of activities between onActivityStarted and onActivityStopped; only the lifecycle
         * callbacks change it.
         */
        private int activeCount;

        public int getActiveCount() {
            return activeCount;
        }

        @Override
        public void onActivityStarted(Activity activity) {
            activeCount++;
            // Fires on each step from zero to one: A started (1, signal), B started (2), A stopped
            // (1), B stopped (0), C started (1, signal again). The null check skips the signal if
            // an activity starts before appManager is filled.
            if (activeCount == 1 && appManager != null) {
                appManager.getAppDidBecomeActiveSignal().accept(CoreApplication.this);
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            // The floor at zero keeps an unmatched stop from driving the count negative, which
            // would hold back the next signal.
            if (activeCount > 0) activeCount--;
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }

    public RxBus getRxBus() {
        return rxBus;
    }

    public static final class RxBus {
        /**
         * A PublishRelay replays nothing, so only subscribers present when a Unit is accepted get
         * the reload event.
         */
        private final PublishRelay<Unit> reloadSfRealtimeData = PublishRelay.create();

        public PublishRelay<Unit> getReloadSfRealtimeData() {
            return reloadSfRealtimeData;
        }
    }

    /** Event logging as its callers name it; all of it goes to AuthManager2's event log. */
    public EventTracker getAppEventTracker() {
        return eventTracker;
    }

    public EventTracker appTracker() {
        return eventTracker;
    }

    public EventTracker eventTracker() {
        return eventTracker;
    }

    public EventTracker getTracker() {
        return eventTracker;
    }

    public final class EventTracker {
        public void logEvent(String name, Map<String, ?> data, AppEventCategory category, AppEventType type) {
            // The trailing 48 is the default-argument bit mask, 16 plus 32, or bits 4 and 5. It
            // makes the Kotlin default stub fill in the screen and the parameter after it, so the
            // null and 0 passed here are ignored.
            AuthManager2.logEvent$default(authManager, name, data, category, type, null, 0, 48);
        }

        public void trackEvent(String name, Map<String, ?> data, AppEventCategory category, AppEventType type,
                String screen) {
            // Mask 32 sets only bit 5, so the screen passed here is used while the last parameter
            // still takes its default.
            AuthManager2.logEvent$default(authManager, name, data, category, type, screen, 0, 32);
        }

        public Map<String, Object> mergeEventData(Map<String, ?> eventData, Map<String, ?> extra) {
            return authManager.mergeEventData(eventData, extra);
        }

        public void startLoggingLifecycle(Activity activity, Map<String, ?> data) {
            authManager.logScreenEventStart(activity, data);
        }

        public void stopLoggingLifecycle(Activity activity, Map<String, ?> data) {
            authManager.logScreenEventEnd(activity, data);
        }

        /**
         * trackStart and trackPause make the same calls as startLoggingLifecycle and
         * stopLoggingLifecycle under other names.
         */
        public void trackStart(Activity activity, Map<String, ?> data) {
            authManager.logScreenEventStart(activity, data);
        }

        public void trackPause(Activity activity, Map<String, ?> data) {
            authManager.logScreenEventEnd(activity, data);
        }
    }
}
