/*
 * Requests Android runtime permissions for an Activity through the XXPermissions library, with
 * every method living on one shared Companion instance. Entry points pick a permission list: a
 * fixed eight-permission set in check, or a shorter four-permission set that checkSmartly uses for
 * four distribution channels. All of them funnel into requestPermissions, which validates the
 * Activity and list, expands some permissions by Android version, and then either reports an
 * immediate grant or starts a PermissionFragment request. The callback of that request shows
 * toasts, stamps denial times into KeyValueStore under "permission-denied-" keys on one channel,
 * and opens a settings page on the others. checkSmartly reads those stamps back to skip
 * permissions refused within the last 172800 seconds. Most methods also report their own elapsed
 * time through LogFormatter and Metrics.
 */
package app.common;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.XmlResourceParser;
import android.os.Build;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParserException;

import app.extension.KeyboardUtils;
import app.model.TimeUtils;
import com.hjq.permissions.PermissionSettingPage;
import com.soywiz.klock.DateTimeTz;
import app.util.trace.TraceEvent;
import app.util.perf.Metrics;
import app.util.text.LogFormatter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The outer class holds no state of its own; the static wrappers at the bottom forward every call
 * to the single Companion built in the static initializer.
 */
@SuppressWarnings({"ConstantConditions", "deprecation"})
public final class PermissionHelper {

    // Assigned once in the static block below and never reassigned; every static wrapper routes
    // through this instance.
    public static final Companion Companion;

    // Keeps no fields, so separate calls share only the KeyValueStore denial entries and the
    // XXPermissions static flags.
    public static final class Companion {

        /**
         * Does nothing but report its own elapsed time; the marker argument is ignored, and the
         * static initializer passes null for it.
         */
        public Companion(DefaultConstructorMarker marker) {
            long startTime = System.currentTimeMillis();
            long bodyStart = System.currentTimeMillis();
            LogFormatter.reportTwoElapsed(bodyStart, "com.soldalio.naren.common.PermissionManager$Companion.<init>", startTime, "com.soldalio.naren.common.PermissionManager$Companion.<init>");
        }

        /**
         * When mask has the bit with value 2 set, onAllowed is dropped before forwarding to check.
         * For example, mask 6 drops it and mask 4 keeps it.
         */
        public static void checkDefaults(Companion companion, Activity activity, Function2 onAllowed, Function2 onDenied, int mask) {
            long startTime = System.currentTimeMillis();
            // onDenied 总是使用默认值 null
            int deniedMask = mask & 4;
            companion.check(activity, (mask & 2) != 0 ? null : onAllowed, null);
            Metrics.record("com.soldalio.naren.common.PermissionManager$Companion.check$default", System.currentTimeMillis() - startTime);
        }

        /**
         * This single channel answer drives three behaviours: the recent-denial filter in
         * checkSmartly, the denial timestamps in onGranted, and skipping the settings redirect in
         * onDenied.
         */
        public final boolean isYingyongbaoChannel() {
            long startTime = System.currentTimeMillis();
            boolean r = AppConfig.INSTANCE.isChannel("yingyongbao");
            LogFormatter.reportElapsed(startTime, "com.soldalio.naren.common.PermissionManager$Companion.isChannelYingyongbao");
            return r;
        }

        /**
         * Requests the same fixed list on every channel, including camera, audio and location. The
         * trace event records the Activity and both callbacks before the request starts.
         */
        public final void check(Activity activity, Function2<? super List<String>, ? super Boolean, Unit> onAllowed, Function2<? super List<String>, ? super Boolean, Unit> onDenied) {
            long startTime = System.currentTimeMillis();
            TraceEvent _traceEvent = LogFormatter.createEventWithActivity("PermissionManager$Companion", "check", "activity", activity);
            _traceEvent.put("onAllowed", onAllowed);
            _traceEvent.put("onDenied", onDenied);
            _traceEvent.send();
            long bodyStart = System.currentTimeMillis();
            // The manifest check in requestPermissions exempts NOTIFICATION_SERVICE by name, so
            // this entry need not be declared in the manifest.
            String[] defaultPermissions = new String[]{
                    "android.permission.READ_PHONE_STATE",
                    "android.permission.CAMERA",
                    "android.permission.RECORD_AUDIO",
                    "android.permission.READ_EXTERNAL_STORAGE",
                    "android.permission.WRITE_EXTERNAL_STORAGE",
                    "android.permission.ACCESS_COARSE_LOCATION",
                    "android.permission.ACCESS_FINE_LOCATION",
                    "android.permission.NOTIFICATION_SERVICE"
            };
            // The list is read-only, but requestPermissions appends only when
            // MANAGE_EXTERNAL_STORAGE, READ_PHONE_NUMBERS or ACTIVITY_RECOGNITION is present, and
            // none of them is in this list.
            List<String> permissions = kotlin.collections.CollectionsKt.listOf(defaultPermissions);
            // Both callbacks pass through unchanged, so onDenied here is whatever the caller
            // supplied.
            requestPermissions(activity, permissions, onAllowed, onDenied);
            LogFormatter.logAndReportTimings("PermissionManager$Companion", "check", System.currentTimeMillis() - bodyStart, "void", startTime, "com.soldalio.naren.common.PermissionManager$Companion.check");
        }

        /**
         * Applies the same mask rule as checkDefaults, then branches on the channel. If none of
         * the four channel checks matches, it falls back to the full check; otherwise it runs an
         * inline launch check with a shorter list.
         */
        public static void checkSmartly(Companion companion, Activity activity, Function2 onAllowed, Function2 onDenied, int mask) {
            long startTime = System.currentTimeMillis();
            Function2 allowed;
            if ((mask & 2) != 0) {
                allowed = null;
            } else {
                allowed = onAllowed;
            }
            long traceStart = System.currentTimeMillis();
            TraceEvent _traceEvent = LogFormatter.createEventWithActivity("PermissionManager$Companion", "checkSmartly", "activity", activity);
            _traceEvent.put("onAllowed", allowed);
            _traceEvent.put("onDenied", null);
            _traceEvent.send();
            long bodyStart = System.currentTimeMillis();
            // The checks short-circuit in order, so only the checks up to the first match are
            // evaluated and timed. The early return is reached only when all four are false.
            if (!companion.isYingyongbaoChannel()) {
                long vivoStart = System.currentTimeMillis();
                AppConfig appConfig = AppConfig.INSTANCE;
                boolean vivo = appConfig.isChannel("vivo");
                LogFormatter.reportElapsed(vivoStart, "com.soldalio.naren.common.PermissionManager$Companion.isChannelVivo");
                if (!vivo) {
                    long xiaomiStart = System.currentTimeMillis();
                    boolean xiaomi = appConfig.isChannel("xiaomi");
                    LogFormatter.reportElapsed(xiaomiStart, "com.soldalio.naren.common.PermissionManager$Companion.isChannelXiaomi");
                    if (!xiaomi) {
                        long huaweiStart = System.currentTimeMillis();
                        boolean huawei = appConfig.isChannel("huawei");
                        LogFormatter.reportElapsed(huaweiStart, "com.soldalio.naren.common.PermissionManager$Companion.isChannelHuawei");
                        if (!huawei) {
                            // 默认检查所有权限
                            companion.check(activity, allowed, null);
                            LogFormatter.logAndReportThreeElapsed(bodyStart, "PermissionManager$Companion", "checkSmartly", "void", traceStart, "com.soldalio.naren.common.PermissionManager$Companion.checkSmartly", startTime, "com.soldalio.naren.common.PermissionManager$Companion.checkSmartly$default");
                            // Returning here means the launch check below runs only for the four
                            // named channels.
                            return;
                        }
                    }
                }
            }
            // 应用宝、vivo、xiaomi & huawei 规则比较多
            long launchStart = System.currentTimeMillis();
            // A separate trace named checkOnLaunch is emitted, so the logs show the launch check
            // as its own step nested inside checkSmartly.
            TraceEvent launchTrace = LogFormatter.createEventWithActivity("PermissionManager$Companion", "checkOnLaunch", "activity", activity);
            launchTrace.put("onAllowed", allowed);
            launchTrace.put("onDenied", null);
            launchTrace.send();
            long launchBodyStart = System.currentTimeMillis();
            String[] defaultPermissions = new String[]{
                    "android.permission.READ_PHONE_STATE",
                    "android.permission.READ_EXTERNAL_STORAGE",
                    "android.permission.WRITE_EXTERNAL_STORAGE",
                    "android.permission.NOTIFICATION_SERVICE"
            };
            // Copied into a mutable list because requestPermissions may append to its argument in
            // place.
            List<String> permissions = kotlin.collections.CollectionsKt.toMutableList(kotlin.collections.CollectionsKt.listOf(defaultPermissions));
            // Only this channel filters by recent denial; the other three request all four
            // permissions unconditionally.
            if (companion.isYingyongbaoChannel()) {
                // 只检查近期（172800 秒内）没被拒绝过的权限
                List<String> mutableListResult = new ArrayList<>();
                for (String permission : permissions) {
                    long recentStart = System.currentTimeMillis();
                    long recentTrace = LogFormatter.recordFourStrings("PermissionManager$Companion", "isPermissionDeniedRecently", "permission", permission);
                    long deniedAtStart = System.currentTimeMillis();
                    long deniedAtTrace = LogFormatter.recordFourStrings("PermissionManager$Companion", "getPermissionDeniedAt", "permission", permission);
                    // Reads the timestamp that onGranted writes when a permission is refused. A
                    // missing key yields null, which is treated as never denied.
                    String deniedAtString = KeyValueStore.Companion.getString$default(KeyValueStore.Companion, "permission-denied-" + permission, null, 2);
                    DateTimeTz deniedAt;
                    if (deniedAtString != null) {
                        TimeUtils timeUtils = TimeUtils.INSTANCE;
                        long parseStart = System.currentTimeMillis();
                        // Parses the stored value with an ISO-8601 pattern that carries
                        // milliseconds and a zone offset.
                        deniedAt = timeUtils.parseDate(deniedAtString, "yyyy-MM-dd'T'HH:mm:ss.SSSXXX");
                        LogFormatter.reportElapsed(parseStart, "com.soldalio.naren.util.TimeUtils.fromDateTimeISO8601String");
                    } else {
                        deniedAt = null;
                    }
                    app.util.log.Logger.logExit("PermissionManager$Companion", "getPermissionDeniedAt", System.currentTimeMillis() - deniedAtTrace, deniedAt);
                    Metrics.record("com.soldalio.naren.common.PermissionManager$Companion.getPermissionDeniedAt", System.currentTimeMillis() - deniedAtStart);
                    boolean deniedRecently = false;
                    // 172800 seconds is 48 hours. A permission refused 47 hours ago is skipped,
                    // while one refused 49 hours ago is asked for again.
                    if (deniedAt != null && TimeUtils.INSTANCE.secondsSince(deniedAt) < 172800) {
                        deniedRecently = true;
                    }
                    app.util.log.Logger.logExit("PermissionManager$Companion", "isPermissionDeniedRecently", System.currentTimeMillis() - recentTrace, deniedRecently);
                    Metrics.record("com.soldalio.naren.common.PermissionManager$Companion.isPermissionDeniedRecently", System.currentTimeMillis() - recentStart);
                    // Permissions that were never refused, or were refused longer ago, are kept.
                    if (!deniedRecently) {
                        mutableListResult.add(permission);
                    }
                }
                // If all four were refused recently, no request is made at all, and neither the
                // callback nor a toast fires.
                if (!mutableListResult.isEmpty()) {
                    // The filtered list is a fresh ArrayList, so it stays mutable for
                    // requestPermissions.
                    permissions = mutableListResult;
                    companion.requestPermissions(activity, permissions, allowed, null);
                }
            } else {
                companion.requestPermissions(activity, permissions, allowed, null);
            }
            LogFormatter.logAndReportElapsed(launchBodyStart, "PermissionManager$Companion", "checkOnLaunch", "void", launchStart, "com.soldalio.naren.common.PermissionManager$Companion.checkOnLaunch");
            LogFormatter.logAndReportThreeElapsed(bodyStart, "PermissionManager$Companion", "checkSmartly", "void", traceStart, "com.soldalio.naren.common.PermissionManager$Companion.checkSmartly", startTime, "com.soldalio.naren.common.PermissionManager$Companion.checkSmartly$default");
        }

        /**
         * Builds the callback first, then runs validations, adjusts the caller's list in place,
         * and finally either calls onGranted directly with all=true or hands a copy of the list to
         * PermissionFragment.
         */
        public final void requestPermissions(Activity activity, final List<String> permissions, final Function2<? super List<String>, ? super Boolean, Unit> onAllowed, final Function2<? super List<String>, ? super Boolean, Unit> onDenied) {
            long startTime = System.currentTimeMillis();
            TraceEvent _traceEvent = LogFormatter.createEventWithActivity("PermissionManager$Companion", "requestPermissions", "activity", activity);
            _traceEvent.put("permissions", permissions);
            _traceEvent.put("onAllowed", onAllowed);
            _traceEvent.put("onDenied", onDenied);
            _traceEvent.send();
            long bodyStart = System.currentTimeMillis();
            // Captures permissions, onAllowed, onDenied and activity. It is invoked either
            // directly below when everything is already granted, or later by PermissionFragment.
            com.hjq.permissions.OnPermissionCallback callback = new com.hjq.permissions.OnPermissionCallback() {
                {
                    long initStart = System.currentTimeMillis();
                    LogFormatter.reportElapsed(initStart, "com.soldalio.naren.common.PermissionManager$Companion$requestPermissions$1.<init>");
                }

                @Override
                public void onGranted(List<String> allowPermissions, boolean all) {
                    long startTime = System.currentTimeMillis();
                    TraceEvent _traceEvent = new TraceEvent("PermissionManager$Companion$requestPermissions$1", "onGranted");
                    _traceEvent.put("allowPermissions", allowPermissions);
                    _traceEvent.putBoolean("all", all);
                    _traceEvent.send();
                    long bodyStart = System.currentTimeMillis();
                    // A full grant skips straight to the caller's callback, so no toast or denial
                    // timestamp is produced.
                    if (!all) {
                        if (permissions.contains("android.permission.NOTIFICATION_SERVICE") && !allowPermissions.contains("android.permission.NOTIFICATION_SERVICE")) {
                            ToastManager.Companion.show("通知权限未授权，请手动授予权限");
                        }
                        if (permissions.contains("android.permission.RECORD_AUDIO") && !allowPermissions.contains("android.permission.RECORD_AUDIO")) {
                            ToastManager.Companion.show("麦克风权限未授权，请手动授予权限");
                        }
                        if (permissions.contains("android.permission.CAMERA") && !allowPermissions.contains("android.permission.CAMERA")) {
                            ToastManager.Companion.show("摄像头权限未授权，请手动授予权限");
                        }
                        // Storage is reported once for both read and write: the toast shows if
                        // read was requested and either read or write is missing from the granted
                        // list.
                        if (permissions.contains("android.permission.READ_EXTERNAL_STORAGE") && (!allowPermissions.contains("android.permission.READ_EXTERNAL_STORAGE") || !allowPermissions.contains("android.permission.WRITE_EXTERNAL_STORAGE"))) {
                            ToastManager.Companion.show("储存访问权限未授权，请手动授予权限");
                        }
                        if (permissions.contains("android.permission.READ_PHONE_STATE") && !allowPermissions.contains("android.permission.READ_PHONE_STATE")) {
                            ToastManager.Companion.show("电话状态权限未授权，请手动授予权限");
                        }
                        // Only on this channel are denials timestamped; these are the entries
                        // checkSmartly reads back to skip recently refused permissions.
                        if (PermissionHelper.Companion.isYingyongbaoChannel()) {
                            for (String permission : permissions) {
                                // Every requested permission absent from the granted list is
                                // stamped with the current time, overwriting any earlier stamp
                                // under the same key.
                                if (!allowPermissions.contains(permission)) {
                                    // 记录被拒绝的时间
                                    long accessStart = System.currentTimeMillis();
                                    long deniedStart = System.currentTimeMillis();
                                    long deniedTrace = LogFormatter.recordFourStrings("PermissionManager$Companion", "onPermissionDenied", "permission", permission);
                                    long saveStart = System.currentTimeMillis();
                                    long saveTrace = LogFormatter.recordFourStrings("PermissionManager$Companion", "savePermissionDeniedAtNow", "permission", permission);
                                    // The key is the prefix plus the full name, e.g.
                                    // "permission-denied-android.permission.CAMERA", which matches
                                    // the key checkSmartly builds when reading.
                                    KeyValueStore.Companion.putString("permission-denied-" + permission, TimeUtils.INSTANCE.nowIso8601String());
                                    app.util.log.Logger.logExit("PermissionManager$Companion", "savePermissionDeniedAtNow", System.currentTimeMillis() - saveTrace, "void");
                                    Metrics.record("com.soldalio.naren.common.PermissionManager$Companion.savePermissionDeniedAtNow", System.currentTimeMillis() - saveStart);
                                    app.util.log.Logger.logExit("PermissionManager$Companion", "onPermissionDenied", System.currentTimeMillis() - deniedTrace, "void");
                                    Metrics.record("com.soldalio.naren.common.PermissionManager$Companion.onPermissionDenied", System.currentTimeMillis() - deniedStart);
                                    Metrics.record("com.soldalio.naren.common.PermissionManager$Companion.access$onPermissionDenied", System.currentTimeMillis() - accessStart);
                                }
                            }
                        }
                    }

                    // Invoked for full and partial grants alike, with the granted subset and the
                    // all flag.
                    Function2 function2 = onAllowed;
                    if (function2 != null) {
                        function2.invoke(allowPermissions, all);
                    }
                    LogFormatter.logAndReportElapsed(bodyStart, "PermissionManager$Companion$requestPermissions$1", "onGranted", "void", startTime, "com.soldalio.naren.common.PermissionManager$Companion$requestPermissions$1.onGranted");
                }

                @Override
                public void onDenied(final List<String> deniedPermissions, boolean never) {
                    long startTime = System.currentTimeMillis();
                    TraceEvent _traceEvent = new TraceEvent("PermissionManager$Companion$requestPermissions$1", "onDenied");
                    _traceEvent.put("deniedPermissions", deniedPermissions);
                    _traceEvent.putBoolean("never", never);
                    _traceEvent.send();
                    long bodyStart = System.currentTimeMillis();
                    // On the yingyongbao channel the redirect is skipped entirely, but the
                    // caller's onDenied still runs.
                    if (!PermissionHelper.Companion.isYingyongbaoChannel()) {
                        // 关闭应用宝跳转设置页面
                        KeyboardUtils.runAfter(1.0, new Function0<Unit>() {
                            {
                                long initStart = System.currentTimeMillis();
                                LogFormatter.reportElapsed(initStart, "com.soldalio.naren.common.PermissionManager$Companion$requestPermissions$1$onDenied$1.<init>");
                            }

                            @Override
                            public Unit invoke() {
                                long invokeStart = System.currentTimeMillis();
                                long intentStart = System.currentTimeMillis();
                                List<String> list = deniedPermissions;
                                // 按被拒绝的权限选择对应的设置页面
                                Intent intent;
                                // Special permissions decide which page opens; a null, empty or
                                // ordinary list goes straight to the app-details page.
                                if (list != null && !list.isEmpty() && com.hjq.permissions.PermissionUtils.containsSpecialPermission(list)) {
                                    // On Android 11, a list of exactly MANAGE_EXTERNAL_STORAGE,
                                    // READ_EXTERNAL_STORAGE and WRITE_EXTERNAL_STORAGE opens the
                                    // storage page. Any other special list falls through to the
                                    // size check.
                                    if (!com.hjq.permissions.PermissionUtils.isAndroid11() || list.size() != 3
                                            || !list.contains("android.permission.MANAGE_EXTERNAL_STORAGE")
                                            || !list.contains("android.permission.READ_EXTERNAL_STORAGE")
                                            || !list.contains("android.permission.WRITE_EXTERNAL_STORAGE")) {
                                        // With more than one permission no single page fits, so
                                        // the generic app-details page is used.
                                        if (list.size() != 1) {
                                            intent = PermissionSettingPage.getApplicationDetailsIntent(activity);
                                        } else {
                                            // A single special permission maps to its dedicated
                                            // page, and any name not listed falls back to app
                                            // details.
                                            String permissionName = list.get(0);
                                            if (!"android.permission.MANAGE_EXTERNAL_STORAGE".equals(permissionName)) {
                                                if ("android.permission.REQUEST_INSTALL_PACKAGES".equals(permissionName)) {
                                                    intent = PermissionSettingPage.getInstallPermissionIntent(activity);
                                                } else if ("android.permission.SYSTEM_ALERT_WINDOW".equals(permissionName)) {
                                                    intent = PermissionSettingPage.getWindowPermissionIntent(activity);
                                                } else if ("android.permission.NOTIFICATION_SERVICE".equals(permissionName)) {
                                                    intent = PermissionSettingPage.getNotifyPermissionIntent(activity);
                                                } else if ("android.permission.WRITE_SETTINGS".equals(permissionName)) {
                                                    intent = PermissionSettingPage.getSettingPermissionIntent(activity);
                                                } else {
                                                    intent = PermissionSettingPage.getApplicationDetailsIntent(activity);
                                                }
                                            } else {
                                                intent = PermissionSettingPage.getStoragePermissionIntent(activity);
                                            }
                                        }
                                    } else {
                                        intent = PermissionSettingPage.getStoragePermissionIntent(activity);
                                    }
                                } else {
                                    intent = PermissionSettingPage.getApplicationDetailsIntent(activity);
                                }
                                // 1025 is the request code that the Activity receives with the
                                // result of the settings screen.
                                activity.startActivityForResult(intent, 1025);
                                Metrics.record("com.soldalio.naren.common.PermissionManager$Companion$requestPermissions$1$onDenied$1.invoke", System.currentTimeMillis() - intentStart);
                                Unit result = Unit.INSTANCE;
                                LogFormatter.reportElapsed(invokeStart, "com.soldalio.naren.common.PermissionManager$Companion$requestPermissions$1$onDenied$1.invoke");
                                return result;
                            }
                        });
                    }

                    // The caller's onDenied is invoked right after the redirect is scheduled,
                    // independent of whether the redirect happens.
                    Function2 function2 = onDenied;
                    if (function2 != null) {
                        function2.invoke(deniedPermissions, never);
                    }
                    LogFormatter.logAndReportElapsed(bodyStart, "PermissionManager$Companion$requestPermissions$1", "onDenied", "void", startTime, "com.soldalio.naren.common.PermissionManager$Companion$requestPermissions$1.onDenied");
                }
            };

            // The global XXPermissions debug flag is set once from the bit with value 2 of the
            // application flags, unless it was already set. It then decides whether the validation
            // failures below throw or only cancel the request.
            if (com.hjq.permissions.XXPermissions.sDebugMode == null) {
                com.hjq.permissions.XXPermissions.sDebugMode = (activity.getApplicationInfo().flags & 2) != 0;
            }

            boolean debugMode = com.hjq.permissions.XXPermissions.sDebugMode;
            // start tracks whether the request may proceed; each failed check clears it, and in
            // debug mode the check throws instead.
            boolean start = true;

            // 上下文必须是 Activity 对象
            Context context = activity;
            Activity tmpActivity;
            // Unwraps ContextWrapper layers until an Activity is found. The loop ends with null
            // when a base context is null or the chain holds no Activity.
            while (true) {
                if (context instanceof Activity) {
                    tmpActivity = (Activity) context;
                    break;
                }
                if (context instanceof ContextWrapper) {
                    context = ((ContextWrapper) context).getBaseContext();
                    if (context != null) {
                        continue;
                    }
                }
                tmpActivity = null;
                break;
            }
            // Finishing is checked before destroyed, and each later stage runs only while start is
            // still true.
            if (tmpActivity == null) {
                start = false;
                if (debugMode) {
                    throw new IllegalArgumentException(
                            "The instance of the Context must be an Activity object");
                }
            }
            // Activity 必须处于运行中
            else if (tmpActivity.isFinishing()) {
                start = false;
                if (debugMode) {
                    throw new IllegalStateException(
                            "The Activity has been finishing, Please manually determine the status of the Activity");
                }
            } else if (tmpActivity.isDestroyed()) {
                start = false;
                if (debugMode) {
                    throw new IllegalStateException(
                            "The Activity has been destroyed, Please manually determine the status of the Activity");
                }
            }
            if (start) {
                // 申请的权限不能为空
                if (permissions.isEmpty()) {
                    start = false;
                    if (debugMode) {
                        throw new IllegalArgumentException(
                                "The requested permission cannot be empty");
                    }
                } else {
                    if (debugMode) {
                        // 申请的权限必须是危险权限或特殊权限
                        List<String> allPermission = new ArrayList<>();
                        // Collects every String constant declared on
                        // com.hjq.permissions.Permission by reflection, and rejects any requested
                        // name not among them. If the class declares no fields at all, the check
                        // is skipped.
                        Field[] fields = com.hjq.permissions.Permission.class.getDeclaredFields();
                        if (fields.length != 0) {
                            for (Field field : fields) {
                                if (String.class.equals(field.getType())) {
                                    try {
                                        allPermission.add((String) field.get(null));
                                    } catch (IllegalAccessException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }

                            for (String permission : permissions) {
                                if (!allPermission.contains(permission)) {
                                    throw new IllegalArgumentException(
                                            "The " + permission + " is not a dangerous permission or special permission");
                                }
                            }
                        }
                    }
                }
                // The debug-only checks below cover storage, background location and the target
                // SDK; otherwise control goes straight to the list adjustments.
                if (start) {
                    if (debugMode) {
                        // Read once here; together with the manifest attribute it decides the two
                        // scoped-storage errors below.
                        boolean laboratory = com.hjq.permissions.XXPermissions.sScopedStorage;
                        // 适配分区存储特性
                        if (permissions.contains("android.permission.MANAGE_EXTERNAL_STORAGE")
                                || permissions.contains("android.permission.READ_EXTERNAL_STORAGE")
                                || permissions.contains("android.permission.WRITE_EXTERNAL_STORAGE")) {
                            AssetManager assets = activity.getAssets();
                            String sourceDir = activity.getApplicationInfo().sourceDir;
                            // 查找本应用 apk 在 AssetManager 中的 cookie，找不到时为 0
                            int cookie;
                            // Two AssetManager methods reached by reflection are tried in turn:
                            // first the return value of addOverlayPath, then the position of
                            // sourceDir in getApkPaths plus one, so a match at index 2 gives
                            // cookie 3. The labelled block exits with the cookie already set.
                            findCookie:
                            {
                                try {
                                    cookie = (Integer) assets.getClass()
                                            .getDeclaredMethod("addOverlayPath", String.class).invoke(assets, sourceDir);
                                } catch (Exception e) {
                                    try {
                                        e.printStackTrace();
                                        String[] apkPaths = (String[]) assets.getClass().getDeclaredMethod("getApkPaths")
                                                .invoke(assets);
                                        if (apkPaths != null) {
                                            for (int index = 0; index < apkPaths.length; index++) {
                                                if (apkPaths[index].equals(sourceDir)) {
                                                    cookie = index + 1;
                                                    break findCookie;
                                                }
                                            }
                                        }
                                    } catch (Exception e2) {
                                        e2.printStackTrace();
                                    }
                                    // Reached when the first call failed and either no path
                                    // matched or the second call failed too, which leaves the
                                    // manifest check below skipped.
                                    cookie = 0;
                                }
                            }
                            if (cookie != 0) {
                                try {
                                    XmlResourceParser parser =
                                            activity.getAssets()
                                                    .openXmlResourceParser(cookie, "AndroidManifest.xml");
                                    // Steps through the manifest events until the application
                                    // element, reads its requestLegacyExternalStorage attribute,
                                    // applies the two rules, and stops after the first application
                                    // element.
                                    while (parser.getEventType() != 1) {
                                        if (parser.getEventType() != 2
                                                || !"application".equals(parser.getName())) {
                                            parser.next();
                                            continue;
                                        }
                                        int targetSdk =
                                                activity.getApplicationInfo().targetSdkVersion;
                                        boolean requestLegacyExternalStorage =
                                                parser.getAttributeBooleanValue(
                                                        "http://schemas.android.com/apk/res/android",
                                                        "requestLegacyExternalStorage",
                                                        false);
                                        // For example, targetSdk 29 without the legacy attribute
                                        // fails if MANAGE_EXTERNAL_STORAGE is requested or scoped
                                        // storage is not flagged as adapted.
                                        if (targetSdk >= 29
                                                && !requestLegacyExternalStorage
                                                && (permissions.contains(
                                                "android.permission.MANAGE_EXTERNAL_STORAGE")
                                                || !laboratory)) {
                                            throw new IllegalStateException(
                                                    "Please register the android:requestLegacyExternalStorage=\"true\" attribute in the manifest file");
                                        }
                                        // At targetSdk 30 or above, plain read/write storage
                                        // without MANAGE_EXTERNAL_STORAGE needs the scoped-storage
                                        // flag, even when the legacy attribute is set.
                                        if (targetSdk >= 30
                                                && !permissions.contains(
                                                "android.permission.MANAGE_EXTERNAL_STORAGE")
                                                && !laboratory) {
                                            throw new IllegalArgumentException(
                                                    "Please adapt the scoped storage, or use the MANAGE_EXTERNAL_STORAGE permission");
                                        }
                                        break;
                                    }
                                    parser.close();
                                } catch (IOException | XmlPullParserException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        // Background location may only be requested with other location
                        // permissions, and coarse without fine is rejected.
                        if (permissions.contains("android.permission.ACCESS_BACKGROUND_LOCATION")) {
                            if (permissions.contains("android.permission.ACCESS_COARSE_LOCATION") && !permissions.contains("android.permission.ACCESS_FINE_LOCATION")) {
                                throw new IllegalArgumentException(
                                        "The application for background location permissions must include precise location permissions");
                            }

                            for (String permissionName : permissions) {
                                if (!"android.permission.ACCESS_FINE_LOCATION".equals(permissionName)
                                        && !"android.permission.ACCESS_COARSE_LOCATION".equals(permissionName)
                                        && !"android.permission.ACCESS_BACKGROUND_LOCATION".equals(
                                        permissionName)) {
                                    throw new IllegalArgumentException(
                                            "Because it includes background location permissions, do not apply for permissions unrelated to location");
                                }
                            }
                        }
                        // 检查权限版本适配是否完成
                        int requiredTargetSdkVersion;
                        // The first matching branch sets the minimum target SDK: 30 for
                        // MANAGE_EXTERNAL_STORAGE, 28 for ACCEPT_HANDOVER, 29 for background
                        // location, activity recognition or media location, 26 for install
                        // packages, answer calls or phone numbers, and 23 otherwise.
                        if (permissions.contains("android.permission.MANAGE_EXTERNAL_STORAGE")) {
                            requiredTargetSdkVersion = 30;
                        } else if (permissions.contains("android.permission.ACCEPT_HANDOVER")) {
                            requiredTargetSdkVersion = 28;
                        } else if (!permissions.contains("android.permission.ACCESS_BACKGROUND_LOCATION")
                                && !permissions.contains("android.permission.ACTIVITY_RECOGNITION")
                                && !permissions.contains("android.permission.ACCESS_MEDIA_LOCATION")) {
                            if (permissions.contains("android.permission.REQUEST_INSTALL_PACKAGES")
                                    || permissions.contains("android.permission.ANSWER_PHONE_CALLS")
                                    || permissions.contains("android.permission.READ_PHONE_NUMBERS")) {
                                requiredTargetSdkVersion = 26;
                            } else {
                                requiredTargetSdkVersion = 23;
                            }
                        } else {
                            requiredTargetSdkVersion = 29;
                        }
                        // For example, MANAGE_EXTERNAL_STORAGE with targetSdkVersion 29 throws,
                        // since 29 is below 30.
                        int targetSdk = activity.getApplicationInfo().targetSdkVersion;
                        if (targetSdk < requiredTargetSdkVersion) {
                            throw new RuntimeException(
                                    "The targetSdkVersion SDK must be " + requiredTargetSdkVersion + " or more");
                        }
                    }

                    // This block is not gated by debugMode, so MANAGE_EXTERNAL_STORAGE together
                    // with read or write storage throws in every build.
                    if (permissions.contains("android.permission.MANAGE_EXTERNAL_STORAGE")) {
                        if (permissions.contains(
                                "android.permission.READ_EXTERNAL_STORAGE")
                                || permissions.contains(
                                "android.permission.WRITE_EXTERNAL_STORAGE")) {
                            throw new IllegalArgumentException(
                                    "Please do not apply for these two permissions dynamically");
                        }
                        // Below Android 11 the read/write pair is appended to the caller's list in
                        // place, so that list must be mutable here.
                        if (!com.hjq.permissions.PermissionUtils.isAndroid11()) {
                            permissions.add("android.permission.READ_EXTERNAL_STORAGE");
                            permissions.add("android.permission.WRITE_EXTERNAL_STORAGE");
                        }
                    }
                    // Below Android 8, READ_PHONE_NUMBERS pulls in READ_PHONE_STATE, and below
                    // Android 10, ACTIVITY_RECOGNITION pulls in BODY_SENSORS. These additions
                    // happen before the manifest check, so they are verified too.
                    if (!com.hjq.permissions.PermissionUtils.isAndroid8()) {
                        if (permissions.contains("android.permission.READ_PHONE_NUMBERS")
                                && !permissions.contains("android.permission.READ_PHONE_STATE")) {
                            permissions.add("android.permission.READ_PHONE_STATE");
                        }
                    }
                    if (!com.hjq.permissions.PermissionUtils.isAndroid10()) {
                        if (permissions.contains("android.permission.ACTIVITY_RECOGNITION")
                                && !permissions.contains("android.permission.BODY_SENSORS")) {
                            permissions.add("android.permission.BODY_SENSORS");
                        }
                    }
                    // Compares the list with the permissions the manifest requests; a missing
                    // manifest list or any undeclared name throws ManifestRegisterException.
                    if (debugMode) {
                        List<String> manifestPermissions = null;
                        try {
                            manifestPermissions =
                                    com.hjq.permissions.PermissionUtils.asArrayList(
                                            activity.getPackageManager()
                                                    .getPackageInfo(
                                                            activity.getPackageName(),
                                                            PackageManager.GET_PERMISSIONS)
                                                    .requestedPermissions);
                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                        }
                        if (manifestPermissions == null || manifestPermissions.isEmpty()) {
                            throw new com.hjq.permissions.ManifestRegisterException();
                        }

                        // ApplicationInfo exposes minSdkVersion only from API 24, so 23 is assumed
                        // before that; the thresholds below use this value to pick which extra
                        // permissions must also be declared.
                        int minSdk = 23;
                        if (Build.VERSION.SDK_INT >= 24) {
                            minSdk = activity.getApplicationInfo().minSdkVersion;
                        }

                        for (String permissionName : permissions) {
                            // With minSdk below 30, MANAGE_EXTERNAL_STORAGE also needs read and
                            // write declared, matching the pair appended on older versions above.
                            if (minSdk < 30 && "android.permission.MANAGE_EXTERNAL_STORAGE".equals(permissionName)) {
                                if (!manifestPermissions.contains("android.permission.READ_EXTERNAL_STORAGE")) {
                                    throw new com.hjq.permissions.ManifestRegisterException("android.permission.READ_EXTERNAL_STORAGE");
                                }
                                if (!manifestPermissions.contains("android.permission.WRITE_EXTERNAL_STORAGE")) {
                                    throw new com.hjq.permissions.ManifestRegisterException("android.permission.WRITE_EXTERNAL_STORAGE");
                                }
                            }

                            // The same rule applies to ACTIVITY_RECOGNITION below 29, which needs
                            // BODY_SENSORS, and to READ_PHONE_NUMBERS below 26, which needs
                            // READ_PHONE_STATE.
                            if (minSdk < 29 && "android.permission.ACTIVITY_RECOGNITION".equals(permissionName) && !manifestPermissions.contains("android.permission.BODY_SENSORS")) {
                                throw new com.hjq.permissions.ManifestRegisterException("android.permission.BODY_SENSORS");
                            }

                            if (minSdk < 26 && "android.permission.READ_PHONE_NUMBERS".equals(permissionName) && !manifestPermissions.contains("android.permission.READ_PHONE_STATE")) {
                                throw new com.hjq.permissions.ManifestRegisterException("android.permission.READ_PHONE_STATE");
                            }

                            // NOTIFICATION_SERVICE is exempt by name, which lets check request it
                            // without a manifest entry.
                            if (!"android.permission.NOTIFICATION_SERVICE".equals(permissionName) && !manifestPermissions.contains(permissionName)) {
                                throw new com.hjq.permissions.ManifestRegisterException(permissionName);
                            }
                        }
                    }
                    // 检查申请的权限是否已经全部授予
                    boolean hasPermissions = com.hjq.permissions.PermissionUtils.isGrantedPermissions(activity, permissions);
                    // When everything is already granted, the callback runs synchronously with
                    // all=true, so onAllowed fires before requestPermissions returns.
                    if (hasPermissions) {
                        callback.onGranted(permissions, true);
                    } else {
                        com.hjq.permissions.XXPermissions.getInterceptor();

                        // A copy of the list is passed, so later changes to the caller's list do
                        // not affect the running request.
                        com.hjq.permissions.PermissionFragment.beginRequest(
                                tmpActivity, new ArrayList<>(permissions), true, callback);
                    }
                }
            }
            LogFormatter.logAndReportElapsed(bodyStart, "PermissionManager$Companion", "requestPermissions", "void", startTime, "com.soldalio.naren.common.PermissionManager$Companion.requestPermissions");
        }
    }

    static {
        long startTime = System.currentTimeMillis();
        // Runs once at class load and gives the constructor null for the marker.
        Companion = new Companion((DefaultConstructorMarker) null);
        LogFormatter.reportElapsed(startTime, "com.soldalio.naren.common.PermissionManager.<clinit>");
    }

    /** The static forms Kotlin callers use (PermissionHelper.requestAllPermission(activity), ...). */
    public static void requestAllPermission(Activity activity) {
        // requestAllPermission, requestPermissions and check all issue the same eight-permission
        // request with no callbacks, so the outcome shows only through toasts, timestamps and
        // settings redirects.
        Companion.check(activity, null, null);
    }

    public static void requestPermissions(Activity activity) {
        Companion.check(activity, null, null);
    }

    public static void check(Activity activity) {
        Companion.check(activity, null, null);
    }

    public static void checkSmartly(Activity activity, Function2<? super List<String>, ? super Boolean, Unit> onAllowed) {
        // Mask 4 leaves the bit with value 2 clear, so onAllowed is kept, while onDenied is always
        // null on this path.
        Companion.checkSmartly(Companion, activity, onAllowed, null, 4);
    }

    public static void checkReadWritePermission(Activity activity) {
        // Requests only the read/write storage pair with no callbacks; a partial grant still
        // produces the single storage toast.
        Companion.requestPermissions(activity, new java.util.ArrayList<>(java.util.Arrays.asList(
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")), null, null);
    }

    public static void requestLocationPermission(Activity activity, Function2<? super List<String>, ? super Boolean, Unit> onAllowed,
            Function2<? super List<String>, ? super Boolean, Unit> onDenied) {
        // Requests coarse and fine location; unlike check, this path forwards the caller's
        // onDenied.
        Companion.requestPermissions(activity, new java.util.ArrayList<>(java.util.Arrays.asList(
                "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION")), onAllowed, onDenied);
    }

    public static void requestLocationPermission(Activity activity, Function2<? super List<String>, ? super Boolean, Unit> onAllowed) {
        // Without a denial callback, a refusal still triggers the settings redirect outside the
        // yingyongbao channel.
        requestLocationPermission(activity, onAllowed, null);
    }
}
