/*
 * Uploads a device token to the server for the signed-in user, skipping requests whose info is
 * already pending or already sent. It runs as a zero-argument task scheduled after registration.
 * It reads and writes the manager's notificationTokenInfoUpdating field and compares against
 * lastTokenInfo. Nothing is sent when no user is authenticated.
 */
package app.common;

import app.network.Network;
import app.util.text.LogFormatter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.util.log.Logger;
import app.util.perf.Metrics;
import app.extension.KeyboardUtils;

import java.util.Objects;

public final class NotificationTokenUpdateAction extends Lambda<Unit> implements Function0<Unit> {
    /**
     * The token captured when the task was scheduled, not whatever the manager holds when the task
     * runs.
     */
    public final String deviceToken;
    public final NotificationManager manager;

    @Override
    public Unit invoke() {
        long startReport1 = System.currentTimeMillis();
        long startReport = System.currentTimeMillis();
        NotificationManager manager = this.manager;
        String deviceToken = this.deviceToken;
        long startReportInline = System.currentTimeMillis();
        Objects.requireNonNull(manager);
        long startReportInline1 = System.currentTimeMillis();
        long startTimingInline = LogFormatter.recordFourStrings("NotificationManager", "updateNotificationTokenToServer", "deviceToken", deviceToken);
        // With no signed-in user the method only logs its exit. The token is not kept here for a
        // later retry.
        if (manager.getAuthManager().isAuthenticated()) {
            String appVer = DeviceHelper.INSTANCE.getVersionName();
            long startReportEnvironment = System.currentTimeMillis();
            KeyboardUtils.isDebug();
            Metrics.record("com.soldalio.naren.common.NotificationManager.getEnvironment", System.currentTimeMillis() - startReportEnvironment);
            // The info key is built from the user id, the fixed environment text production and
            // the device token, with the helper given the token and a closing bracket. A change in
            // any of these makes a new key.
            String tokenInfo = LogFormatter.appendStringAndChar(new StringBuilder().append('[').append(manager.getAuthManager().getUserId()).append(", ")
                    .append("production").append(", "), deviceToken, ']');
            String message = LogFormatter.concatTwoStrings("info: ", tokenInfo);
            Object[] args = new Object[0];
            timber.log.Timber.Tree forest = timber.log.Timber.Forest;
            forest.v(message, args);
            // Skips the upload when the same info is being sent or has already been sent.
            if (Intrinsics.areEqual(manager.notificationTokenInfoUpdating, tokenInfo)) {
                forest.v("info is updating, ignored.");
            } else if (Intrinsics.areEqual(manager.lastTokenInfo, tokenInfo)) {
                forest.v("info already is updated, ignored.");
            } else {
                // Marking the info before the request means a second task with the same user and
                // token, run while the request is pending, stops at the first check. A switch from
                // user id 7 to id 8 gives a different key, so it is sent even when the token is
                // unchanged.
                manager.notificationTokenInfoUpdating = tokenInfo;
                Network network = manager.network;
                String appName = "Android";
                String pushType = "MobPush";
                // Both handlers get the manager, and the success handler also gets the info key.
                // The app name, push type and environment sent are fixed strings.
                Network.requestSimpleWithDefaults(network, network.getNarenService().updateDeviceInfo(appName, appVer, pushType, "production", deviceToken), false, false,
                        new TokenUpdateSuccessHandler(manager, tokenInfo), new TokenUpdateErrorHandler(manager), 6);
            }
        }
        Logger.logExit("NotificationManager", "updateNotificationTokenToServer", System.currentTimeMillis() - startTimingInline, "void");
        Metrics.record("com.soldalio.naren.common.NotificationManager.updateNotificationTokenToServer", System.currentTimeMillis() - startReportInline1);
        Metrics.record("com.soldalio.naren.common.NotificationManager.access$updateNotificationTokenToServer", System.currentTimeMillis() - startReportInline);
        Metrics.record("com.soldalio.naren.common.NotificationManager$updateLastNotificationToken$$inlined$let$lambda$1.invoke", System.currentTimeMillis() - startReport);
        Unit result = Unit.INSTANCE;
        LogFormatter.reportElapsed(startReport1, "com.soldalio.naren.common.NotificationManager$updateLastNotificationToken$$inlined$let$lambda$1.invoke");
        return result;
    }

    public NotificationTokenUpdateAction(String deviceToken, NotificationManager manager) {
        super(0);
        long startReport = System.currentTimeMillis();
        this.deviceToken = deviceToken;
        this.manager = manager;
        LogFormatter.reportElapsed(startReport, "com.soldalio.naren.common.NotificationManager$updateLastNotificationToken$$inlined$let$lambda$1.<init>");
    }
}
