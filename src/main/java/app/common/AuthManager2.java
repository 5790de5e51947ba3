/*
 * Keeps the signed-in session and user for the app. The ticket token, phone numbers, user JSON and
 * user id live in KeyValueStore, while the current user is held in memory behind a property
 * delegate whose observer republishes each write on the currentUser relay. Login and refresh paths
 * (setLogin, fetchUserInfo, updateUser, updateAuth) all end in onUserInfoUpdated, which stores the
 * user, saves its id and may log a login event. onNextScreen routes onboarding steps to profile
 * activities, or to onAuthenticated, which opens MainActivity. Analytics go through logEvent,
 * which adds user_id and queues the event on AppEventManager; screen timing pairs
 * logScreenEventStart with logScreenEventEnd through screenStartTimes.
 */
package app.common;
import app.util.trace.TraceEvent;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.foundation.AppGlobalState;
import app.network.NarenService;
import app.network.Network;
import app.network.NetworkResponse;
import app.util.JsonAccess;
import app.model.TimeUtils;
import com.soldalio.naren.MainActivity;
import com.soldalio.naren.core.CoreApplication;
import com.soldalio.naren.model.AppEventCategory;
import com.soldalio.naren.model.AppEventModel;
import com.soldalio.naren.model.AppEventType;
import com.soldalio.naren.model.UserModel;
import com.soldalio.naren.model.UserViewModel;
import com.soldalio.naren.network.NetworkDataResponse;
import com.soldalio.naren.network.NetworkError;
import com.soldalio.naren.ui.activity.common.CommonFragmentActivity;
import com.soldalio.naren.ui.activity.profile.GenderBirthdayActivity;
import com.soldalio.naren.ui.activity.profile.IndustryActivity;
import com.soldalio.naren.ui.activity.profile.LocationActivity;
import com.soldalio.naren.ui.activity.profile.UsePurposeActivity;

import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.text.Charsets;
import okhttp3.MediaType;
import okhttp3.internal.Util;

/**
 * The startTime and bodyStartTime values in each method only feed the LogFormatter, Logger,
 * Metrics and TraceEvent calls; no returned value or stored state depends on them, and the session
 * logic sits between those calls.
 */
public final class AuthManager2 {
    // Property metadata passed to the authUser delegate
    public static final KProperty[] delegatedProperties;
    /**
     * Set when a user-info request is sent and cleared by both its success and its error handler,
     * so a fetchUserInfo call while it is set sends nothing.
     */
    public boolean fetchUserInfoInProgress;
    /**
     * Set by onAuthenticated(true) and cleared by doLogoutGracefully, which does nothing else
     * while this is false.
     */
    public boolean isInAuthenticatedScreen;
    /**
     * Set when a logout starts in doLogoutGracefully; any logout attempt while it is set only logs
     * a warning.
     */
    public boolean isLogoutInProgress;
    public boolean authenticatedFlag;
    public final Network network;
    public TrtcManager trtcManager;
    public final LocationManager locationManager;
    public final AppEventManager appEventManager;
    public final CoreApplication application;
    /**
     * Backing store for the in-memory user; getAuthUser and setAuthUser go through it with
     * delegatedProperties[0], and writes reach AuthUserObserver.
     */
    public final kotlin.properties.ReadWriteProperty<Object, UserModel> authUserDelegate;
    /**
     * Receives every user written through setAuthUser; as a BehaviorRelay it replays the latest
     * user to each new subscriber.
     */
    public com.jakewharton.rxrelay3.BehaviorRelay<UserModel> currentUser;
    /**
     * Start time per timed screen, keyed by the fragment name or activity simple name that
     * logScreenEventStart and logScreenEventEnd both derive the same way.
     */
    public final Map<String, com.soywiz.klock.DateTimeTz> screenStartTimes;

    static {
        long startTime = System.currentTimeMillis();
        // Holds exactly one entry, for authUser, and getAuthUser and setAuthUser always index it
        // with 0.
        delegatedProperties = new KProperty[]{Reflection.mutableProperty1(new MutablePropertyReference1Impl(AuthManager2.class, "authUser",
                "getAuthUser()Lcom/soldalio/naren/model/UserModel;", 0))};
        long companionStartTime = System.currentTimeMillis();
        app.util.text.LogFormatter.reportThreeElapsed(System.currentTimeMillis(), "com.soldalio.naren.common.AuthManager$Companion.<init>",
                companionStartTime, "com.soldalio.naren.common.AuthManager$Companion.<init>", startTime,
                "com.soldalio.naren.common.AuthManager.<clinit>");
    }

    /**
     * Only stores the dependencies and sets up the user delegate, the relay and the timing map; no
     * network or storage access happens here.
     */
    public AuthManager2(Network network, TrtcManager trtcManager, LocationManager locationManager,
            AppEventManager appEventManager, CoreApplication application) {
        long startTime = System.currentTimeMillis();
        this.network = network;
        this.trtcManager = trtcManager;
        this.locationManager = locationManager;
        this.appEventManager = appEventManager;
        this.application = application;
        // Publishes every new auth user to currentUser
        final class AuthUserObserver extends Lambda<Unit> implements Function2<UserModel, UserModel, Unit> {
            @Override
            public Unit invoke(UserModel oldUser, UserModel newUser) {
                long startTime = System.currentTimeMillis();
                long bodyStartTime = System.currentTimeMillis();
                // Only newUser is forwarded to the relay; oldUser is not read.
                AuthManager2.this.getCurrentUser().accept(newUser);
                app.util.perf.Metrics.record("com.soldalio.naren.common.AuthManager$authUser$2.invoke",
                        System.currentTimeMillis() - bodyStartTime);
                Unit result = Unit.INSTANCE;
                app.util.text.LogFormatter.reportElapsed(startTime, "com.soldalio.naren.common.AuthManager$authUser$2.invoke");
                return result;
            }

            public AuthUserObserver() {
                super(2);
                long initStartTime = System.currentTimeMillis();
                app.util.text.LogFormatter.reportElapsed(initStartTime, "com.soldalio.naren.common.AuthManager$authUser$2.<init>");
            }
        }
        // The delegate starts with a null user and is given AuthUserObserver, which is how
        // setAuthUser reaches currentUser.
        authUserDelegate = app.extension.KeyboardUtils.setValue(null, app.util.extension.SetValueLambda1.INSTANCE, new AuthUserObserver());
        com.jakewharton.rxrelay3.BehaviorRelay<UserModel> relay = com.jakewharton.rxrelay3.BehaviorRelay.create();
        currentUser = relay;
        screenStartTimes = new HashMap<>();
        app.util.text.LogFormatter.reportElapsed(startTime, "com.soldalio.naren.common.AuthManager.<init>");
    }

    /**
     * Bit 2 of mask replaces meta with null, which makes the method return false before anything
     * is stored; navigateToNextScreen and handleNextScreen pass 0, so their meta reaches the
     * routing below. fromActivity is never read.
     */
    public static boolean onNextScreen$default(AuthManager2 manager, String nextScreen, JsonAccess meta,
            Activity fromActivity, int mask) {
        long startTime = System.currentTimeMillis();
        JsonAccess screenMeta;
        if ((mask & 2) != 0) {
            screenMeta = null;
        } else {
            screenMeta = meta;
        }
        Objects.requireNonNull(manager);
        long traceStartTime = System.currentTimeMillis();
        TraceEvent trace = app.util.text.LogFormatter.createEventWithString("AuthManager", "onNextScreen", "nextScreen", nextScreen);
        trace.b("meta", screenMeta);
        trace.b("fromActivity", null);
        trace.d();
        long bodyStartTime = System.currentTimeMillis();
        boolean handled;
        long elapsed;
        // Without meta nothing is stored or launched and the result is false.
        if (screenMeta != null) {
            KeyValueStore.Companion keyValueStore = KeyValueStore.instance;
            // The step name and the meta JSON are saved before routing, so they stay saved even
            // when a list is missing below and the method returns false.
            keyValueStore.putString("naren_auth_next_screen", nextScreen);
            JsonManager.Companion jsonManager = JsonManager.instance;
            String metaJson = JsonAccess.serialize(screenMeta);
            // When serialization gives null, only the step name is written and any earlier
            // naren_auth_meta value is left as it was.
            if (metaJson != null) {
                keyValueStore.putString("naren_auth_meta", metaJson);
            }
            navigate: {
                String dataList;
                Context context;
                Intent intent;
                // use_purpose and industry need a list from meta and pass it on as JSON;
                // gender_birthday and location launch their screen with only the step name; main
                // finishes sign-in; any other value shows a message and still returns true.
                if (Intrinsics.areEqual(nextScreen, "use_purpose")) {
                    com.beust.klaxon.JsonArray<?> list = JsonAccess.parseList(screenMeta.get("use_purpose_list"));
                    // When parseList gives null for use_purpose_list, the method ends with false
                    // and no screen change.
                    if (list == null) {
                        app.util.log.Logger.logExit("AuthManager", "onNextScreen", System.currentTimeMillis() - bodyStartTime, false);
                        app.util.perf.Metrics.record("com.soldalio.naren.common.AuthManager.onNextScreen",
                                System.currentTimeMillis() - traceStartTime);
                        handled = false;
                        app.util.text.LogFormatter.reportElapsed(startTime, "com.soldalio.naren.common.AuthManager.onNextScreen$default");
                        return handled;
                    }
                    String message = "use_purpose_list " + list;
                    Object[] args = new Object[0];
                    timber.log.Timber.v(message, args);
                    // The list is wrapped in an object, so a list [a, b] becomes {"list": [a, b]},
                    // and this string is sent as EXTRA_DATA_DATA_LIST.
                    dataList = jsonManager.toJson(kotlin.collections.MapsKt.mapOf(new Pair<>("list", list)));
                    // The loading HUD is dismissed before each profile screen is launched.
                    LoadingHud.instance.dismiss();
                    // The launch uses the application held by the manager as its context, through
                    // the static accessor, because this method is static.
                    context = getApplication(manager);
                    intent = new Intent(context, UsePurposeActivity.class);
                } else {
                    if (!Intrinsics.areEqual(nextScreen, "industry")) {
                        Context screenContext;
                        Intent screenIntent;
                        if (Intrinsics.areEqual(nextScreen, "gender_birthday")) {
                            LoadingHud.instance.dismiss();
                            screenContext = getApplication(manager);
                            screenIntent = new Intent(screenContext, GenderBirthdayActivity.class);
                        } else {
                            if (!Intrinsics.areEqual(nextScreen, "location")) {
                                if (Intrinsics.areEqual(nextScreen, "main")) {
                                    // main goes straight to onAuthenticated(true), which sets
                                    // isInAuthenticatedScreen and opens MainActivity.
                                    manager.onAuthenticated(true);
                                    break navigate;
                                }
                                // An unknown step name leaves the user on the current screen; the
                                // same message goes to both the HUD and a toast, and the method
                                // still reports true.
                                LoadingHud.instance.showMessage("\u5f53\u524d\u8d26\u53f7\u4e0d\u652f\u6301\u767b\u5f55");
                                ToastManager.instance.show("\u5f53\u524d\u8d26\u53f7\u4e0d\u652f\u6301\u767b\u5f55");
                                break navigate;
                            }
                            LoadingHud.instance.dismiss();
                            screenContext = getApplication(manager);
                            screenIntent = new Intent(screenContext, LocationActivity.class);
                        }
                        // These two steps carry only the step name and no data list.
                        screenIntent.putExtra("EXTRA_DATA_CURRENT_SCREEN", nextScreen);
                        // These are the same flags that the list-carrying path sets below.
                        screenIntent.setFlags(268468224);
                        screenContext.startActivity(screenIntent);
                        break navigate;
                    }
                    // This is handled the same way as use_purpose, keyed by industry_list.
                    com.beust.klaxon.JsonArray<?> list = JsonAccess.parseList(screenMeta.get("industry_list"));
                    if (list == null) {
                        app.util.log.Logger.logExit("AuthManager", "onNextScreen", System.currentTimeMillis() - bodyStartTime, false);
                        app.util.perf.Metrics.record("com.soldalio.naren.common.AuthManager.onNextScreen",
                                System.currentTimeMillis() - traceStartTime);
                        handled = false;
                        app.util.text.LogFormatter.reportElapsed(startTime, "com.soldalio.naren.common.AuthManager.onNextScreen$default");
                        return handled;
                    }
                    String message = "industry_list " + list;
                    Object[] args = new Object[0];
                    timber.log.Timber.v(message, args);
                    dataList = jsonManager.toJson(kotlin.collections.MapsKt.mapOf(new Pair<>("list", list)));
                    LoadingHud.instance.dismiss();
                    context = getApplication(manager);
                    intent = new Intent(context, IndustryActivity.class);
                }
                // Both list-carrying steps share this launch: the step name, the wrapped list
                // JSON, and the same flags.
                intent.putExtra("EXTRA_DATA_CURRENT_SCREEN", nextScreen);
                intent.putExtra("EXTRA_DATA_DATA_LIST", dataList);
                intent.setFlags(268468224);
                context.startActivity(intent);
            }
            // Every exit from the navigate block reaches this point, including main and unknown
            // names, so all of them count as handled.
            elapsed = System.currentTimeMillis() - bodyStartTime;
            handled = true;
        } else {
            elapsed = System.currentTimeMillis() - bodyStartTime;
            handled = false;
        }
        app.util.log.Logger.logExit("AuthManager", "onNextScreen", elapsed, handled);
        app.util.perf.Metrics.record("com.soldalio.naren.common.AuthManager.onNextScreen",
                System.currentTimeMillis() - traceStartTime);
        app.util.text.LogFormatter.reportElapsed(startTime, "com.soldalio.naren.common.AuthManager.onNextScreen$default");
        return handled;
    }

    /**
     * Logs out only from an authenticated screen. The screen flag is cleared first, so a second
     * call right after does nothing, and isLogoutInProgress blocks a repeat while a logout is
     * running.
     */
    public final void doLogoutGracefully() {
        long startTime = System.currentTimeMillis();
        app.util.log.Logger.logEnter("AuthManager", app.util.text.LogFormatter.concatFourStrings("\u21e2 ", "doLogoutGracefully", "[", "]"), "109");
        long bodyStartTime = System.currentTimeMillis();
        String message = app.util.text.LogFormatter.newBuilderWithString("doLogoutGracefully, isInAuthenticatedScreen: ").append(isInAuthenticatedScreen).toString();
        Object[] args = new Object[0];
        timber.log.Timber.Tree tree = timber.log.Timber.Forest;
        tree.v(message, args);
        if (isInAuthenticatedScreen) {
            isInAuthenticatedScreen = false;
            long logoutStartTime = System.currentTimeMillis();
            app.util.log.Logger.logEnter("AuthManager", "\u21e2 doLogout[]", "109");
            long logoutBodyStartTime = System.currentTimeMillis();
            // When a logout is already running, this attempt is dropped with a warning instead of
            // scheduling a second completion.
            if (isLogoutInProgress) {
                tree.w("isLogoutInProgress=YES, stopped logout again.");
            } else {
                isLogoutInProgress = true;
                LoadingHud.instance.show();
                // The HUD stays up while LogoutCompleteAction waits for the 3.0 delay given to
                // runAfter.
                app.extension.KeyboardUtils.runAfter(3.0, new LogoutCompleteAction(this));
            }
            app.util.text.LogFormatter.logAndReportElapsed(logoutBodyStartTime, "AuthManager", "doLogout", "void", logoutStartTime,
                    "com.soldalio.naren.common.AuthManager.doLogout");
        }
        app.util.text.LogFormatter.logAndReportElapsed(bodyStartTime, "AuthManager", "doLogoutGracefully", "void", startTime,
                "com.soldalio.naren.common.AuthManager.doLogoutGracefully");
    }

    /**
     * Requests the user from the server only when a token exists and no earlier request is
     * pending; the reply is handled later by the two handlers built below.
     */
    public final void fetchUserInfo() {
        long startTime = System.currentTimeMillis();
        app.util.log.Logger.logEnter("AuthManager", app.util.text.LogFormatter.concatFourStrings("\u21e2 ", "fetchUserInfo", "[", "]"), "109");
        long bodyStartTime = System.currentTimeMillis();
        if (isAuthenticated() && !fetchUserInfoInProgress) {
            // Set before the request is sent and cleared in both handlers.
            fetchUserInfoInProgress = true;
            Network network = this.network;
            final class UserInfoSuccessHandler extends Lambda<Unit>
                    implements Function1<NetworkResponse<NetworkDataResponse<UserModel>>, Unit> {
                @Override
                public Unit invoke(NetworkResponse<NetworkDataResponse<UserModel>> result) {
                    long startTime = System.currentTimeMillis();
                    long bodyStartTime = System.currentTimeMillis();
                    Object[] args = {result};
                    timber.log.Timber.Tree tree = timber.log.Timber.Forest;
                    tree.d("Success! -> %s", args);
                    // A reply with no body or no data leaves the stored user unchanged but still
                    // clears the in-progress flag below.
                    NetworkDataResponse<UserModel> response = result.getBody();
                    if (response != null) {
                        UserModel data = response.getData();
                        if (data != null) {
                            tree.d(app.util.text.LogFormatter.concatStringUserModel("data: ", data));
                            AuthManager2 manager = AuthManager2.this;
                            long updateStartTime = System.currentTimeMillis();
                            // isLogin is false here, so the user and id are stored but no
                            // user_login event is logged.
                            manager.onUserInfoUpdated(data, false);
                            app.util.perf.Metrics.record("com.soldalio.naren.common.AuthManager.onUserInfoUpdated$default",
                                    System.currentTimeMillis() - updateStartTime);
                        }
                    }
                    AuthManager2 manager = AuthManager2.this;
                    long setterStartTime = System.currentTimeMillis();
                    // Cleared on every success, after any update, so the next fetchUserInfo call
                    // can pass the guard.
                    manager.fetchUserInfoInProgress = false;
                    app.util.text.LogFormatter.reportTwoElapsed(setterStartTime,
                            "com.soldalio.naren.common.AuthManager.access$setFetchUserInfoInProgress$p",
                            bodyStartTime, "com.soldalio.naren.common.AuthManager$fetchUserInfo$1.invoke");
                    Unit unit = Unit.INSTANCE;
                    app.util.text.LogFormatter.reportElapsed(startTime, "com.soldalio.naren.common.AuthManager$fetchUserInfo$1.invoke");
                    return unit;
                }

                public UserInfoSuccessHandler() {
                    super(1);
                    long initStartTime = System.currentTimeMillis();
                    app.util.text.LogFormatter.reportElapsed(initStartTime, "com.soldalio.naren.common.AuthManager$fetchUserInfo$1.<init>");
                }
            }
            final class UserInfoErrorHandler extends Lambda<Unit> implements Function1<NetworkError, Unit> {
                @Override
                public Unit invoke(NetworkError error) {
                    long startTime = System.currentTimeMillis();
                    long bodyStartTime = System.currentTimeMillis();
                    Object[] args = {error};
                    timber.log.Timber.d("Error! -> %s", args);
                    AuthManager2 manager = AuthManager2.this;
                    long setterStartTime = System.currentTimeMillis();
                    // Cleared before the retry is scheduled, so the guard in fetchUserInfo does
                    // not block a later call.
                    manager.fetchUserInfoInProgress = false;
                    app.util.perf.Metrics.record("com.soldalio.naren.common.AuthManager.access$setFetchUserInfoInProgress$p",
                            System.currentTimeMillis() - setterStartTime);
                    // Retry after a delay
                    app.extension.KeyboardUtils.runAfter(5.0, new FetchUserInfoRetryTask(AuthManager2.this));
                    app.util.perf.Metrics.record("com.soldalio.naren.common.AuthManager$fetchUserInfo$2.invoke",
                            System.currentTimeMillis() - bodyStartTime);
                    Unit unit = Unit.INSTANCE;
                    app.util.text.LogFormatter.reportElapsed(startTime, "com.soldalio.naren.common.AuthManager$fetchUserInfo$2.invoke");
                    return unit;
                }

                public UserInfoErrorHandler() {
                    super(1);
                    long initStartTime = System.currentTimeMillis();
                    app.util.text.LogFormatter.reportElapsed(initStartTime, "com.soldalio.naren.common.AuthManager$fetchUserInfo$2.<init>");
                }
            }
            // Both handlers are created per call and capture this manager through
            // AuthManager2.this.
            Network.requestSimpleWithDefaults(network, network.getApiService().getUserInfo(), false, false,
                    new UserInfoSuccessHandler(), new UserInfoErrorHandler(), 6);
        }
        app.util.text.LogFormatter.logAndReportElapsed(bodyStartTime, "AuthManager", "fetchUserInfo", "void", startTime,
                "com.soldalio.naren.common.AuthManager.fetchUserInfo");
    }

    /**
     * Returns the in-memory user when set. Otherwise it loads the JSON saved under
     * naren_user_info, caches it through setAuthUser and returns it. Null means neither source has
     * a user.
     */
    public final UserModel getAuthUserModel() {
        try {
            long startTime = System.currentTimeMillis();
            app.util.log.Logger.logEnter("AuthManager", app.util.text.LogFormatter.concatFourStrings("\u21e2 ", "getAuthUserModel", "[", "]"), "109");
            long bodyStartTime = System.currentTimeMillis();
            UserModel user;
            if (getAuthUser() != null) {
                user = getAuthUser();
            } else {
                String userJson = KeyValueStore.Companion.getString$default(KeyValueStore.instance, "naren_user_info", null, 2);
                com.squareup.moshi.JsonAdapter adapter = JsonManager.instance.getSerializer().adapter(UserModel.class);
                Object parsed;
                if (userJson != null) {
                    try {
                        // A stored string that fails to parse is treated like no stored user: the
                        // exception is printed and the method returns null.
                        parsed = adapter.fromJson(userJson);
                    } catch (Exception exception) {
                        exception.printStackTrace();
                        parsed = null;
                    }
                } else {
                    parsed = null;
                }
                user = (UserModel) parsed;
                if (user == null) {
                    app.util.log.Logger.logExit("AuthManager", "getAuthUserModel", System.currentTimeMillis() - bodyStartTime, null);
                    app.util.perf.Metrics.record("com.soldalio.naren.common.AuthManager.getAuthUserModel",
                            System.currentTimeMillis() - startTime);
                    return null;
                }
                Object[] args = {user};
                timber.log.Timber.v("fetched from keychain %s", args);
                // Caching means later calls skip the storage read, and subscribers of currentUser
                // receive the restored user.
                setAuthUser(user);
            }
            app.util.log.Logger.logExit("AuthManager", "getAuthUserModel", System.currentTimeMillis() - bodyStartTime, user);
            app.util.perf.Metrics.record("com.soldalio.naren.common.AuthManager.getAuthUserModel",
                    System.currentTimeMillis() - startTime);
            return user;
        } catch (Throwable thrown) {
            // Any throwable, checked or not, leaves this method unchanged through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Reads the ticket token that setLogin saved; the result is null when none was saved.
     */
    public final String getToken() {
        long startTime = System.currentTimeMillis();
        app.util.log.Logger.logEnter("AuthManager", app.util.text.LogFormatter.concatFourStrings("\u21e2 ", "getToken", "[", "]"), "109");
        long bodyStartTime = System.currentTimeMillis();
        String token = KeyValueStore.Companion.getString$default(KeyValueStore.instance, "naren_auth_ticket_token", null, 2);
        // The token itself is kept out of the trace
        app.util.text.LogFormatter.logAndReportElapsed(bodyStartTime, "AuthManager", "getToken", token != null ? "***" : null, startTime,
                "com.soldalio.naren.common.AuthManager.getToken");
        return token;
    }

    /**
     * Falls back in order: the auth user's id (from memory or stored JSON), then the naren_user_id
     * string that onUserInfoUpdated saves, then 0. For example, with no user and a stored "42" it
     * returns 42, and with nothing stored it returns 0.
     */
    public final int getUserId() {
        long startTime = System.currentTimeMillis();
        app.util.log.Logger.logEnter("AuthManager", app.util.text.LogFormatter.concatFourStrings("\u21e2 ", "getUserId", "[", "]"), "109");
        long bodyStartTime = System.currentTimeMillis();
        Integer authUserId = getUserIdFromAuthUser();
        int userId;
        if (authUserId != null) {
            userId = authUserId;
        } else {
            long storedStartTime = System.currentTimeMillis();
            app.util.log.Logger.logEnter("AuthManager", "\u21e2 getStoredUserId[]", "109");
            long storedBodyStartTime = System.currentTimeMillis();
            KeyValueStore.Companion keyValueStore = KeyValueStore.instance;
            Integer storedUserId = null;
            String storedValue = KeyValueStore.Companion.getString$default(keyValueStore, "naren_user_id", null, 2);
            if (storedValue != null) {
                // A stored value that is not a decimal integer makes parseInt throw
                // NumberFormatException out of this method.
                storedUserId = Integer.parseInt(storedValue);
            }
            app.util.log.Logger.logExit("AuthManager", "getStoredUserId", System.currentTimeMillis() - storedBodyStartTime, storedUserId);
            app.util.perf.Metrics.record("com.soldalio.naren.common.AuthManager.getStoredUserId",
                    System.currentTimeMillis() - storedStartTime);
            if (storedUserId != null) {
                userId = storedUserId;
            } else {
                userId = 0;
            }
        }
        app.util.log.Logger.logExit("AuthManager", "getUserId", System.currentTimeMillis() - bodyStartTime, userId);
        app.util.perf.Metrics.record("com.soldalio.naren.common.AuthManager.getUserId", System.currentTimeMillis() - startTime);
        return userId;
    }

    /**
     * Null when there is no auth user or the user has no id; the call goes through
     * getAuthUserModel, so it can load and cache the stored user.
     */
    public final Integer getUserIdFromAuthUser() {
        long startTime = System.currentTimeMillis();
        app.util.log.Logger.logEnter("AuthManager", app.util.text.LogFormatter.concatFourStrings("\u21e2 ", "getUserIdFromAuthUser", "[", "]"), "109");
        long bodyStartTime = System.currentTimeMillis();
        UserModel user = getAuthUserModel();
        Integer userId;
        if (user != null) {
            userId = user.getUser_id();
        } else {
            userId = null;
        }
        app.util.log.Logger.logExit("AuthManager", "getUserIdFromAuthUser", System.currentTimeMillis() - bodyStartTime, userId);
        app.util.perf.Metrics.record("com.soldalio.naren.common.AuthManager.getUserIdFromAuthUser",
                System.currentTimeMillis() - startTime);
        return userId;
    }

    /**
     * A non-empty stored token counts as signed in, and the token is not checked with the server.
     * Null or "" gives false.
     */
    public final boolean isAuthenticated() {
        long startTime = System.currentTimeMillis();
        app.util.log.Logger.logEnter("AuthManager", app.util.text.LogFormatter.concatFourStrings("\u21e2 ", "isAuthenticated", "[", "]"), "109");
        long bodyStartTime = System.currentTimeMillis();
        CharSequence token = getToken();
        boolean authenticated = false;
        if (token != null && token.length() > 0) {
            authenticated = true;
        }
        app.util.log.Logger.logExit("AuthManager", "isAuthenticated", System.currentTimeMillis() - bodyStartTime, authenticated);
        app.util.perf.Metrics.record("com.soldalio.naren.common.AuthManager.isAuthenticated",
                System.currentTimeMillis() - startTime);
        return authenticated;
    }

    /**
     * Builds the event with user_id added, queues it on AppEventManager and asks that manager to
     * update right away.
     */
    public final void logEvent(String eventName, Map<String, ? extends Object> eventData, AppEventCategory category,
            AppEventType type, String screen, int durationSeconds) {
        long startTime = System.currentTimeMillis();
        TraceEvent trace = app.util.text.LogFormatter.createEventWithString("AuthManager", "logEvent", "eventName", eventName);
        trace.b("eventData", eventData);
        trace.b("category", category);
        trace.b("type", type);
        trace.b("screen", screen);
        trace.putInt("duration_seconds", durationSeconds);
        trace.d();
        long bodyStartTime = System.currentTimeMillis();
        Map userData = new HashMap<>();
        long userIdStartTime = System.currentTimeMillis();
        app.util.log.Logger.logEnter("AuthManager", "\u21e2 getUserIdAsString[]", "109");
        long userIdBodyStartTime = System.currentTimeMillis();
        // An id of 0 or below becomes null here and then the string "0" below, so every event
        // carries a user_id. For example, id 17 gives "17" and no id gives "0".
        int userId = getUserId();
        String userIdText = userId > 0 ? String.valueOf(userId) : null;
        app.util.text.LogFormatter.logAndReportElapsed(userIdBodyStartTime, "AuthManager", "getUserIdAsString", userIdText, userIdStartTime,
                "com.soldalio.naren.common.AuthManager.getUserIdAsString");
        userData.put("user_id", userIdText == null ? "0" : userIdText);
        // user_id is merged last, so it replaces any user_id in eventData; because it is always
        // present, the merged map is never empty and never null here.
        Map<String, Object> mergedData = mergeEventData(eventData, userData);
        AppEventModel event = new AppEventModel(eventName, mergedData, category, type, screen, durationSeconds, null, null);
        AppEventManager appEventManager = this.appEventManager;
        Objects.requireNonNull(appEventManager);
        long managerStartTime = System.currentTimeMillis();
        TraceEvent managerTrace = new TraceEvent("AppEventManager", "logEvent");
        managerTrace.b("event", event);
        managerTrace.d();
        long managerBodyStartTime = System.currentTimeMillis();
        List<AppEventModel> queue;
        // While AppEventManager is updating, the event goes to pendingQueue, otherwise to
        // currentQueue; update() is called in both cases.
        if (appEventManager.isUpdating) {
            Object[] args = new Object[0];
            timber.log.Timber.v("pushed to pendingQueue, as is updating", args);
            queue = appEventManager.pendingQueue;
        } else {
            Object[] args = new Object[0];
            timber.log.Timber.v("pushed to currentQueue", args);
            queue = appEventManager.currentQueue;
        }
        queue.add(event);
        appEventManager.update();
        app.util.log.Logger.logExit("AppEventManager", "logEvent", System.currentTimeMillis() - managerBodyStartTime, "void");
        app.util.perf.Metrics.record("com.soldalio.naren.common.AppEventManager.logEvent",
                System.currentTimeMillis() - managerStartTime);
        app.util.log.Logger.logExit("AuthManager", "logEvent", System.currentTimeMillis() - bodyStartTime, "void");
        app.util.perf.Metrics.record("com.soldalio.naren.common.AuthManager.logEvent", System.currentTimeMillis() - startTime);
    }

    /**
     * Runs after sign-in: it registers for notifications, signals listeners when the app has
     * active activities, and optionally opens MainActivity.
     */
    public final void onAuthenticated(boolean isPresentMainActivity) {
        long startTime = System.currentTimeMillis();
        StringBuilder builder = app.util.text.LogFormatter.newBuilderThreeStrings("\u21e2 ", "onAuthenticated", "[");
        long bodyStartTime = app.util.text.LogFormatter.logFormatted("%s=\"%s\"", new Object[]{"isPresentMainActivity", isPresentMainActivity}, builder, "]", "AuthManager", "109");
        CoreApplication application = this.application;
        Objects.requireNonNull(application);
        long getterStartTime = System.currentTimeMillis();
        NotificationManager notificationManager = application.notificationManager;
        app.util.perf.Metrics.record("com.soldalio.naren.core.CoreApplication.getNotificationManager",
                System.currentTimeMillis() - getterStartTime);
        notificationManager.autoRegister();
        // The onAuthenticatedSignal fires only when at least one activity is active; with none, no
        // signal is sent.
        if (this.application.getActivityTracker().getActiveCount() > 0) {
            AppGlobalState globalState = this.application.getAppGlobalState();
            Objects.requireNonNull(globalState);
            long signalStartTime = System.currentTimeMillis();
            com.jakewharton.rxrelay3.PublishRelay<Unit> authenticatedSignal = globalState.onAuthenticatedSignal;
            app.util.text.LogFormatter.reportElapsed(signalStartTime, "com.soldalio.naren.foundation.AppGlobalState.getOnAuthenticatedSignal");
            authenticatedSignal.accept(Unit.INSTANCE);
        }
        if (isPresentMainActivity) {
            // The flag is set even when there is no current context and MainActivity is not
            // started, so doLogoutGracefully will still act afterwards.
            this.isInAuthenticatedScreen = true;
            Context context = this.application.getCurrentContext();
            if (context != null) {
                // A plain intent with no flags, started from whatever context the application
                // reports as current.
                context.startActivity(new Intent(context, MainActivity.class));
            }
        }
        app.util.text.LogFormatter.logAndReportElapsed(bodyStartTime, "AuthManager", "onAuthenticated", "void", startTime,
                "com.soldalio.naren.common.AuthManager.onAuthenticated");
    }

    /**
     * Shared end point of setLogin, updateUser, updateAuth and a successful fetchUserInfo. It
     * stores the user, then saves its id as a string, and logs user_login only when isLogin is
     * true and the id is known.
     */
    public final void onUserInfoUpdated(UserModel user, boolean isLogin) {
        long startTime = System.currentTimeMillis();
        TraceEvent trace = new TraceEvent("AuthManager", "onUserInfoUpdated");
        trace.b("user", user);
        trace.c("isLogin", isLogin);
        trace.d();
        long bodyStartTime = System.currentTimeMillis();
        setAuthUserModel(user);
        // Read back after setAuthUserModel, so this is the id of the user just set, or null if
        // that user has none.
        Number userId = getUserIdFromAuthUser();
        if (userId != null) {
            String value = String.valueOf(userId.intValue());
            long saveStartTime = System.currentTimeMillis();
            long saveBodyStartTime = app.util.text.LogFormatter.recordFourStrings("AuthManager", "saveUserId", "value", value);
            // Saved so that getUserId can still answer when no user JSON is stored, for example
            // after a user without full info.
            KeyValueStore.instance.putString("naren_user_id", value);
            app.util.text.LogFormatter.logAndReportTimings("AuthManager", "saveUserId", System.currentTimeMillis() - saveBodyStartTime, "void", saveStartTime,
                    "com.soldalio.naren.common.AuthManager.saveUserId");
            if (isLogin) {
                // Mask 48 replaces screen with null and the duration 0 with -1; category trigger
                // and type user are kept as given.
                logEvent$default(this, "user_login", null, AppEventCategory.trigger, AppEventType.user, null, 0, 48);
            }
        }
        app.util.text.LogFormatter.logAndReportElapsed(bodyStartTime, "AuthManager", "onUserInfoUpdated", "void", startTime,
                "com.soldalio.naren.common.AuthManager.onUserInfoUpdated");
    }

    /**
     * user must be non-null, since is_full_info is called on it. The in-memory user is always
     * replaced, but storage and TrtcManager receive it only when the user has full info.
     */
    public final void setAuthUserModel(UserModel user) {
        long startTime = System.currentTimeMillis();
        long bodyStartTime = app.util.text.LogFormatter.recordUserEvent("AuthManager", "setAuthUserModel", "user", user);
        setAuthUser(user);
        // A partial user is kept in memory only; the previously stored JSON stays in place, so
        // getAuthUserModel can still load the older full user when nothing is in memory.
        if (!user.is_full_info()) {
            Object[] args = new Object[0];
            timber.log.Timber.v("user is not full info, skipped.", args);
        } else {
            Object[] args = {user};
            timber.log.Timber.v("store in SharedPreference %s", args);
            KeyValueStore.Companion keyValueStore = KeyValueStore.instance;
            JsonManager.Companion jsonManager = JsonManager.instance;
            String userJson;
            // A user that is also a JsonAccess uses its serializer; others use the Moshi adapter,
            // where a failure is printed and nothing is stored.
            if ((Object) user instanceof JsonAccess) {
                userJson = JsonAccess.serialize((JsonAccess) (Object) user);
            } else {
                com.squareup.moshi.JsonAdapter adapter = jsonManager.getSerializer().adapter(UserModel.class);
                try {
                    userJson = adapter.toJson(user);
                } catch (Exception exception) {
                    exception.printStackTrace();
                    userJson = null;
                }
            }
            if (userJson != null) {
                keyValueStore.putString("naren_user_info", userJson);
            }
            TrtcManager.updateUser$default(trtcManager, user, false, false, null, 14);
        }
        app.util.text.LogFormatter.logAndReportElapsed(bodyStartTime, "AuthManager", "setAuthUserModel", "void", startTime,
                "com.soldalio.naren.common.AuthManager.setAuthUserModel");
    }

    /**
     * Sends the view model as a JSON body when signed in and sends nothing otherwise; the reply is
     * only logged by the two shared handlers.
     */
    public final void updateUserViewToServer(UserViewModel userView) {
        long startTime = System.currentTimeMillis();
        TraceEvent trace = new TraceEvent("AuthManager", "updateUserViewToServer");
        trace.b("userView", userView);
        trace.d();
        long bodyStartTime = System.currentTimeMillis();
        if (!isAuthenticated()) {
            app.util.text.LogFormatter.logAndReportElapsed(bodyStartTime, "AuthManager", "updateUserViewToServer", "void", startTime,
                    "com.soldalio.naren.common.AuthManager.updateUserViewToServer");
            return;
        }
        Network network = this.network;
        NarenService apiService = network.getApiService();
        // NetworkUtils.toJsonBody is inlined below.
        JsonManager.Companion jsonManager = JsonManager.instance;
        String json;
        if ((Object) userView instanceof JsonAccess) {
            json = JsonAccess.serialize((JsonAccess) (Object) userView);
        } else {
            com.squareup.moshi.JsonAdapter adapter = jsonManager.getSerializer().adapter(UserViewModel.class);
            try {
                json = adapter.toJson(userView);
            } catch (Exception exception) {
                exception.printStackTrace();
                json = null;
            }
        }
        long bodyBuildStartTime = System.currentTimeMillis();
        // When serialization fails, a request is still sent, with an empty body.
        if (json == null) {
            json = "";
        }
        MediaType contentType = MediaType.Companion.parse("application/json; charset=utf-8");
        Charset defaultCharset = Charsets.UTF_8;
        Charset charset;
        // The parsed type names utf-8, so the charset normally comes from it; utf-8 is used as the
        // fallback only when parsing gives no type or the type has no charset.
        if (contentType != null) {
            charset = contentType.charset(null);
            if (charset == null) {
                contentType = MediaType.Companion.parse(contentType + "; charset=utf-8");
                charset = defaultCharset;
            }
        } else {
            charset = defaultCharset;
        }
        byte[] bytes = json.getBytes(charset);
        int length = bytes.length;
        Util.checkOffsetAndCount(bytes.length, 0, length);
        okhttp3.RequestBody body = okhttp3.RequestBody.create(bytes, contentType);
        app.util.perf.Metrics.record("com.soldalio.naren.util.NetworkUtils.toJsonBody", System.currentTimeMillis() - bodyBuildStartTime);
        // Both handlers are shared singletons, so no per-call state reaches them.
        Network.requestSimpleWithDefaults(network, apiService.updateUserView(body), false, false,
                UserViewSuccessHandler.INSTANCE, UserViewErrorHandler.INSTANCE, 6);
        app.util.text.LogFormatter.logAndReportElapsed(bodyStartTime, "AuthManager", "updateUserViewToServer", "void", startTime,
                "com.soldalio.naren.common.AuthManager.updateUserViewToServer");
    }

    /**
     * Static accessor used by onNextScreen, which is static and receives the manager as a
     * parameter.
     */
    public static final CoreApplication getApplication(AuthManager2 manager) {
        long startTime = System.currentTimeMillis();
        CoreApplication application = manager.application;
        app.util.text.LogFormatter.reportElapsed(startTime, "com.soldalio.naren.common.AuthManager.access$getApplication$p");
        return application;
    }

    /**
     * Each mask bit swaps one argument for a default: 4 sets category to trigger, 8 sets type to
     * app, 0x10 sets screen to null, and 0x20 sets duration to -1. For example, mask 60 with a
     * null category and type gives trigger, app, null and -1. eventName and eventData always pass
     * through.
     */
    public static void logEvent$default(AuthManager2 manager, String eventName, Map eventData, AppEventCategory category,
            AppEventType type, String screen, int durationSeconds, int mask) {
        long startTime = System.currentTimeMillis();
        manager.logEvent(eventName, eventData, (mask & 4) != 0 ? AppEventCategory.trigger : category,
                (mask & 8) != 0 ? AppEventType.app : type,
                (mask & 0x10) != 0 ? null : screen, (mask & 0x20) != 0 ? -1 : durationSeconds);
        app.util.text.LogFormatter.reportElapsed(startTime, "com.soldalio.naren.common.AuthManager.logEvent$default");
    }

    public final UserModel getAuthUser() {
        long startTime = System.currentTimeMillis();
        // Reads only through the delegate, with the single property entry; unlike
        // getAuthUserModel, it has no storage fallback.
        UserModel user = (UserModel) authUserDelegate.getValue(this, delegatedProperties[0]);
        app.util.text.LogFormatter.reportElapsed(startTime, "com.soldalio.naren.common.AuthManager.getAuthUser");
        return user;
    }

    public final com.jakewharton.rxrelay3.BehaviorRelay<UserModel> getCurrentUser() {
        long startTime = System.currentTimeMillis();
        com.jakewharton.rxrelay3.BehaviorRelay<UserModel> relay = this.currentUser;
        app.util.text.LogFormatter.reportElapsed(startTime, "com.soldalio.naren.common.AuthManager.getCurrentUser");
        return relay;
    }

    /**
     * Closes a timing that logScreenEventStart began for the same screen key; without a matching
     * start, nothing is logged.
     */
    public final void logScreenEventEnd(Activity activity, Map<String, ? extends Object> eventData) {
        long startTime = System.currentTimeMillis();
        TraceEvent trace = app.util.text.LogFormatter.createEventWithActivity("AuthManager", "logScreenEventEnd", "viewController", activity);
        trace.b("eventData", eventData);
        trace.d();
        long bodyStartTime = System.currentTimeMillis();
        Class activityClass = activity.getClass();
        String simpleName = activityClass != null ? activityClass.getSimpleName() : null;
        CommonFragmentActivity fragmentActivity = (CommonFragmentActivity) (!(activity instanceof CommonFragmentActivity)
                ? null : activity);
        String fragmentName;
        // A CommonFragmentActivity is keyed by its fragment name when it has one, otherwise by the
        // activity's simple class name, matching logScreenEventStart.
        if (fragmentActivity == null || (fragmentName = fragmentActivity.getFragmentName()) == null) {
            fragmentName = simpleName;
        }
        if (fragmentName != null) {
            com.soywiz.klock.DateTimeTz startAt = screenStartTimes.get(fragmentName);
            if (startAt != null) {
                TimeUtils timeUtils = TimeUtils.INSTANCE;
                com.soywiz.klock.DateTimeTz endAt = timeUtils.now();
                int duration = timeUtils.diffSeconds(endAt, startAt);
                HashMap stayData = new HashMap<>();
                stayData.put("start_at", timeUtils.format(startAt));
                stayData.put("end_at", timeUtils.format(endAt));
                if (eventData != null) {
                    // eventData is added after start_at and end_at, so its own values for those
                    // keys win.
                    stayData.putAll(eventData);
                }
                logEvent("screen_stay", stayData, AppEventCategory.stay, AppEventType.app, fragmentName, duration);
                // The key is removed after logging, so a second end call for the same screen logs
                // nothing.
                screenStartTimes.remove(fragmentName);
            }
        }
        app.util.text.LogFormatter.logAndReportElapsed(bodyStartTime, "AuthManager", "logScreenEventEnd", "void", startTime,
                "com.soldalio.naren.common.AuthManager.logScreenEventEnd");
    }

    /**
     * Records the start time for the screen key and, after the 0.01 delay given to runAfter, logs
     * a screen_view event through ScreenViewLogTask.
     */
    public final void logScreenEventStart(Activity activity, Map<String, ? extends Object> eventData) {
        long startTime = System.currentTimeMillis();
        TraceEvent trace = app.util.text.LogFormatter.createEventWithActivity("AuthManager", "logScreenEventStart", "viewController", activity);
        trace.b("eventData", eventData);
        trace.d();
        long bodyStartTime = System.currentTimeMillis();
        Class activityClass = activity.getClass();
        String simpleName;
        if (activityClass != null) {
            simpleName = activityClass.getSimpleName();
        } else {
            simpleName = null;
        }
        CommonFragmentActivity fragmentActivity = (CommonFragmentActivity) (!(activity instanceof CommonFragmentActivity)
                ? null : activity);
        if (fragmentActivity != null) {
            String fragmentName = fragmentActivity.getFragmentName();
            if (fragmentName != null) {
                simpleName = fragmentName;
            }
        }
        // A second start for the same key before its end replaces the stored time, so the stay
        // measured later starts at the latest call.
        if (simpleName != null) {
            screenStartTimes.put(simpleName, TimeUtils.INSTANCE.now());
            app.extension.KeyboardUtils.runAfter(0.01, new ScreenViewLogTask(simpleName, this, eventData));
        }
        app.util.text.LogFormatter.logAndReportElapsed(bodyStartTime, "AuthManager", "logScreenEventStart", "void", startTime,
                "com.soldalio.naren.common.AuthManager.logScreenEventStart");
    }

    /**
     * newEventData must be non-null, and its entries win on equal keys, so {a:1, b:2} merged with
     * {b:3} gives {a:1, b:3}. An empty result is returned as null, never as an empty map.
     */
    public final Map<String, Object> mergeEventData(Map<String, ? extends Object> eventData,
            Map<String, ? extends Object> newEventData) {
        long startTime = System.currentTimeMillis();
        TraceEvent trace = new TraceEvent("AuthManager", "mergeEventData");
        trace.b("eventData", eventData);
        trace.b("newEventData", newEventData);
        trace.d();
        long bodyStartTime = System.currentTimeMillis();
        HashMap<String, Object> merged = new HashMap<>();
        if (eventData != null) {
            merged.putAll(eventData);
        }
        merged.putAll(newEventData);
        if (merged.isEmpty()) {
            app.util.log.Logger.logExit("AuthManager", "mergeEventData", System.currentTimeMillis() - bodyStartTime, null);
            app.util.perf.Metrics.record("com.soldalio.naren.common.AuthManager.mergeEventData",
                    System.currentTimeMillis() - startTime);
            return null;
        }
        app.util.log.Logger.logExit("AuthManager", "mergeEventData", System.currentTimeMillis() - bodyStartTime, merged);
        app.util.perf.Metrics.record("com.soldalio.naren.common.AuthManager.mergeEventData",
                System.currentTimeMillis() - startTime);
        return merged;
    }

    public final void setAuthUser(UserModel user) {
        long startTime = System.currentTimeMillis();
        // The write goes through the delegate, so AuthUserObserver forwards this user to
        // currentUser.
        authUserDelegate.setValue(this, delegatedProperties[0], user);
        app.util.perf.Metrics.record("com.soldalio.naren.common.AuthManager.setAuthUser", System.currentTimeMillis() - startTime);
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets the throwable leave without a throws clause; the
        // RuntimeException return type is never actually returned and only lets callers write
        // throw sneakyThrow(...).
        throw (T) thrown;
    }

    /** Set while a location upload is in flight (updateLocationToServer). */
    public boolean isUpdatingLocationInProgress;

    public final void setUpdatingLocationInProgress(boolean inProgress) {
        // Plain setter with no other effect; updateLocationToServer reads the guard that this
        // sets.
        isUpdatingLocationInProgress = inProgress;
    }

    /** Sends the device location to the server once at a time; the answer is only logged. */
    public final void updateLocationToServer(com.soldalio.naren.model.LocationModel location) {
        // Skips when signed out or while an earlier upload is still running.
        if (!isAuthenticated() || isUpdatingLocationInProgress) return;
        // The success lambda clears this flag; the error path receives this manager through
        // LocationUpdateErrorHandler.
        isUpdatingLocationInProgress = true;
        String json = JsonManager.moshi.adapter(com.soldalio.naren.model.LocationModel.class).toJson(location);
        network.requestSimple(network.getNarenService().updateLocation(
                okhttp3.RequestBody.create(json, okhttp3.MediaType.parse("application/json; charset=UTF-8"))),
                false, false, response -> {
                    isUpdatingLocationInProgress = false;
                    timber.log.Timber.d("updateLocationToServer - Success! -> %s", new Object[]{response});
                    return Unit.INSTANCE;
                }, new LocationUpdateErrorHandler(this));
    }

    /** logEvent with the forms Kotlin callers use (no screen / no duration). */
    public final void logEvent(String eventName, Map<String, ? extends Object> eventData, AppEventCategory category,
            AppEventType type) {
        // Mask 48: screen becomes null and duration becomes -1, while category and type stay as
        // given.
        logEvent$default(this, eventName, eventData, category, type, null, 0, 48);
    }

    public final void logEvent(String eventName, Map<String, ? extends Object> eventData, AppEventCategory category,
            AppEventType type, String screen) {
        // Mask 32: only the duration is replaced, with -1.
        logEvent$default(this, eventName, eventData, category, type, screen, 0, 32);
    }

    public final void logEvent(String eventName, Map<String, ? extends Object> eventData) {
        // Mask 60: category trigger, type app, screen null and duration -1; the nulls passed for
        // those arguments are ignored.
        logEvent$default(this, eventName, eventData, null, null, null, 0, 60);
    }

    /** The onboarding step the server named next (onNextScreen). */
    public final boolean navigateToNextScreen(String nextScreen, JsonAccess meta) {
        // Mask 0, so meta reaches onNextScreen unchanged; this behaves exactly like
        // handleNextScreen.
        return onNextScreen$default(this, nextScreen, meta, null, 0);
    }

    public final boolean handleNextScreen(String nextScreen, JsonAccess meta) {
        return onNextScreen$default(this, nextScreen, meta, null, 0);
    }

    /** A phone login succeeded: keeps the session (ticket token, phone) and the user. */
    public final void setLogin(UserModel user, String phoneNumber, String maskPhoneNumber, String authTicketToken) {
        // The token is saved first, so isAuthenticated is already true when onUserInfoUpdated
        // runs.
        KeyValueStore.instance.putString("naren_auth_ticket_token", authTicketToken);
        TicketManager.instance.setTicket(authTicketToken);
        KeyValueStore.instance.putString("naren_phone_number", phoneNumber);
        KeyValueStore.instance.putString("naren_mask_phone_number", maskPhoneNumber);
        // isLogin is true, so a user_login event is logged when the user has an id.
        onUserInfoUpdated(user, true);
    }

    public final String getMaskPhoneNumber() {
        // Null when setLogin never saved a masked number.
        return KeyValueStore.instance.getString("naren_mask_phone_number", null);
    }

    /** The server sent the updated signed-in user. */
    public final void updateUser(UserModel user) {
        // Handled like a fetch result, so no user_login event is logged.
        onUserInfoUpdated(user, false);
    }

    public final void updateAuth(UserModel user) {
        // Same effect as updateUser.
        onUserInfoUpdated(user, false);
    }

    public final UserModel loadAuthUserModel() {
        // Includes the storage fallback and the caching done by getAuthUserModel.
        return getAuthUserModel();
    }

    public final com.jakewharton.rxrelay3.BehaviorRelay<UserModel> getCurrentUserRelay() {
        // Returns the same relay instance as getCurrentUser.
        return getCurrentUser();
    }
}
