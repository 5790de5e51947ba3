/*
 * Keeps push registration and the device token in step with the app. setup registers once and
 * subscribes to the app-became-active signal, so registration is repeated on each activation.
 * Every registration hands over a callback that stores the received token and schedules a delayed
 * upload task for it. The stored token, the in-flight info and the last sent info live in public
 * fields shared with that task and its handlers. setupIfNeed guards setup with a flag, so the
 * subscription is made only once per instance.
 */
package app.common;

import app.network.Network;
import app.util.text.LogFormatter;
import com.soldalio.naren.core.CoreApplication;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.util.log.Logger;
import app.util.perf.Metrics;
import app.extension.KeyboardUtils;

import java.util.Objects;

public final class NotificationManager {
    public final Network network;
    public final CoreApplication application;
    /**
     * Most recent device token from registration; null until the first registration callback runs.
     */
    public String lastNotificationToken;
    /**
     * Token info currently being uploaded. The upload task compares against it to skip a duplicate
     * send while a request is pending.
     */
    public String notificationTokenInfoUpdating;
    /**
     * Token info the upload task treats as already sent; it starts empty.
     */
    public String lastTokenInfo;

    /**
     * Looked up from the application on each call rather than cached, so it follows whichever auth
     * manager the application holds.
     */
    public final AuthManager2 getAuthManager() {
        long startReport = System.currentTimeMillis();
        AuthManager2 originResult = this.application.getAuthManager();
        LogFormatter.reportElapsed(startReport, "com.soldalio.naren.common.NotificationManager.getAuthManager");;return originResult;
    }

    public final void setup() {
        long startReport = System.currentTimeMillis();
        Logger.info("NotificationManager", LogFormatter.concatFourStrings("⇢ ", "setup", "[", "]"), "109");
        // autoRegister runs once right away, before the subscription is made, so registration
        // starts even if no activation event ever arrives.
        long startTiming = System.currentTimeMillis();this.autoRegister();
        // The dispose hook only logs a warning when the subscription is disposed; it does not undo
        // any registration.
        io.reactivex.rxjava3.core.Observable<CoreApplication> signal = this.application.getAppManager().getAppDidBecomeActiveSignal().doOnDispose(NotificationSetupDisposedAction.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(signal, "application.appManager.a… { Timber.w(\"disposed\") }");

        // Registers again each time the app becomes active.
        final class SetupSignalCallback extends Lambda<Unit> implements Function1<CoreApplication, Unit> {
            @Override
            public Unit invoke(CoreApplication application) {
                long startReport1 = System.currentTimeMillis();
                long startReport = System.currentTimeMillis();
                Object[] args = new Object[0];
                timber.log.Timber.v("appDidBecomeActiveSignal", args);
                // Each activation runs autoRegister again, which hands one more new callback to
                // the registrar. The application value the signal emits is not used.
                NotificationManager.this.autoRegister();
                Metrics.record("com.soldalio.naren.common.NotificationManager$setup$2.invoke", System.currentTimeMillis() - startReport);
                Unit result = Unit.INSTANCE;
                LogFormatter.reportElapsed(startReport1, "com.soldalio.naren.common.NotificationManager$setup$2.invoke");
                return result;
            }

            public SetupSignalCallback() {
                super(1);
                long startReport = System.currentTimeMillis();
                LogFormatter.reportElapsed(startReport, "com.soldalio.naren.common.NotificationManager$setup$2.<init>");
            }
        }

        // The returned disposable is not stored, so nothing in this class disposes the
        // subscription.
        signal.subscribe(new SetupSignalCallback()::invoke);
        Logger.logExit("NotificationManager", "setup", System.currentTimeMillis() - startTiming, "void");;Metrics.record("com.soldalio.naren.common.NotificationManager.setup", System.currentTimeMillis() - startReport);
    }

    /**
     * Each call builds a new callback object and passes it to the push registrar.
     */
    public final void autoRegister() {
        long startReport = System.currentTimeMillis();
        Logger.info("NotificationManager", LogFormatter.concatFourStrings("⇢ ", "autoRegister", "[", "]"), "109");
        long startTiming = System.currentTimeMillis();

        // Receives the device token once push registration succeeds.
        final class RegistrationCallback extends Lambda<Unit> implements Function1<String, Unit> {
            @Override
            public Unit invoke(String deviceToken) {
                long startReport1 = System.currentTimeMillis();
                long startReport = System.currentTimeMillis();
                // A null token throws here, before any state changes.
                Intrinsics.checkNotNullParameter(deviceToken, "it");
                NotificationManager manager = NotificationManager.this;
                long startReportInline = System.currentTimeMillis();
                Objects.requireNonNull(manager);
                long startReportInline1 = System.currentTimeMillis();
                // The start time returned here is used at the end to report this step's duration
                // on exit.
                long startTimingInline = LogFormatter.recordFourStrings("NotificationManager", "didRegisterForRemoteNotificationsWithDeviceToken", "deviceToken", deviceToken);
                StringBuilder builder = LogFormatter.newBuilderThreeStrings("Push Notification - Registered SUCCESSFULLY! Device Token: ", deviceToken, ", Environment: ");
                long startReportEnvironment = System.currentTimeMillis();
                KeyboardUtils.isDebug();
                Metrics.record("com.soldalio.naren.common.NotificationManager.getEnvironment", System.currentTimeMillis() - startReportEnvironment);
                // The environment shown in this log line is the fixed word production.
                String message = builder.append("production").append(')').toString();
                Object[] args = new Object[0];
                timber.log.Timber.Tree forest = timber.log.Timber.Forest;
                forest.d(message, args);
                // The upload task captures the value read back from this field. A later token
                // replaces the field but not the copy held by a task that is already scheduled.
                manager.lastNotificationToken = deviceToken;
                long startReportUpdate = System.currentTimeMillis();
                // The log shows the stored field rather than the parameter, so it reflects what
                // was actually saved.
                forest.v(LogFormatter.newBuilderWithString("updateLastNotificationToken: ").append(manager.lastNotificationToken).toString());
                String lastToken = manager.lastNotificationToken;
                if (lastToken != null) {
                    // Sends the token to the server after a delay of two seconds.
                    KeyboardUtils.runAfter(2.0, new NotificationTokenUpdateAction(lastToken, manager));
                }
                Metrics.record("com.soldalio.naren.common.NotificationManager.updateLastNotificationToken", System.currentTimeMillis() - startReportUpdate);
                Logger.logExit("NotificationManager", "didRegisterForRemoteNotificationsWithDeviceToken", System.currentTimeMillis() - startTimingInline, "void");
                Metrics.record("com.soldalio.naren.common.NotificationManager.didRegisterForRemoteNotificationsWithDeviceToken", System.currentTimeMillis() - startReportInline1);
                Metrics.record("com.soldalio.naren.common.NotificationManager.access$didRegisterForRemoteNotificationsWithDeviceToken", System.currentTimeMillis() - startReportInline);
                Metrics.record("com.soldalio.naren.common.NotificationManager$autoRegister$1.invoke", System.currentTimeMillis() - startReport);
                Unit result = Unit.INSTANCE;
                LogFormatter.reportElapsed(startReport1, "com.soldalio.naren.common.NotificationManager$autoRegister$1.invoke");
                return result;
            }

            public RegistrationCallback() {
                super(1);
                long startReport = System.currentTimeMillis();
                LogFormatter.reportElapsed(startReport, "com.soldalio.naren.common.NotificationManager$autoRegister$1.<init>");
            }
        }

        PushRegistrar.instance.addRegistrationCallback(new RegistrationCallback());
        Logger.logExit("NotificationManager", "autoRegister", System.currentTimeMillis() - startTiming, "void");;Metrics.record("com.soldalio.naren.common.NotificationManager.autoRegister", System.currentTimeMillis() - startReport);
    }

    public final void setNotificationTokenInfoUpdating(String notificationTokenInfoUpdating) {
        long startReport = System.currentTimeMillis();
        // Null clears the in-flight marker once the token upload has answered.
        this.notificationTokenInfoUpdating = notificationTokenInfoUpdating;
        LogFormatter.reportElapsed(startReport, "com.soldalio.naren.common.NotificationManager.setNotificationTokenInfoUpdating");
    }

    /**
     * Both dependencies are required, and a null one throws before any field is set. The two info
     * fields start as empty strings, while lastNotificationToken stays null.
     */
    public NotificationManager(Network network, CoreApplication application) {
        super();
        long startReport = System.currentTimeMillis();
        Intrinsics.checkNotNullParameter(network, "network");
        Intrinsics.checkNotNullParameter(application, "application");
        this.network = network;
        this.application = application;
        this.notificationTokenInfoUpdating = "";
        this.lastTokenInfo = "";
        LogFormatter.reportElapsed(startReport, "com.soldalio.naren.common.NotificationManager.<init>");
    }

    /**
     * Set on the first setupIfNeed call and never cleared, so every later call returns at once.
     */
    private boolean isSetup;

    /** Registers for push once per app run (MainActivity calls it each time it starts). */
    public final void setupIfNeed() {
        if (isSetup) return;
        isSetup = true;
        setup();
    }
}
