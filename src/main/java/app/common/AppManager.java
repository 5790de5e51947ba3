/*
 * Runs the app's version check and a few other server requests, holding the network client, auth
 * manager and application that they share. checkAppUpdate sends a version request. On success it
 * logs an event when an update is offered, builds a download description from the response and
 * compares its version code with the installed one. It then opens one of the update screens or
 * shows a toast. A single loading flag stops a second version check from starting while one is in
 * flight, and both version callbacks clear it. updateLastRead and the gift fetches pass their
 * results to separate callback objects, and several methods report their own elapsed time under a
 * fixed label.
 */
package app.common;
import app.util.trace.TraceEvent;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.text.TextUtils;

import app.util.text.LogFormatter;
import com.cretin.www.cretinautoupdatelibrary.activity.UpdateBackgroundActivity;
import com.cretin.www.cretinautoupdatelibrary.activity.UpdateType10Activity;
import com.cretin.www.cretinautoupdatelibrary.activity.UpdateType11Activity;
import com.cretin.www.cretinautoupdatelibrary.activity.UpdateType12Activity;
import com.cretin.www.cretinautoupdatelibrary.activity.UpdateType1Activity;
import com.cretin.www.cretinautoupdatelibrary.activity.UpdateType2Activity;
import com.cretin.www.cretinautoupdatelibrary.activity.UpdateType3Activity;
import com.cretin.www.cretinautoupdatelibrary.activity.UpdateType4Activity;
import com.cretin.www.cretinautoupdatelibrary.activity.UpdateType5Activity;
import com.cretin.www.cretinautoupdatelibrary.activity.UpdateType6Activity;
import com.cretin.www.cretinautoupdatelibrary.activity.UpdateType7Activity;
import com.cretin.www.cretinautoupdatelibrary.activity.UpdateType8Activity;
import com.cretin.www.cretinautoupdatelibrary.activity.UpdateType9Activity;
import com.cretin.www.cretinautoupdatelibrary.model.DownloadInfo;
import com.cretin.www.cretinautoupdatelibrary.model.UpdateConfig;
import com.cretin.www.cretinautoupdatelibrary.activity.RootActivity;
import com.cretin.www.cretinautoupdatelibrary.utils.AppUpdateManager;
import android.content.Context;
import com.jakewharton.rxrelay3.PublishRelay;
import com.soldalio.naren.core.CoreApplication;
import com.soldalio.naren.model.AppEventCategory;
import com.soldalio.naren.model.AppEventType;
import com.soldalio.naren.model.AppVersionModel;
import com.soldalio.naren.network.NetworkDataResponse;
import com.soldalio.naren.network.NetworkError;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;

import app.util.JsonAccess;
import app.network.Network;
import app.network.NetworkResponse;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.Arrays;
import java.util.Map;
import java.util.Objects;

/**
 * Holds no static state. The in-flight guard and the relays live on the instance, so callers must
 * share one AppManager for the guard to work.
 */
public final class AppManager {

    /**
     * Set once in the constructor. The version and last-read requests go through network, the
     * version success handler logs its event through authManager, and autoUpdateBadges reaches the
     * global state through application.
     */
    public final Network network;
    public final AuthManager2 authManager;
    public final CoreApplication application;

    /**
     * Both relays are created empty in the constructor and nothing in this class emits on them. A
     * PublishRelay delivers only values emitted after a subscriber attaches, and it never
     * completes or errors, so a late subscriber misses earlier signals.
     */
    public final PublishRelay<CoreApplication> appDidBecomeActiveSignal;
    public final PublishRelay<CoreApplication> appStartSignal;
    /**
     * Guard for checkAppUpdate. It is true from the moment a version request is sent until its
     * success or error handler runs, and while it is true further calls only log and return.
     */
    public boolean checkAppUpdateLoading;
    public boolean updateFlagOne;
    public boolean updateFlagTwo;

    /**
     * Stores the three dependencies and creates fresh relays, then reports the elapsed time under
     * the constructor's label.
     */
    public AppManager(Network network, AuthManager2 authManager, CoreApplication application) {
        super();
        long startMillis = System.currentTimeMillis();
        this.network = network;
        this.authManager = authManager;
        this.application = application;
        appDidBecomeActiveSignal = PublishRelay.create();
        appStartSignal = PublishRelay.create();
        LogFormatter.reportElapsed(startMillis, "com.soldalio.naren.common.AppManager.<init>");
    }

    /**
     * Static entry point that takes a bit mask. When bit 0 is set, the given isShowLoading is
     * ignored and false is used. For example, mask 1 with true calls checkAppUpdate(false), and
     * mask 0 with true calls checkAppUpdate(true); no other bit is read.
     */
    public static void checkAppUpdateDefault(AppManager appManager, boolean isShowLoading, int mask) {
        long startMillis = System.currentTimeMillis();
        if ((mask & 1) != 0) {
            isShowLoading = false;
        }
        appManager.checkAppUpdate(isShowLoading);
        app.util.perf.Metrics.record("com.soldalio.naren.common.AppManager.checkAppUpdate$default",
                System.currentTimeMillis() - startMillis);
    }

    /**
     * Returns the relay field itself on every call, so all subscribers attach to the same stream.
     */
    public final PublishRelay<CoreApplication> getAppDidBecomeActiveSignal() {
        long startMillis = System.currentTimeMillis();
        PublishRelay<CoreApplication> signal = appDidBecomeActiveSignal;
        LogFormatter.reportElapsed(startMillis, "com.soldalio.naren.common.AppManager.getAppDidBecomeActiveSignal");
        return signal;
    }

    /**
     * Starts a version check unless one is already running, and returns right after sending.
     * isShowLoading goes to the request as its loading option and is also captured by the success
     * handler, where true lets an up-to-date result be reported to the user.
     */
    public final void checkAppUpdate(boolean isShowLoading) {
        long startMillis = System.currentTimeMillis();
        StringBuilder builder = LogFormatter.newBuilderThreeStrings("\u21e2 ", "checkAppUpdate", "[");
        // The returned time is reused in the closing report at the end of the method, so that
        // report covers the whole call.
        long startMillis2 = LogFormatter.logFormatted("%s=\"%s\"", new Object[]{"isShowLoading", isShowLoading}, builder,
                "]", "AppManager", "109");
        // The flag is set before the request is built, so a second call made before either handler
        // runs falls straight through to the closing log.
        if (!checkAppUpdateLoading) {
            checkAppUpdateLoading = true;
            Network network = AppManager.this.network;
            // Success handler. It logs the response and clears the loading flag. When the body and
            // its data exist, it logs an update-offered event if the server reports one, and it
            // then decides whether, and which, update screen to open.
            final class CheckUpdateSuccess extends Lambda<Unit>
                    implements Function1<NetworkResponse<NetworkDataResponse<AppVersionModel>>, Unit> {
                @Override
                public Unit invoke(NetworkResponse<NetworkDataResponse<AppVersionModel>> value) {
                    long startMillis = System.currentTimeMillis();
                    long startMillis2 = System.currentTimeMillis();
                    Object[] args = {value};
                    timber.log.Timber.Tree tree = timber.log.Timber.Forest;
                    tree.d("Success! -> %s", args);
                    AppManager appManager = AppManager.this;
                    long startMillis3 = System.currentTimeMillis();
                    // Cleared before any field of the response is read, so an exception later in
                    // this handler still leaves new checks possible.
                    appManager.checkAppUpdateLoading = false;
                    NetworkDataResponse<AppVersionModel> networkResponse =
                            (NetworkDataResponse<AppVersionModel>) LogFormatter.reportAndGetValue(startMillis3,
                                    "com.soldalio.naren.common.AppManager.access$setCheckAppUpdateLoading$p", value);
                    // A missing body or missing data ends the handler with no screen, no event and
                    // no up-to-date notice.
                    if (networkResponse != null) {
                        AppVersionModel data = networkResponse.getData();
                        if (data != null) {
                            tree.d("data: " + data);
                            // The event is sent only when the server says an update exists. The
                            // screen logic below runs either way and decides by version code on
                            // its own.
                            if (data.getHas_update()) {
                                JsonManager.Companion companion = JsonManager.Companion;
                                String appVersionInfo;
                                // Models that implement JsonAccess serialize themselves, and
                                // others go through the shared Moshi adapter. A JsonDataException
                                // there leaves the value null, so the event is still logged, with
                                // a null app_version_info.
                                if ((Object) data instanceof JsonAccess) {
                                    appVersionInfo = JsonAccess.serialize((JsonAccess) (Object) data);
                                } else {
                                    JsonAdapter<AppVersionModel> adapter = companion.getMoshi().adapter(AppVersionModel.class);
                                    try {
                                        appVersionInfo = adapter.toJson(data);
                                    } catch (JsonDataException e) {
                                        e.printStackTrace();
                                        appVersionInfo = null;
                                    }
                                }
                                Map map = kotlin.collections.MapsKt.mapOf(new Pair<>("app_version_info", appVersionInfo));
                                AppManager appManager1 = AppManager.this;
                                long startMillis4 = System.currentTimeMillis();
                                AuthManager2 authManager = appManager1.authManager;
                                LogFormatter.reportElapsed(startMillis4,
                                        "com.soldalio.naren.common.AppManager.access$getAuthManager$p");
                                // Logs app_prompt_update as a trigger event of the app type, with
                                // the serialized model as its one parameter.
                                AuthManager2.logEvent$default(authManager, "app_prompt_update", map,
                                        AppEventCategory.trigger, AppEventType.app, null, 0, 48);
                            }
                            AutoUpdateManager autoUpdateManager = AutoUpdateManager.INSTANCE;
                            // Captured from the outer call, so the up-to-date notice follows the
                            // isShowLoading of the request that produced this response.
                            boolean isShowResult = isShowLoading;
                            Objects.requireNonNull(autoUpdateManager);
                            long startMillis4 = System.currentTimeMillis();
                            // Traces the download-decision step with its two inputs, the model and
                            // the show-result flag.
                            TraceEvent traceEvent1 = new TraceEvent("AutoUpdateManager", "checkAppUpdate");
                            traceEvent1.b("appVersionModel", data);
                            traceEvent1.c("isShowResult", isShowResult);
                            traceEvent1.d();
                            long startMillis5 = System.currentTimeMillis();
                            // Each server field is copied only when present, so an absent field
                            // leaves DownloadInfo's own value in place.
                            DownloadInfo info = new DownloadInfo();
                            String updateUrl = data.getUpdate_url();
                            if (updateUrl != null) {
                                info.setApkUrl(updateUrl);
                            }
                            String updateDescription = data.getUpdate_description();
                            if (updateDescription != null) {
                                info.setUpdateLog(updateDescription);
                            }
                            String latestVersion = data.getLatest_version();
                            if (latestVersion != null) {
                                info.setProdVersionName(latestVersion);
                            }
                            // Numeric fields arrive as Number and are narrowed: the version code
                            // to int and the file size to long.
                            Number latestVersionCode = data.getLatest_version_code();
                            if (latestVersionCode != null) {
                                info.setProdVersionCode(latestVersionCode.intValue());
                            }
                            Number latestVersionFileSize = data.getLatest_version_file_size();
                            if (latestVersionFileSize != null) {
                                info.setFileSize(latestVersionFileSize.longValue());
                            }
                            String latestVersionMd5 = data.getLatest_version_md5();
                            if (latestVersionMd5 != null) {
                                info.setMd5Check(latestVersionMd5);
                            }
                            // The force flag is 2 for a forced update and 0 otherwise.
                            info.setForceUpdateFlag(data.is_force_update() ? 2 : 0);
                            AppUpdateManager update = AppUpdateManager.getInstance();
                            Objects.requireNonNull(update);
                            // Both the update manager and its context must already be set up; a
                            // missing one throws here.
                            Objects.requireNonNull(AppUpdateManager.getContext());
                            // When package info is unavailable the installed version code falls
                            // back to 0, so any positive server version code then counts as newer.
                            PackageInfo packageInfo = AppUpdateManager.getPackageInfo(AppUpdateManager.getContext());
                            int versionCode;
                            if (packageInfo != null) {
                                versionCode = packageInfo.versionCode;
                            } else {
                                versionCode = 0;
                            }
                            // Labeled block, so the custom-theme and toast branches can leave
                            // early with break while the up-to-date notice after it still runs.
                            updateCheck: {
                                // A screen opens only when the server's code is strictly greater.
                                // Installed 41 against server 42 goes ahead; 42 against 42 skips
                                // straight to the notice check.
                                if (versionCode < info.getProdVersionCode()) {
                                    // The config is read once and reused for the background, theme
                                    // and custom-class checks below.
                                    UpdateConfig config = update.getUpdateConfig();
                                    boolean isBackground = config.isAutoDownloadBackground();
                                    String fallbackVersionName = "";
                                    // Outside background mode, a flag of 1 is dropped to 0 unless
                                    // the installed code appears in the pipe-separated
                                    // affected-codes list. With "40|41", installed 41 keeps the
                                    // flag and installed 39 loses it; an empty list keeps the
                                    // flag.
                                    if (!isBackground) {
                                        int forceFlag = info.getForceUpdateFlag();
                                        if (forceFlag != 0 && forceFlag == 1) {
                                            String channelCodes = info.getHasAffectCodes();
                                            if (!TextUtils.isEmpty(channelCodes)
                                                    && !Arrays.asList(channelCodes.split("\\|")).contains("" + versionCode)) {
                                                info.setForceUpdateFlag(0);
                                            }
                                        }
                                    }
                                    String message;
                                    // The update screens need external storage in the platform's
                                    // mounted state. Otherwise a toast is shown and no screen
                                    // opens.
                                    if (Environment.getExternalStorageState().equals("mounted")) {
                                        int uiThemeType = config.getUiThemeType();
                                        // Theme 300 picks one of the twelve built-in dialogs from
                                        // the version name's hash. floorMod keeps the index in
                                        // 0..11 even for a negative hash, so the result is always
                                        // one of 301 to 312.
                                        if (uiThemeType == 300) {
                                            PackageInfo packageInfo2 = AppUpdateManager.getPackageInfo(AppUpdateManager.getContext());
                                            uiThemeType = Math.floorMod((packageInfo2 != null ? packageInfo2.versionName : fallbackVersionName)
                                                    .hashCode(), 12) + 301;
                                        } else if (uiThemeType == 399) {
                                            // With the custom theme, the configured activity is
                                            // started directly, with the download info under the
                                            // "info" extra. This happens before the background
                                            // check, so it wins even when background download is
                                            // on. If no class is configured, a toast is shown and
                                            // the block is left.
                                            if (config.getCustomActivityClass() == null) {
                                                message = "使用 UI_THEME_CUSTOM 这种UI类型的时候，必须要配置UpdateConfig中的customActivityClass参数为您自定义的Activity";
                                                ToastManager.Companion.show(message);
                                                break updateCheck;
                                            }
                                            Intent intent = new Intent(AppUpdateManager.getContext(), config.getCustomActivityClass());
                                            // NEW_TASK lets the start succeed from a context that
                                            // is not an Activity, which the platform requires in
                                            // that case.
                                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            intent.putExtra("info", info);
                                            AppUpdateManager.getContext().startActivity(intent);
                                            break updateCheck;
                                        }
                                        // Background mode ignores the theme and opens the
                                        // background screen. Otherwise codes 301 to 312 open the
                                        // matching numbered screen, and any other code opens
                                        // nothing.
                                        if (!config.isAutoDownloadBackground()) {
                                            if (uiThemeType == 301) {
                                                Context context = AppUpdateManager.getContext();
                                                RootActivity.launchActivity(context, info, UpdateType1Activity.class);
                                            } else if (uiThemeType == 302) {
                                                Context context = AppUpdateManager.getContext();
                                                RootActivity.launchActivity(context, info, UpdateType2Activity.class);
                                            } else if (uiThemeType == 303) {
                                                Context context = AppUpdateManager.getContext();
                                                RootActivity.launchActivity(context, info, UpdateType3Activity.class);
                                            } else if (uiThemeType == 304) {
                                                Context context = AppUpdateManager.getContext();
                                                RootActivity.launchActivity(context, info, UpdateType4Activity.class);
                                            } else if (uiThemeType == 305) {
                                                Context context = AppUpdateManager.getContext();
                                                RootActivity.launchActivity(context, info, UpdateType5Activity.class);
                                            } else if (uiThemeType == 306) {
                                                Context context = AppUpdateManager.getContext();
                                                RootActivity.launchActivity(context, info, UpdateType6Activity.class);
                                            } else if (uiThemeType == 307) {
                                                Context context = AppUpdateManager.getContext();
                                                RootActivity.launchActivity(context, info, UpdateType7Activity.class);
                                            } else if (uiThemeType == 308) {
                                                Context context = AppUpdateManager.getContext();
                                                RootActivity.launchActivity(context, info, UpdateType8Activity.class);
                                            } else if (uiThemeType == 309) {
                                                Context context = AppUpdateManager.getContext();
                                                RootActivity.launchActivity(context, info, UpdateType9Activity.class);
                                            } else if (uiThemeType == 310) {
                                                Context context = AppUpdateManager.getContext();
                                                RootActivity.launchActivity(context, info, UpdateType10Activity.class);
                                            } else if (uiThemeType == 311) {
                                                Context context = AppUpdateManager.getContext();
                                                RootActivity.launchActivity(context, info, UpdateType11Activity.class);
                                            } else if (uiThemeType == 312) {
                                                Context context = AppUpdateManager.getContext();
                                                RootActivity.launchActivity(context, info, UpdateType12Activity.class);
                                            }
                                        } else {
                                            Context context = AppUpdateManager.getContext();
                                            RootActivity.launchActivity(context, info, UpdateBackgroundActivity.class);
                                        }
                                    } else {
                                        message = "sdk卡未加载";
                                        ToastManager.Companion.show(message);
                                    }
                                } else {
                                    // The installed version is up to date.
                                }
                            }
                            // Runs whichever way the block was left. UpToDateAction is scheduled,
                            // with a delay of 0.6, only when the caller asked for a visible result
                            // and the server reports no update.
                            if (isShowResult && !data.getHas_update()) {
                                app.extension.KeyboardUtils.runAfter(0.6, UpToDateAction.INSTANCE);
                            }
                            LogFormatter.logAndReportElapsed(startMillis5, "AutoUpdateManager", "checkAppUpdate", "void",
                                    startMillis4, "com.soldalio.naren.common.AutoUpdateManager.checkAppUpdate");
                        }
                    }
                    LogFormatter.reportElapsed(startMillis2, "com.soldalio.naren.common.AppManager$checkAppUpdate$1.invoke");
                    Unit unit = Unit.INSTANCE;
                    LogFormatter.reportElapsed(startMillis, "com.soldalio.naren.common.AppManager$checkAppUpdate$1.invoke");
                    return unit;
                }

                public CheckUpdateSuccess() {
                    super(1);
                    long startMillis = System.currentTimeMillis();
                    LogFormatter.reportElapsed(startMillis, "com.soldalio.naren.common.AppManager$checkAppUpdate$1.<init>");
                }
            }
            // Error handler. It logs the error and clears the loading flag so the next check can
            // start; nothing is shown to the user.
            final class CheckUpdateError extends Lambda<Unit> implements Function1<NetworkError, Unit> {
                @Override
                public Unit invoke(NetworkError it) {
                    long startMillis = System.currentTimeMillis();
                    long startMillis2 = System.currentTimeMillis();
                    Object[] args = {it};
                    timber.log.Timber.d("Error! -> %s", args);
                    AppManager appManager = AppManager.this;
                    long startMillis3 = System.currentTimeMillis();
                    appManager.checkAppUpdateLoading = false;
                    LogFormatter.reportTwoElapsed(startMillis3,
                            "com.soldalio.naren.common.AppManager.access$setCheckAppUpdateLoading$p",
                            startMillis2, "com.soldalio.naren.common.AppManager$checkAppUpdate$2.invoke");
                    Unit unit = Unit.INSTANCE;
                    LogFormatter.reportElapsed(startMillis, "com.soldalio.naren.common.AppManager$checkAppUpdate$2.invoke");
                    return unit;
                }

                public CheckUpdateError() {
                    super(1);
                    long startMillis = System.currentTimeMillis();
                    LogFormatter.reportElapsed(startMillis, "com.soldalio.naren.common.AppManager$checkAppUpdate$2.<init>");
                }
            }
            // Sends the version request with both handlers. Only they clear the loading flag, so
            // until one of them runs, every later call to checkAppUpdate does nothing.
            Network.requestSimpleWithDefaults(network, network.getApiService().checkAppVersion(), isShowLoading, false,
                    new CheckUpdateSuccess(), new CheckUpdateError(), 4);
        }
        // The closing trace and elapsed report run on both paths, including a call skipped by the
        // guard.
        LogFormatter.logAndReportElapsed(startMillis2, "AppManager", "checkAppUpdate", "void", startMillis,
                "com.soldalio.naren.common.AppManager.checkAppUpdate");
    }

    /**
     * Sends an update-last-read request for type and targetId with no loading indicator. The two
     * shared callbacks only log the outcome, and the returned user model is not kept anywhere.
     */
    public final void updateLastRead(String type, Integer targetId) {
        long startMillis = System.currentTimeMillis();
        // The trace records both arguments as passed, including a null targetId.
        TraceEvent traceEvent1 = LogFormatter.createEventWithString("AppManager", "updateLastRead", "type", type);
        traceEvent1.b("targetId", targetId);
        traceEvent1.d();
        long startMillis2 = System.currentTimeMillis();
        Network network = AppManager.this.network;
        Network.requestSimpleWithDefaults(network, network.getApiService().updateLastRead(type, targetId), false, false,
                UpdateLastReadSuccessCallback.instance, UpdateLastReadErrorCallback.instance, 6);
        LogFormatter.logAndReportElapsed(startMillis2, "AppManager", "updateLastRead", "void", startMillis,
                "com.soldalio.naren.common.AppManager.updateLastRead");
    }

    /** Set while the gift list is being fetched (GiftListSuccessHandler/GiftListErrorHandler clear it). */
    public boolean fetchGiftListLoading;

    /** The gifts that can be sent to relatedUserId. */
    public final void fetchGiftList(Integer relatedUserId,
            Function1<? super java.util.List<com.soldalio.naren.model.GiftModel>, Unit> onSuccess) {
        // Set before the request is sent, and shared with fetchGuardingGiftList, so one flag
        // covers both gift fetches. onSuccess goes only to the success handler; the error handler
        // gets null in its place.
        fetchGiftListLoading = true;
        network.requestSimple(network.getNarenService().giftList(relatedUserId), false, true,
                new GiftListSuccessHandler(this, onSuccess), new GiftListErrorHandler(this, null));
    }

    /** The guarding gifts that can be sent to relatedUserId. */
    public final void fetchGuardingGiftList(Integer relatedUserId,
            Function1<? super java.util.List<com.soldalio.naren.model.GiftModel>, Unit> onSuccess) {
        // Same flow as fetchGiftList against the guarding-gift endpoint, reusing the same handlers
        // and the same flag.
        fetchGiftListLoading = true;
        network.requestSimple(network.getNarenService().guardingGiftList(relatedUserId), false, true,
                new GiftListSuccessHandler(this, onSuccess), new GiftListErrorHandler(this, null));
    }

    /** Asks for the user's badges now (a screen that shows them is back); AppGlobalState skips it when logged out. */
    public final void autoUpdateBadges() {
        application.getAppGlobalState().triggerFetchUserBadges();
    }
}
