/*
 * Coordinates user-facing server work: polling for new-message alerts, alert and chance button
 * actions, flash-message chance authorization, user-info queries, call-record updates and star
 * changes. setup subscribes to the app's become-active and timer signals, and both lead to
 * doFetchNewMessageAlert. That method requests an alert and, after checks on the reply meta, plays
 * a sound, shows a popup and logs an event. isFetchNewMessageAlertInProgress and
 * shownNewMessageAlertIds are the shared state that stop requests from overlapping and stop one
 * alert id showing twice. isAllowNewMessageAlert holds back alerts and button actions during a
 * call or on the chat conversation screen.
 */
package app.common;

import android.app.Activity;
import android.content.Intent;

import com.soldalio.naren.core.CoreApplication;
import com.soldalio.naren.model.AppEventCategory;
import com.soldalio.naren.model.AppEventType;
import com.soldalio.naren.model.ChanceModel;
import com.soldalio.naren.model.ChanceType;
import com.soldalio.naren.model.UserModel;
import com.soldalio.naren.network.NetworkDataResponse;
import com.soldalio.naren.network.NetworkError;
import com.soldalio.naren.ui.activity.common.CommonFragmentActivity;
import com.soldalio.naren.ui.fragment.chat.ChatConversationFragment;
import com.soldalio.naren.ui.fragment.common.CommonFragment;
import com.soldalio.naren.ui.widget.popup.NewMessagePopupView;
import com.soldalio.naren.ui.widget.popup.PopupView;

import app.util.JsonAccess;
import app.network.NarenService;
import app.network.Network;
import app.network.NetworkResponse;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.functions.Functions;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import app.util.text.LogFormatter;
import app.util.log.Logger;
import app.util.trace.TraceEvent;
import app.util.perf.Metrics;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public final class UserManager {
    /**
     * Read on each timer tick, which vibrates while it is true. Also read by the alert callback,
     * where true blocks a new popup unless the reply marks the alert as forced.
     */
    public boolean isNewMessageAlertShowing;
    /**
     * Set true just before the alert request and back to false in both its success and error
     * callbacks. A tick or become-active signal that arrives mid-request therefore does not start
     * a second request.
     */
    public boolean isFetchNewMessageAlertInProgress;
    public final Network networkClient;
    public final AuthManager2 authManager;
    public final ChanceManager chanceManager;
    public final SoundManager soundManager;
    public final CoreApplication application;
    public LinkedHashMap<Integer, UserModel> userCache;
    /**
     * Ids of alerts already shown, oldest first. doFetchNewMessageAlert appends each new id and
     * drops the first entry once the list grows past 29. A repeated id is therefore ignored only
     * while it is still in the list.
     */
    public List<String> shownNewMessageAlertIds;


    /**
     * All collaborators come in through the constructor; only the two collections are created
     * here, both empty.
     */
    public UserManager(Network networkClient, AuthManager2 authManager, ChanceManager chanceManager, SoundManager soundManager, CoreApplication application) {
        long start = System.currentTimeMillis();
        this.networkClient = networkClient;
        this.authManager = authManager;
        this.chanceManager = chanceManager;
        this.soundManager = soundManager;
        this.application = application;
        this.userCache = new LinkedHashMap<>();
        this.shownNewMessageAlertIds = new ArrayList<>();
        LogFormatter.reportElapsedAndNow(start, "com.soldalio.naren.common.UserManager.<init>");
    }

    /**
     * Static accessors the callbacks below use to reach private state. Each returns the field, or
     * getTrtcManager() for the call manager, and reports how long the read took.
     */
    public static final CoreApplication access$getApplication$p(UserManager userManager) {
        long start = System.currentTimeMillis();
        CoreApplication application = userManager.application;
        LogFormatter.reportElapsedAndNow(start, "com.soldalio.naren.common.UserManager.access$getApplication$p");
        return application;
    }

    public static final List access$getShownNewMessageAlertIds$p(UserManager userManager) {
        long start = System.currentTimeMillis();
        List<String> shownIds = userManager.shownNewMessageAlertIds;
        LogFormatter.reportElapsedAndNow(start, "com.soldalio.naren.common.UserManager.access$getShownNewMessageAlertIds$p");
        return shownIds;
    }

    public static final SoundManager access$getSoundManager$p(UserManager userManager) {
        long start = System.currentTimeMillis();
        SoundManager soundManager = userManager.soundManager;
        LogFormatter.reportElapsedAndNow(start, "com.soldalio.naren.common.UserManager.access$getSoundManager$p");
        return soundManager;
    }

    public static final TrtcManager access$getTrtcManager$p(UserManager userManager) {
        long start = System.currentTimeMillis();
        TrtcManager trtcManager = userManager.getTrtcManager();
        LogFormatter.reportElapsedAndNow(start, "com.soldalio.naren.common.UserManager.access$getTrtcManager$p");
        return trtcManager;
    }

    /**
     * Call this once. Each call adds another subscription to both signals, so a second call would
     * fetch alerts twice per event. The Disposables returned by subscribe are not kept, so the
     * subscriptions last as long as the signals do.
     */
    public final void setup() {
        long start = System.currentTimeMillis();
        Logger.logEnter("UserManager", LogFormatter.concatFourStrings("\u21e2 ", "setup", "[", "]"), "109");
        long start1 = System.currentTimeMillis();
        // RxJava defaults: an error from either signal goes to RxJavaPlugins wrapped in an
        // OnErrorNotImplementedException, and completion does nothing.
        Consumer<Throwable> onError = Functions.ON_ERROR_MISSING;
        Action onComplete = Functions.EMPTY_ACTION;
        // Every time the app becomes active, an alert fetch is attempted, but only once the
        // application reports itself ready. Events that arrive before that are dropped rather than
        // queued.
        application.getAppLifecycle().getDidBecomeActiveSignal().subscribe(
                new Consumer() {
                    {
                        long start2 = System.currentTimeMillis();
                        LogFormatter.reportElapsedAndNow(start2, "com.soldalio.naren.common.UserManager$setup$1.<init>");
                    }

                    public final void accept(Object value) {
                        long start = System.currentTimeMillis();
                        long start1 = System.currentTimeMillis();
                        timber.log.Timber.v("appDidBecomeActiveSignal");
                        CoreApplication app = access$getApplication$p(UserManager.this);
                        long start2 = System.currentTimeMillis();
                        boolean appReady = app.isAppReady;
                        LogFormatter.reportElapsedAndNow(start2, "com.soldalio.naren.core.CoreApplication.isAppReady");
                        if (appReady) {
                            doFetchNewMessageAlert();
                        }
                        LogFormatter.reportTwoElapsed(start1, "com.soldalio.naren.common.UserManager$setup$1.accept", start, "com.soldalio.naren.common.UserManager$setup$1.accept");
                    }
                }, onError, onComplete
        );
        // The timer emits Integer ticks. Each tick may vibrate and, at set ticks, polls for
        // alerts.
        application.getTimerManager().getTimerSignal().subscribe(
                new Consumer() {
                    {
                        long start2 = System.currentTimeMillis();
                        LogFormatter.reportElapsedAndNow(start2, "com.soldalio.naren.common.UserManager$setup$2.<init>");
                    }

                    public final void accept(Object value) {
                        long start = System.currentTimeMillis();
                        Integer tick = (Integer) value;
                        long start1 = System.currentTimeMillis();
                        String message = LogFormatter.concatStringInteger("timer ticked: ", tick);
                        timber.log.Timber.Tree log = timber.log.Timber.Forest;
                        log.d(message, new Object[0]);

                        UserManager manager = UserManager.this;
                        long start2 = System.currentTimeMillis();
                        boolean alertShowing = manager.isNewMessageAlertShowing;
                        LogFormatter.reportElapsedAndNow(start2, "com.soldalio.naren.common.UserManager.access$isNewMessageAlertShowing$p");
                        // While the alert is flagged as showing, every tick calls
                        // DeviceHelper.vibrate$default, not just the polling ticks.
                        if (alertShowing) {
                            DeviceHelper.vibrate$default(DeviceHelper.INSTANCE, 0L, 1);
                        }
                        CoreApplication app = access$getApplication$p(UserManager.this);
                        long start3 = System.currentTimeMillis();
                        boolean appReady = app.isAppReady;
                        LogFormatter.reportElapsedAndNow(start3, "com.soldalio.naren.core.CoreApplication.isAppReady");
                        // Poll for new message alerts on every sixth tick
                        if (appReady && tick.intValue() > 5 && tick.intValue() % 6 == 0) {
                            // Reached on ticks 6, 12, 18 and so on. Tick 0 passes the modulo test
                            // but fails tick > 5, and tick 7 fails the modulo test.
                            // doFetchNewMessageAlert still applies its own checks after this.
                            log.d(LogFormatter.concatStringInteger("fetching data every 6 secs, ", tick));
                            doFetchNewMessageAlert();
                        }
                        LogFormatter.reportTwoElapsed(start1, "com.soldalio.naren.common.UserManager$setup$2.accept", start, "com.soldalio.naren.common.UserManager$setup$2.accept");
                    }
                }, onError, onComplete
        );
        LogFormatter.logAndReportTimings("UserManager", "setup", System.currentTimeMillis() - start1, "void", start, "com.soldalio.naren.common.UserManager.setup");
    }

    /**
     * Returns at once unless the user is signed in, no alert request is in flight and
     * isAllowNewMessageAlert passes. Otherwise it sends fetchNewMessageAlert with one success and
     * one error callback and returns before the reply arrives.
     */
    public final void doFetchNewMessageAlert() {
        long start = System.currentTimeMillis();
        Logger.logEnter("UserManager", LogFormatter.concatFourStrings("\u21e2 ", "doFetchNewMessageAlert", "[", "]"), "109");

        long start1 = System.currentTimeMillis();
        if (authManager.isAuthenticated() && !isFetchNewMessageAlertInProgress && isAllowNewMessageAlert()) {
            timber.log.Timber.v("doFetchNewMessageAlert - start");
            // Set before the request goes out. Both callbacks clear it, so it stays true only
            // while a reply is pending.
            isFetchNewMessageAlertInProgress = true;
            Network networkClient = this.networkClient;

            // The success callback is an anonymous NewMessageAlertHolder bound to this manager.
            // Inside it, this means the callback object, not the UserManager.
            Network.requestSimpleWithDefaults$default(networkClient, networkClient.getNarenService().fetchNewMessageAlert(), false, false, (Function1) (new NewMessageAlertHolder(UserManager.this) {
                {
                    long start2 = System.currentTimeMillis();
                    LogFormatter.reportElapsedAndNow(start2, "com.soldalio.naren.common.UserManager$doFetchNewMessageAlert$1.<init>");
                }

                // The in-progress flag is cleared before any check can return. A reply without
                // data or meta therefore still lets the next signal fetch again.
                public Object invoke(Object value) {
                    long start = System.currentTimeMillis();
                    NetworkResponse response = (NetworkResponse) value;
                    long start1 = System.currentTimeMillis();
                    Object[] args = {response};
                    timber.log.Timber.Tree log = timber.log.Timber.Forest;
                    log.d("Success! -> %s", args);
                    UserManager manager = UserManager.this;
                    long start2 = System.currentTimeMillis();
                    manager.isFetchNewMessageAlertInProgress = false;
                    // The body is the value reportAndGetValue returns, cast to
                    // NetworkDataResponse. A null body skips all alert handling.
                    NetworkDataResponse body = (NetworkDataResponse) LogFormatter.reportAndGetValue(start2, "com.soldalio.naren.common.UserManager.access$setFetchNewMessageAlertInProgress$p", response);
                    if (body != null) {
                        UserModel data = (UserModel) body.getData();
                        if (data != null) {
                            log.d(LogFormatter.concatStringUserModel("data: ", data));
                            // The alert fields live in the reply's meta, not in the UserModel
                            // data. The data only supplies the user shown in the popup.
                            JsonAccess meta = response.getMeta();
                            if (meta != null) {
                                log.v(LogFormatter.concatStringWithValue("userNewMessageAlert.meta -> ", meta));

                                // The three flags are read with JsonAccess.getBoolean. The other
                                // fields may come back null and are checked together below.
                                boolean hasNewMessage = JsonAccess.getBoolean(meta.get("has_new_message"));
                                boolean isFlashMessage = JsonAccess.getBoolean(meta.get("is_flash_message"));
                                boolean isForceAlert = JsonAccess.getBoolean(meta.get("is_force_alert"));
                                String messageAlertId = JsonAccess.getString(meta.get("message_alert_id"));
                                String messageAlertAt = JsonAccess.getString(meta.get("message_alert_at"));
                                Integer messageAlertTimestamp = JsonAccess.getInt(meta.get("message_alert_timestamp"));
                                String messageBody = JsonAccess.getString(meta.get("message_body"));
                                String buttonAction = JsonAccess.getString(meta.get("button_action"));
                                String buttonTitle = JsonAccess.getString(meta.get("button_title"));
                                String actionTargetId = JsonAccess.getString(meta.get("action_target_id"));

                                // An alert shows only when has_new_message is set and every
                                // required field is present. actionTargetId is optional. A reply
                                // missing, for example, button_title is dropped with no log line.
                                if (hasNewMessage && messageAlertId != null && messageAlertAt != null && messageAlertTimestamp != null && messageBody != null && buttonAction != null && buttonTitle != null) {
                                    log.v("doFetchNewMessageAlert - response meta");
                                    // Checked again because a call may have started, or the chat
                                    // conversation screen may have opened, while the request was
                                    // in flight.
                                    if (!isAllowNewMessageAlert()) {
                                        log.v("could conflict with current vc, ignored alert");
                                    } else {
                                        UserManager alertManager = UserManager.this;
                                        long start3 = System.currentTimeMillis();
                                        boolean alertShowing = alertManager.isNewMessageAlertShowing;
                                        LogFormatter.reportElapsedAndNow(start3, "com.soldalio.naren.common.UserManager.access$isNewMessageAlertShowing$p");
                                        // A showing alert blocks the new one unless is_force_alert
                                        // is set. A forced alert must still pass the duplicate-id
                                        // check.
                                        if (alertShowing && !isForceAlert) {
                                            log.v("isNewMessageAlertShowing YES, ignored alert");
                                        } else if (!access$getShownNewMessageAlertIds$p(UserManager.this).contains(messageAlertId)) {
                                            // The id is recorded before the sound and popup, so
                                            // the same id is not offered again even if they fail.
                                            access$getShownNewMessageAlertIds$p(UserManager.this).add(messageAlertId);
                                            // Keep only the most recent alert ids
                                            if (access$getShownNewMessageAlertIds$p(UserManager.this).size() > 29) {
                                                // With 29 ids stored, adding a 30th makes the size
                                                // 30, so the first and oldest entry is removed and
                                                // the list holds at most 29.
                                                List shownIds = access$getShownNewMessageAlertIds$p(UserManager.this);
                                                CollectionsKt.removeFirst(shownIds);
                                            }

                                            // Sound and call failures are caught and printed so
                                            // that the popup below still shows.
                                            try {
                                                // Voice and video call alerts play the calling sound
                                                // and pass the signed-in user to
                                                // TrtcManager.callUser$default. Any other button
                                                // action plays the new-message sound instead.
                                                if (Intrinsics.areEqual(buttonAction, "do_voice_call") || Intrinsics.areEqual(buttonAction, "do_video_call")) {
                                                    access$getSoundManager$p(UserManager.this).playSoundCalling();
                                                    UserManager callManager = UserManager.this;
                                                    long start4 = System.currentTimeMillis();
                                                    AuthManager2 authManager = callManager.authManager;
                                                    Metrics.record("com.soldalio.naren.common.UserManager.access$getAuthManager$p", System.currentTimeMillis() - start4);
                                                    UserModel myUser = authManager.getAuthUser();
                                                    // No call is placed when authManager has no
                                                    // signed-in user. The popup still follows.
                                                    if (myUser != null) {
                                                        TrtcManager.callUser$default(access$getTrtcManager$p(UserManager.this), myUser, true, false, null, 12);
                                                    }
                                                } else {
                                                    access$getSoundManager$p(UserManager.this).playSoundNewMessage();
                                                }
                                            } catch (Exception exception) {
                                                exception.printStackTrace();
                                            }

                                            // The lifecycle listener and the button action both
                                            // get the alert's UserModel, this callback object and
                                            // the raw reply. The button action also gets the
                                            // button action name and the optional target id.
                                            NewMessageAlertListener lifecycleCallback = new NewMessageAlertListener(data, this, response);
                                            PopupManager popupManager = PopupManager.INSTANCE;
                                            NewMessageAlertConfirmAction buttonHandler = new NewMessageAlertConfirmAction(buttonAction, actionTargetId, data, this, response);
                                            long start4 = System.currentTimeMillis();
                                            // The popup's inputs are recorded in a TraceEvent
                                            // before the view configs are built.
                                            TraceEvent trace = new TraceEvent("PopupManager", "showNewMessagePopup");
                                            trace.putBoolean("isFlash", isFlashMessage);
                                            trace.put("data", data);
                                            trace.put("bodyText", messageBody);
                                            trace.put("buttonText", buttonTitle);
                                            trace.put("dialogLifecycleCallback", lifecycleCallback);
                                            trace.put("didTapButtonHandler", buttonHandler);
                                            trace.send();
                                            long start5 = System.currentTimeMillis();
                                            // The base popup config is built from the body and
                                            // button text, then switched to no background and no
                                            // card view. It then goes to NewMessagePopupAction
                                            // alongside the NewMessagePopupView config.
                                            PopupView.ViewConfig config = LogFormatter.createViewConfig(messageBody, "bodyText", buttonTitle, "buttonText", false, false, false, 0, 15);
                                            long start6 = System.currentTimeMillis();
                                            config.setWithBackground(false);
                                            long afterBackground = LogFormatter.reportElapsedAndNow(start6, "com.soldalio.naren.ui.widget.popup.PopupView$ViewConfig.setWithBackground");
                                            config.setWithoutCardView(true);
                                            Metrics.record("com.soldalio.naren.ui.widget.popup.PopupView$ViewConfig.setWithoutCardView", System.currentTimeMillis() - afterBackground);
                                            NewMessagePopupView.ViewConfig messageConfig = new NewMessagePopupView.ViewConfig(data, messageBody, buttonTitle != null ? buttonTitle : "\u53bb\u56de\u590d");
                                            long start7 = System.currentTimeMillis();
                                            // buttonText is given to the constructor above.
                                            Metrics.record("com.soldalio.naren.ui.widget.popup.NewMessagePopupView$ViewConfig.setButtonText", System.currentTimeMillis() - start7);
                                            popupManager.showPopup(lifecycleCallback, new NewMessagePopupAction(isFlashMessage, messageConfig, buttonHandler, config));

                                            // The popup_show event uses the application
                                            // singleton's AuthManager2, not this.authManager. Its
                                            // screen name depends on the flash flag:
                                            // is_flash_message true logs NewFlashMessage, false
                                            // logs NewMessage.
                                            AuthManager2 eventAuthManager = CoreApplication.Companion.getInstance().getAuthManager();
                                            Pair[] pairs = new Pair[3];
                                            pairs[0] = new Pair("bodyText", messageBody);
                                            pairs[1] = new Pair("buttonText", buttonTitle);
                                            // The target user id comes from the alert's UserModel
                                            // data, not from action_target_id.
                                            Integer targetUserId = data.getUser_id();
                                            pairs[2] = new Pair("targetUserId", targetUserId);
                                            AuthManager2.logEvent$default(eventAuthManager, "popup_show", MapsKt.mapOf(pairs), AppEventCategory.view, AppEventType.app, isFlashMessage ? "NewFlashMessage" : "NewMessage", 0, 32);
                                            LogFormatter.logAndReportElapsed(start5, "PopupManager", "showNewMessagePopup", "void", start4, "com.soldalio.naren.common.PopupManager.showNewMessagePopup");
                                        } else {
                                            log.v("already shown, ignored alert");
                                        }
                                    }
                                }
                            }
                        }
                    }
                    LogFormatter.reportElapsedAndNow(start1, "com.soldalio.naren.common.UserManager$doFetchNewMessageAlert$1.invoke");
                    Unit unit = Unit.INSTANCE;
                    LogFormatter.reportElapsedAndNow(start, "com.soldalio.naren.common.UserManager$doFetchNewMessageAlert$1.invoke");
                    return unit;
                }
            }), (Function1) (new Function1() {
                {
                    long start2 = System.currentTimeMillis();
                    LogFormatter.reportElapsedAndNow(start2, "com.soldalio.naren.common.UserManager$doFetchNewMessageAlert$2.<init>");
                }

                // On error this only clears the in-progress flag so the next signal can retry. No
                // alert is shown and the error is only logged.
                public Object invoke(Object value) {
                    long start = System.currentTimeMillis();
                    NetworkError error = (NetworkError) value;
                    long start1 = System.currentTimeMillis();
                    timber.log.Timber.d("Error! -> %s", new Object[]{error});
                    UserManager manager = UserManager.this;
                    long start2 = System.currentTimeMillis();
                    manager.isFetchNewMessageAlertInProgress = false;
                    LogFormatter.reportTwoElapsed(start2, "com.soldalio.naren.common.UserManager.access$setFetchNewMessageAlertInProgress$p", start1, "com.soldalio.naren.common.UserManager$doFetchNewMessageAlert$2.invoke");
                    Unit unit = Unit.INSTANCE;
                    LogFormatter.reportElapsedAndNow(start, "com.soldalio.naren.common.UserManager$doFetchNewMessageAlert$2.invoke");
                    return unit;
                }
            }), 4);
        }

        LogFormatter.logAndReportElapsed(start1, "UserManager", "doFetchNewMessageAlert", "void", start, "com.soldalio.naren.common.UserManager.doFetchNewMessageAlert");
    }

    /**
     * Logs a user_continue_button_action event on every call, even when action is null. Navigation
     * needs a positive numeric targetIdText, while the two call actions need a non-null
     * targetUser.
     */
    public final void handleButtonAction(String action, String targetIdText, UserModel targetUser, Activity from) {
        long start = System.currentTimeMillis();
        TraceEvent trace = LogFormatter.createEventWithString("UserManager", "handleButtonAction", "action", action);
        trace.put("targetIdText", targetIdText);
        trace.put("targetUser", targetUser);
        trace.put("from", from);
        trace.send();

        long start1 = System.currentTimeMillis();
        AuthManager2 authManager = this.authManager;
        Pair[] pairs = new Pair[3];
        pairs[0] = new Pair("action", action);
        pairs[1] = new Pair("targetId", targetIdText);
        // With no targetUser, the event records 0 as targetUserId.
        Integer targetUserId = targetUser != null ? targetUser.getUser_id() : 0;
        pairs[2] = new Pair("targetUserId", targetUserId);
        AuthManager2.logEvent$default(authManager, "user_continue_button_action", MapsKt.mapOf(pairs), AppEventCategory.action, AppEventType.user, null, 0, 48);
        // A null action does nothing beyond the event above.
        if (action != null) {
            // Same check as for alerts: the action is ignored during a call or while the chat
            // conversation screen is open.
            if (!isAllowNewMessageAlert()) {
                timber.log.Timber.v("could conflict with current vc, ignored alert");
            } else {
                // A null targetIdText gives 0. A non-numeric one makes Integer.parseInt throw
                // NumberFormatException. For example, "42" with show_chat_detail opens
                // conversation 42, while "0" skips navigation and falls through to the call
                // checks.
                int targetId = targetIdText != null ? Integer.parseInt(targetIdText) : 0;
                if (targetId > 0) {
                    if (Intrinsics.areEqual(action, "show_match_detail")) {
                        // show_match_detail only shows a fixed toast and returns.
                        ToastManager.Companion.show("当前版本暂不支持该功能");
                        LogFormatter.logAndReportElapsed(start1, "UserManager", "handleButtonAction", "void", start, "com.soldalio.naren.common.UserManager.handleButtonAction");
                        return;
                    }

                    // The conversation opens inside CommonFragmentActivity. The activity receives
                    // the fragment's qualified Kotlin class name and the numeric target id as
                    // extras, and is started from the given Activity.
                    if (Intrinsics.areEqual(action, "show_chat_detail")) {
                        CommonFragmentActivity.Companion companion = CommonFragmentActivity.Companion;
                        Intent intent = new Intent(from, CommonFragmentActivity.class);
                        intent.putExtra("FRAGMENT_CLASS", Reflection.getOrCreateKotlinClass(ChatConversationFragment.class).getQualifiedName());
                        intent.putExtra("EXTRA_FRAGMENT_DATA_ID", targetId);
                        from.startActivity(intent);
                        LogFormatter.logAndReportElapsed(start1, "UserManager", "handleButtonAction", "void", start, "com.soldalio.naren.common.UserManager.handleButtonAction");
                        return;
                    }
                }

                // Reached when navigation did not return. Any action other than the two call
                // types, or a call action with no targetUser, ends here without effect.
                if (targetUser != null) {
                    if (Intrinsics.areEqual(action, "do_voice_call")) {
                        TrtcManager.startCall$default(application.getTrtcManager(), CallType.VOICE, targetUser, null, false, 12);
                    } else if (Intrinsics.areEqual(action, "do_video_call")) {
                        TrtcManager.startCall$default(application.getTrtcManager(), CallType.VIDEO, targetUser, null, false, 12);
                    }
                }
            }
        }

        LogFormatter.logAndReportElapsed(start1, "UserManager", "handleButtonAction", "void", start, "com.soldalio.naren.common.UserManager.handleButtonAction");
    }

    /**
     * Returns false during a call, and false when the current activity is a CommonFragmentActivity
     * hosting a ChatConversationFragment. Otherwise it returns true, including when there is no
     * current activity or the hosted fragment is null.
     */
    public final boolean isAllowNewMessageAlert() {
        long start = System.currentTimeMillis();
        Logger.logEnter("UserManager", LogFormatter.concatFourStrings("\u21e2 ", "isAllowNewMessageAlert", "[", "]"), "109");

        boolean allowed;
        long start1 = System.currentTimeMillis();
        if (getTrtcManager().isInCall()) {
            allowed = false;
        } else {
            // Only CommonFragmentActivity is inspected. The chat screen shown by any other
            // activity type does not block alerts.
            Activity activity = application.getCurrentActivity();
            if (activity != null && activity instanceof CommonFragmentActivity) {
                long start2 = System.currentTimeMillis();
                CommonFragment fragment = ((CommonFragmentActivity) activity).commonFragment;
                LogFormatter.reportElapsedAndNow(start2, "com.soldalio.naren.ui.activity.common.CommonFragmentActivity.getFragment");
                allowed = fragment == null || !(fragment instanceof ChatConversationFragment);
            } else {
                allowed = true;
            }
        }

        boolean isAllowed = allowed;
        Logger.logExit("UserManager", "isAllowNewMessageAlert", System.currentTimeMillis() - start1, isAllowed);
        Metrics.record("com.soldalio.naren.common.UserManager.isAllowNewMessageAlert", System.currentTimeMillis() - start);
        return isAllowed;
    }

    /**
     * Routes a chance button through handleButtonAction, passing the chance's next target id as
     * text and no targetUser. do_voice_call and do_video_call therefore do nothing from here; only
     * show_match_detail and show_chat_detail with a positive id take effect.
     */
    public final void onChanceAction(Activity activity, String action, ChanceModel chance) {
        long start = System.currentTimeMillis();
        TraceEvent trace = LogFormatter.createEventWithActivity("UserManager", "onChanceAction", "activity", activity);
        trace.put("action", action);
        trace.put("chance", chance);
        trace.send();

        long start1 = System.currentTimeMillis();
        // Converted to text because handleButtonAction parses it back. For example, id 42 becomes
        // "42" and then 42 again.
        String targetIdText = String.valueOf(chance.getNext_target_id());

        long start2 = System.currentTimeMillis();
        handleButtonAction(action, targetIdText, null, activity);
        Metrics.record("com.soldalio.naren.common.UserManager.handleButtonAction$default", System.currentTimeMillis() - start2);

        Logger.logExit("UserManager", "onChanceAction", System.currentTimeMillis() - start1, "void");
        Metrics.record("com.soldalio.naren.common.UserManager.onChanceAction", System.currentTimeMillis() - start);
    }

    /**
     * Asks ChanceManager to authorize a flashMessage chance for targetUser's id, with two
     * callbacks. The one-argument callback sends the authorizeUse request itself; the
     * three-argument callback handles chance actions. targetUser must be non-null because its id
     * is read first.
     */
    public final void authorizeChanceForFlashMessage(final Activity activity, final UserModel targetUser) {
        long start = System.currentTimeMillis();
        TraceEvent trace = LogFormatter.createEventWithActivity("UserManager", "authorizeChanceForFlashMessage", "activity", activity);
        trace.put("user", targetUser);
        trace.send();

        long start1 = System.currentTimeMillis();
        // Captured once and reused by both callbacks, so a retry through continue_action rereads
        // the id from targetUser.
        final int targetId = targetUser.getUser_id();

        ChanceManager.authorizeChance$default(chanceManager, activity, ChanceType.flashMessage, targetId, null, false, (Function1) (new Function1() {
            {
                long start2 = System.currentTimeMillis();
                LogFormatter.reportElapsedAndNow(start2, "com.soldalio.naren.common.UserManager$authorizeChanceForFlashMessage$1.<init>");
            }

            // The argument is ignored. Sends authorizeUse for the flashMessage type name and
            // target id through ChanceManager's network. Success goes to an
            // AuthorizeUseSuccessCallback wrapping a ChanceUsedHandler for this manager and
            // activity; errors go to AuthorizeErrorHandler.INSTANCE.
            public Object invoke(Object value) {
                long start = System.currentTimeMillis();
                long start1 = System.currentTimeMillis();
                UserManager manager = UserManager.this;
                ChanceType flashMessage = ChanceType.flashMessage;
                long start2 = System.currentTimeMillis();
                TraceEvent userTrace = LogFormatter.createEventWithActivity("UserManager", "authorizeUse", "activity", activity);
                userTrace.put("type", flashMessage);
                userTrace.putInt("targetId", targetId);
                userTrace.send();
                long start3 = System.currentTimeMillis();
                ChanceManager chanceManager = manager.chanceManager;
                Integer boxedTargetId = targetId;
                ChanceUsedHandler usedChanceHandler = new ChanceUsedHandler(manager, activity);
                long start4 = System.currentTimeMillis();
                long start5 = System.currentTimeMillis();
                TraceEvent chanceTrace = LogFormatter.createEventWithActivity("ChanceManager", "authorizeUse", "activity", activity);
                chanceTrace.put("type", flashMessage);
                chanceTrace.put("targetId", boxedTargetId);
                chanceTrace.put("data", null);
                chanceTrace.put("usedChanceHandler", usedChanceHandler);
                chanceTrace.send();
                long start6 = System.currentTimeMillis();
                Network chanceNetwork = chanceManager.network;
                // The first boolean request flag is true here, unlike the alert poll and the
                // user-info query, which pass false.
                Network.requestSimpleWithDefaults$default(chanceNetwork, chanceNetwork.getNarenService().authorizeUse(flashMessage.name(), boxedTargetId), true, false, new AuthorizeUseSuccessCallback(usedChanceHandler), AuthorizeErrorHandler.INSTANCE, 4);
                Logger.logExit("ChanceManager", "authorizeUse", System.currentTimeMillis() - start6, "void");
                Metrics.record("com.soldalio.naren.common.ChanceManager.authorizeUse", System.currentTimeMillis() - start5);
                Metrics.record("com.soldalio.naren.common.ChanceManager.authorizeUse$default", System.currentTimeMillis() - start4);
                Logger.logExit("UserManager", "authorizeUse", System.currentTimeMillis() - start3, "void");
                Metrics.record("com.soldalio.naren.common.UserManager.authorizeUse", System.currentTimeMillis() - start2);
                Metrics.record("com.soldalio.naren.common.UserManager$authorizeChanceForFlashMessage$1.invoke", System.currentTimeMillis() - start1);
                Unit unit = Unit.INSTANCE;
                LogFormatter.reportElapsedAndNow(start, "com.soldalio.naren.common.UserManager$authorizeChanceForFlashMessage$1.invoke");
                return unit;
            }
        }), (Function3) (new Function3() {
            {
                long start2 = System.currentTimeMillis();
                LogFormatter.reportElapsedAndNow(start2, "com.soldalio.naren.common.UserManager$authorizeChanceForFlashMessage$2.<init>");
            }

            // Only the first and third arguments are used: the action name and the ChanceModel.
            public Object invoke(Object first, Object second, Object third) {
                long start = System.currentTimeMillis();
                String action = (String) first;
                ChanceModel chance = (ChanceModel) third;
                long start1 = System.currentTimeMillis();
                String message = "authorizeChanceForFlashMessage.actionHandler: " + action + ", " + chance;
                timber.log.Timber.v(message);
                // continue_action retries the whole authorization for the same user, which may
                // call back here again. Any other action goes to onChanceAction with the chance's
                // next action.
                if (Intrinsics.areEqual(action, "continue_action")) {
                    authorizeChanceForFlashMessage(activity, targetUser);
                } else {
                    onChanceAction(activity, chance.getNext_action(), chance);
                }

                LogFormatter.reportElapsedAndNow(start1, "com.soldalio.naren.common.UserManager$authorizeChanceForFlashMessage$2.invoke");
                Unit unit = Unit.INSTANCE;
                LogFormatter.reportElapsedAndNow(start, "com.soldalio.naren.common.UserManager$authorizeChanceForFlashMessage$2.invoke");
                return unit;
            }
        }), 24);

        LogFormatter.logAndReportElapsed(start1, "UserManager", "authorizeChanceForFlashMessage", "void", start, "com.soldalio.naren.common.UserManager.authorizeChanceForFlashMessage");
    }

    /**
     * Looked up from the application on each call rather than cached, so it always returns
     * whichever TrtcManager the application holds at that moment.
     */
    public final TrtcManager getTrtcManager() {
        long start = System.currentTimeMillis();
        TrtcManager trtcManager = application.getTrtcManager();
        LogFormatter.reportElapsedAndNow(start, "com.soldalio.naren.common.UserManager.getTrtcManager");
        return trtcManager;
    }

    /**
     * Sends getUserInfo for targetUserId with oppositeUserId and fromType, and returns before the
     * reply arrives. success is called on valid data without a null check, so it must be non-null.
     * failure may be null, and it also receives a reply that has no data, as a NetworkError.Plain.
     */
    public final void queryUserInfo(int targetUserId, String fromType, int oppositeUserId, Function1<? super UserModel, Unit> success, Function1<? super NetworkError, Unit> failure) {
        long start = System.currentTimeMillis();
        TraceEvent trace = LogFormatter.createEventWithInt("UserManager", "queryUserInfo", "targetUserId", targetUserId);
        trace.put("fromType", fromType);
        trace.putInt("oppositeUserId", oppositeUserId);
        long start1 = LogFormatter.recordTwoParams(trace, "success", success, "failure", failure);
        Network networkClient = this.networkClient;
        Network.requestSimpleWithDefaults$default(networkClient, networkClient.getNarenService().getUserInfo(targetUserId, oppositeUserId, fromType), false, false, new UserInfoSuccessCallback(success, failure), new UserInfoErrorCallback(failure), 6);

        LogFormatter.logAndReportElapsed(start1, "UserManager", "queryUserInfo", "void", start, "com.soldalio.naren.common.UserManager.queryUserInfo");
    }

    /**
     * Static form that takes the manager explicitly. When the user is not signed in it only logs
     * and sends nothing. callType VIDEO sends "video"; any other value, null included, sends
     * "voice". isInvited is sent as 1 or 0. For example, VOICE with callAction "starting" and
     * isInvited true sends voice, starting and 1, with the first request flag true.
     */
    public static void updateUserCallToServer$default(UserManager userManager, Integer userCallId, int userId, int targetUserId, CallType callType, String callAction, String callReason, boolean isInvited, Function1 success, Function1 failure, int mask) {
        long start = System.currentTimeMillis();
        long start1 = System.currentTimeMillis();
        TraceEvent trace = new TraceEvent("UserManager", "updateUserCallToServer");
        trace.put("userCallId", userCallId);
        trace.putInt("userId", userId);
        trace.putInt("targetUserId", targetUserId);
        trace.put("callType", callType);
        trace.put("callAction", callAction);
        trace.put("callReason", callReason);
        trace.putBoolean("isInvited", isInvited);
        trace.put("success", success);
        trace.put("failure", null);
        trace.send();

        long start2 = System.currentTimeMillis();
        if (!userManager.authManager.isAuthenticated()) {
            Logger.logExit("UserManager", "updateUserCallToServer", System.currentTimeMillis() - start2, "void");
        } else {
            String callTypeText = callType == CallType.VIDEO ? "video" : "voice";

            // True only for the "starting" action; it becomes the first boolean flag of the
            // request.
            boolean isReportToServer = Intrinsics.areEqual(callAction, "starting");
            Network networkClient = userManager.networkClient;
            NarenService narenService = networkClient.getNarenService();
            LogFormatter.reportElapsedAndNow(System.currentTimeMillis(), "com.soldalio.naren.util.extension.KotlinExtensionKt.toInt");
            // The reply goes to UpdateUserCallHandler along with the manager, the call id, success
            // and callAction. Errors go to UserCallErrorHandler.
            Network.requestSimpleWithDefaults$default(networkClient, narenService.updateUserCall(userCallId, userId, targetUserId, callTypeText, callAction, callReason, isInvited ? 1 : 0), isReportToServer, false, new UpdateUserCallHandler(userManager, userCallId, success, callAction, null), new UserCallErrorHandler(null), 4);
            Logger.logExit("UserManager", "updateUserCallToServer", System.currentTimeMillis() - start2, "void");
        }

        LogFormatter.reportTwoElapsed(start1, "com.soldalio.naren.common.UserManager.updateUserCallToServer", start, "com.soldalio.naren.common.UserManager.updateUserCallToServer$default");
    }

    /**
     * Public static wrappers that delegate to the accessors above.
     */
    public static final CoreApplication getApplication(UserManager userManager) {
        return access$getApplication$p(userManager);
    }

    public static final TrtcManager getTrtcManagerOf(UserManager userManager) {
        return access$getTrtcManager$p(userManager);
    }

    public static final SoundManager getSoundManager(UserManager userManager) {
        return access$getSoundManager$p(userManager);
    }

    /** Adds user to the signed-in user's stars; onSuccess runs once the server agreed. */
    public final void doAddStarUser(UserModel user, kotlin.jvm.functions.Function0<Unit> onSuccess) {
        // Logs the reply, shows a fixed toast, then runs onSuccess if one was given. A null
        // onSuccess is allowed.
        Function1<NetworkResponse<NetworkDataResponse<UserModel>>, Unit> success = response -> {
            timber.log.Timber.d("Success! -> %s", response);
            ToastManager.show("\u5df2\u6dfb\u52a0\u661f\u6807");
            if (onSuccess != null) onSuccess.invoke();
            return Unit.INSTANCE;
        };
        // Failures go to RemoveStarUserErrorAction.INSTANCE, the same handler doRemoveStarUser
        // uses. Both boolean request flags are true.
        networkClient.requestSimple(networkClient.getNarenService().addStarUser(user.getUser_id()), true, true,
                success, RemoveStarUserErrorAction.INSTANCE);
    }

    /** Removes user from the stars (RemoveStarUserSuccessAction toasts and runs onSuccess). */
    public final void doRemoveStarUser(UserModel user, kotlin.jvm.functions.Function0<Unit> onSuccess) {
        // Uses the same request flags and error handler as doAddStarUser, so add and remove report
        // failures the same way.
        networkClient.requestSimple(networkClient.getNarenService().removeStarUser(user.getUser_id()), true, true,
                new RemoveStarUserSuccessAction(onSuccess), RemoveStarUserErrorAction.INSTANCE);
    }

    /** The flash message button of a profile: gated by the flashMessage chance. */
    public final void doFlashActionToUser(Activity activity, UserModel user) {
        // Forwards directly, so the requirements of authorizeChanceForFlashMessage apply here:
        // user must be non-null.
        authorizeChanceForFlashMessage(activity, user);
    }
}
