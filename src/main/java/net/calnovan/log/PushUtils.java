/*
 * Static helpers for a push and download SDK. They build region-aware service URLs and move them
 * to https when cleartext is not allowed. They hash and hex-encode data, AES-encrypt and decrypt
 * byte arrays, and store, query and delete exception records in a local SQLite table. They also
 * post download error, reuse and warning snapshots through the shared dispatcher, handle guard
 * pull-up intents, and launch activities from push messages. Several methods share the static
 * preferences field and the AppContext state, and the synchronized exception methods serialize on
 * the class lock.
 */
package net.calnovan.log;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.security.NetworkSecurityPolicy;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.liulishuo.filedownloader.message.MessageSnapshotTaker;
import com.liulishuo.filedownloader.model.FileDownloadModel;
import com.mob.guard.MobGuardPullUpService;
import com.mob.tools.MobLog;

import app.GuardListener;
import app.guard.BePulledUploader;
import app.guard.DeviceSwitchTask;
import app.guard.GuardLog;
import app.guard.SwitchConfig;
import app.guard.UnbindConnection;
import net.config.StringRes;
import net.config.exception.ExceptionBatch;
import net.config.exception.ExceptionDb;
import net.core.AppContext;
import net.obverel.state.DownloadHost;
import net.obverel.state.task.DownloadTask;
import net.obverel.state.error.ErrorInfo;
import net.obverel.state.message.MessageDispatcher;
import net.obverel.state.pool.DownloadHostImpl;
import net.obverel.state.pool.DownloadStore;
import net.obverel.state.thread.NamedThreadFactory;
import net.syrovel.DeviceContext;
import net.syrovel.GuardSwitchPreferences;
import net.syrovel.Reflect;
import lib.sdk.push.PushMessage;
import net.push.notification.ColorCollector;
import net.push.notification.ColorSink;
import net.push.notification.IdGenerator;
import net.push.log.PushLogger;
import lib.sdk.push.state.PushState;
import net.writer.LogWriter;
import app.util.log.Logger;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.security.MessageDigest;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONObject;

public class PushUtils {
    /**
     * Lazily set by initPrefs and stays null until a non-null context is passed; saveString checks
     * it before writing.
     */
    public static SharedPreferences prefs;
    @SuppressLint("StaticFieldLeak")
    public static Context appContext;

    public static String buildRegionUrl(String src) {
        String overSeasVer = "";

        String url = src;

        if (!TextUtils.isEmpty(src)) {
            if (src.startsWith("http://")) {
                url = src.replace("http://", "");
            }

            if (url.startsWith("https://")) {
                url = url.replace("https://", "");
            }

            // Must run before reading overseas or the region, so those flags are loaded.
            AppContext.init();

            // The overseas flag takes priority over the region switch, so overseas builds always
            // get the "v6" label.
            if (AppContext.overseas) {
                overSeasVer = "v6";
            } else {
                switch (AppContext.getRegion()) {
                    case jp:
                        overSeasVer = "jp";
                        break;

                    case us:
                        overSeasVer = "us";
                        break;

                    default:
                }
            }
            // The label is only added when the host doesn't already begin with "label.", so
            // calling this twice on its own output adds no second prefix.
            if (TextUtils.isEmpty(overSeasVer)) {
                url = "http://" + url;
            } else if (!url.startsWith(overSeasVer + ".")) {
                url = "http://" + overSeasVer + "." + url;
            } else {
                url = "http://" + url;
            }

            url = upgradeToHttps(url);
        }

        return url;
    }
    /**
     * Two lowercase hex digits per byte, with negative bytes formatted as unsigned; for example
     * {0x0f, -1} gives "0fff". An empty array gives "".
     */
    public static String toHex(byte[] b) {
        final int size = b.length;
        StringBuffer h = new StringBuffer();
        for (int i = 0; i < size; i ++) {
            String temp = String.format("%02x", b[i]);
            h.append(temp);
        }
        return h.toString();
    }

    // Rewrites a plain http URL to https when https is forced or cleartext traffic is not permitted.
    public static String upgradeToHttps(String paramString) {
        // Returns the input unchanged unless https is forced, or the platform forbids cleartext
        // globally (API 23+) or for this host (API 24+). Any exception is logged and the original
        // string is returned.
        try {
            if (!TextUtils.isEmpty(paramString)) {
                AppContext.init();
                boolean forceHttps = AppContext.forceHttps;
                // Before API 23 there is no NetworkSecurityPolicy, so without forced https the
                // string is left as http.
                if ((!forceHttps) && ((Build.VERSION.SDK_INT < 23) || (NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted()))) {
                    return paramString;
                }
                paramString = paramString.trim();
                if (paramString.startsWith("http://")) {
                    // Only the host, port, path and query are carried into the rebuilt URL; user
                    // info and fragment are not copied.
                    Uri localUri = Uri.parse(paramString.trim());
                    if (localUri != null) {
                        String scheme = localUri.getScheme();
                        if ((scheme != null) && (scheme.equals("http"))) {
                            String host = localUri.getHost();
                            String path = localUri.getPath();
                            String query = localUri.getQuery();
                            if (host != null) {
                                int port = localUri.getPort();
                                String portSuffix = "";
                                if (port > 0 && port != 80) {
                                    portSuffix = ":" + port;
                                }
                                host = host + portSuffix;
                                // The per-host cleartext check is reached by reflection and is
                                // given host plus port as built just above.
                                if ((!forceHttps) && (Build.VERSION.SDK_INT >= 24) && (((Boolean) Reflect.invoke(NetworkSecurityPolicy.getInstance(), "isCleartextTrafficPermitted", host)).booleanValue())) {
                                    return paramString;
                                }
                            }
                            if (path == null) {
                                path = "";
                            }
                            String querySuffix = "";
                            if (query != null) {
                                querySuffix = "?" + query;
                            }
                            return "https://" + host + path + querySuffix;
                        }
                    }
                }
            }
        } catch (Throwable localThrowable) {
            LogWriter logger = MobLog.getInstance();
            logger.log(3, 0, logger.stackTraceOf(localThrowable));
        }
        return paramString;
    }
    /**
     * Compares the live device switch with the stored "device_switch2" preference, which defaults
     * to true when no settings exist. On a mismatch it starts a DeviceSwitchTask with the freshly
     * read switch value, then returns the switch state as read after that.
     */
    public static boolean syncDeviceSwitch() {
        boolean deviceSwitchOn = SwitchConfig.isDeviceSwitchOn();
        boolean on;
        // The preferences are read under the SwitchConfig class lock, so this read and other code
        // holding that lock cannot interleave.
        synchronized (SwitchConfig.class) {
        SwitchConfig.ensurePrefs();
        GuardSwitchPreferences prefs = SwitchConfig.prefs;
        on = true;
        if(prefs.settings != null) {
            on = prefs.settings.getBoolean("device_switch2", true);
        }}
        if (deviceSwitchOn != on) {
            deviceSwitchOn = SwitchConfig.isDeviceSwitchOn();
            new DeviceSwitchTask(deviceSwitchOn).start();
        }
        return SwitchConfig.isDeviceSwitchOn();
    }
    /**
     * Scans the store for a different alive task whose temp file path equals path. If one is
     * found, it dispatches an exception snapshot for task idd, carrying that other task's id, and
     * returns true. A null msg or path returns false without scanning.
     */
    public static boolean dispatchErrorMessage(int idd, long progress, String path, String msg, DownloadHost engine) {
        if (msg == null || path == null) {
            return false;
        }
        // The engine must be a DownloadHostImpl; any other implementation throws
        // ClassCastException here.
        DownloadHostImpl hostImpl = (DownloadHostImpl)engine;
        DownloadStore holder = hostImpl.store;
        Objects.requireNonNull(holder);
        int runningTaskCount = holder.tasks.size();
        int i = 0;
        // id of another running task using the same path, 0 if none
        int id = 0;
        for(;;) {
            if (i >= runningTaskCount) {
                break;
            }
            DownloadTask task = holder.tasks.valueAt(i);
            if (task != null && task.isAlive()) {
                FileDownloadModel model = task.model;
                // The task's own id is skipped, so a task never collides with itself.
                if (model.getId() != idd && (path.equals(model.getTempFilePath()))) {
                    id = task.model.getId();
                    break;
                }
            }
            i++;
        }

        if(id!= 0) {
            MessageDispatcher dispatcher = MessageDispatcher.Holder.instance;
            ErrorInfo errorInfo = new ErrorInfo(id,path,msg);
            dispatcher.dispatch(MessageSnapshotTaker.catchException(idd, progress, errorInfo));
            return true;
        }
        return false;
    }

    /**
     * When callbacks are synchronous it returns false at once. Otherwise an existing file at path
     * is reported as reusable through a snapshot and true is returned. A missing file or null path
     * returns false.
     */
    public static boolean dispatchCompletedFile(int id, String path, boolean syncCallback, boolean flowDirectly) {
        if (syncCallback) {
            return false;
        }
        if (path == null) {
            return false;
        }
        File f = new File(path);
        if(f.exists()) {
            MessageDispatcher instance = MessageDispatcher.Holder.instance;

            instance.dispatch(MessageSnapshotTaker.catchCanReusedOldFile(id, f, flowDirectly));
            return true;
        }
        else
            return false;
    }

    /**
     * Posts a warning snapshot with the model's current and total byte counts only when the host
     * already holds this model, and returns whether it did so.
     */
    public static boolean dispatchWarnMessage(int idd, FileDownloadModel model, DownloadHost engine, boolean flow) {
        DownloadHostImpl hostImpl = (DownloadHostImpl)engine;
        if(hostImpl.containsModel(model)) {
            MessageDispatcher instance = MessageDispatcher.Holder.instance;
            long current = model.getSoFar();
            long total = model.getTotal();
            instance.dispatch(MessageSnapshotTaker.catchWarn(idd, current, total, flow));
            return true;
        }
        return false;
    }

    /**
     * Digests the stream in 1024-byte chunks until read returns -1. The stream is not closed here,
     * so callers close it. Any failure is logged and yields null.
     */
    public static byte[] md5OfStream(InputStream paramInputStream) {
        try {
            byte[] data = new byte[1024];
            MessageDigest md = MessageDigest.getInstance("MD5");
            while(true) {
                int len = paramInputStream.read(data);
                if (len == -1)
                    return md.digest();
                md.update(data, 0, len);
            }
        } catch (Throwable  e) {
            LogWriter logger = MobLog.getInstance();
            logger.log(5, 0, logger.stackTraceOf(e));
            return null;
        }
    }

    /**
     * Hashes the UTF-8 bytes of the string; returns null for null input or on failure.
     */
    public static byte[] md5OfString(String paramString) {
        if(paramString == null)
            return null;
        try {
            byte[] arrayOfByte = paramString.getBytes("utf-8");
            if(arrayOfByte != null)
                return md5OfBytes(arrayOfByte, 0, arrayOfByte.length);
            return null;
        } catch (Throwable e) {
            LogWriter logger = MobLog.getInstance();
            logger.log(5, 0, logger.stackTraceOf(e));
            return null;
        }
    }

    /**
     * Wraps the given range in a ByteArrayInputStream, hashes it through md5OfStream and closes
     * it; an invalid offset or length is caught and gives null.
     */
    public static byte[] md5OfBytes(byte[] paramArrayOfByte, int paramInt1, int paramInt2) {
        try {
            ByteArrayInputStream localByteArrayInputStream = new ByteArrayInputStream(paramArrayOfByte, paramInt1, paramInt2);
            paramArrayOfByte = md5OfStream(localByteArrayInputStream);
            localByteArrayInputStream.close();
            return paramArrayOfByte;
        } catch (Throwable localThrowable) {
            LogWriter logger = MobLog.getInstance();
            logger.log(5, 0, logger.stackTraceOf(localThrowable));
        }
        return null;
    }

    /**
     * Same as urlEncode with UTF-8, except that failures are logged and give null instead of
     * propagating.
     */
    public static String urlEncodeUtf8(String d2) {
        try {
            return urlEncode(d2, "utf-8");
        }catch (Throwable localThrowable) {
            LogWriter logger = MobLog.getInstance();
            logger.log(5, 0, logger.stackTraceOf(localThrowable));
            return null;
        }
    }

    /**
     * Returns the lowercase hex MD5 of the file contents, or null when the file is missing,
     * unreadable or the digest fails.
     */
    public static String readFileHex(File paramFile) {
        if (paramFile.exists()) {
            byte[] arrayOfByte;
            try {
                FileInputStream localFileInputStream = new FileInputStream(paramFile);
                arrayOfByte = md5OfStream(localFileInputStream);
                localFileInputStream.close();
            } catch (Throwable t) {
                LogWriter logger = MobLog.getInstance();
                logger.log(5, 0, logger.stackTraceOf(t));
                return null;
            }

            if (arrayOfByte == null) {
                return null;
            }
            return bytesToHex(arrayOfByte);
        }
        return null;
    }

    /**
     * Returns null for null or empty input; otherwise the 20-byte SHA-1 of the UTF-8 bytes.
     * Failures propagate to the caller.
     */
    public static byte[] sha1Bytes(String paramString) throws Throwable {
        if (TextUtils.isEmpty(paramString)) {
            return null;
        }
        byte[] bytes = paramString.getBytes("utf-8");
        MessageDigest localMessageDigest = MessageDigest.getInstance("SHA-1");
        localMessageDigest.update(bytes);
        return localMessageDigest.digest();
    }

    /**
     * Empty messages are not stored and give -1. SQLiteDatabase.replace inserts the row, or
     * replaces a row that conflicts on a unique constraint, and returns the row id or -1 on
     * failure.
     */
    public static synchronized long insertException(long errat, String dmsg, int type, String md5) throws Throwable {
        long rowId = -1L;
        if (!TextUtils.isEmpty(dmsg)) {
            ExceptionDb hdc = ExceptionDb.getInstance();
            ContentValues param = new ContentValues();
            param.put("exception_time", Long.valueOf(errat));
            param.put("exception_msg", dmsg.toString());
            param.put("exception_level", Integer.valueOf(type));
            param.put("exception_md5", md5);
            SQLiteDatabase db = hdc.helper.getWritableDatabase();
            try {
                // Only insert errors are caught here; a failure to open the database propagates to
                // the caller.
                rowId = db.replace("table_exception", null, param);
            } catch (Exception e) {
                MobLog.getInstance().logThrowable(e, "when insert database occur error table:%s,", "table_exception");
            }
            return rowId;
        }
        return -1L;
    }
    /**
     * Starts from a default host and switches to an alternate host only when not overseas and the
     * device lacks the feature named by StringRes.get(17). The result always passes through
     * buildRegionUrl; if the check throws, the default host is kept.
     */
    public static String getFcApiUrl() {
        String url = "api.fc.mob.com";
        try {
            DeviceContext helper = DeviceContext.forContext(AppContext.getContext());
            String featureKey = StringRes.get(17);
            boolean featureEnabled = helper.hasFeature(featureKey);

            AppContext.init();
            if (!AppContext.overseas) {
                if (!featureEnabled) {
                    url = "m.data.mob.com";
                }
            }

        } catch(Throwable e) {
            LogWriter logger = MobLog.getInstance();
            logger.log(3, 0, logger.stackTraceOf(e));
        }

        return buildRegionUrl(url);
    }

    // Returns the stored exceptions grouped by md5, at most one batch of 50 entries.
    public static synchronized ArrayList<ExceptionBatch> queryExceptions(String paramString, String[] args) throws Throwable {
        ArrayList<ExceptionBatch> localArrayList = new ArrayList<>();
        ExceptionBatch site_batches = new ExceptionBatch();
        ExceptionDb hdc = ExceptionDb.getInstance();
        // Each md5 group yields one row, with the counts summed across that group.
        String sql = " select exception_md5, exception_level, exception_time, exception_msg, sum(exception_counts) from table_exception group by exception_md5 having max(_id)";
        // The caller's where clause is used only when bind arguments are also given; with empty or
        // null args the clause is dropped and every row is grouped.
        if (!TextUtils.isEmpty(paramString)) {
            if (args != null && args.length > 0) {
                sql = " select exception_md5, exception_level, exception_time, exception_msg, sum(exception_counts) from table_exception where " + paramString + " group by exception_md5 having max(_id)";
            }
        }

        SQLiteDatabase db = hdc.helper.getWritableDatabase();
        Cursor cursor = null;

        try {
            // If the query throws, cursor stays null, the loop is skipped and an empty list is
            // returned.
            cursor = db.rawQuery(sql, args);
        } catch (Exception e) {
            LogWriter logger = MobLog.getInstance();
            logger.log(5, 0, logger.stackTraceOf(e));
        }
        while (cursor != null && cursor.moveToNext()) {
            site_batches.md5s.add(cursor.getString(0));
            HashMap<String, Object> elem = new HashMap<>();
            elem.put("type", cursor.getInt(1));
            elem.put("errat", cursor.getLong(2));
            // The message is Base64-encoded from its bytes in the platform default charset.
            elem.put("msg", Base64.encodeToString(cursor.getString(3).getBytes(), 2));
            elem.put("times", cursor.getInt(4));
            site_batches.entries.add(elem);
            // Reaching 50 entries stores the full batch and stops reading. The fresh empty batch
            // is then not added below, so the list holds one batch at most.
            if(site_batches.md5s.size() == 50) {
                localArrayList.add(site_batches);
                site_batches = new ExceptionBatch();
                break;
            }
        }
        if (cursor != null) cursor.close();
        if(site_batches.md5s.size() != 0) {
            localArrayList.add(site_batches);
        }
        return localArrayList;
    }

    /**
     * First counts every row in the table. Only when the table is non-empty does it call
     * queryExceptions with the level filter. Null or empty levels clear both the selection and the
     * arguments, so all rows are grouped.
     */
    public static synchronized ArrayList<ExceptionBatch> queryExceptionsWithCount(String[] exception_levels) throws Throwable {
        String selection = "exception_level = ?";
        Cursor cursor = null;
        int count = 0;
        if (exception_levels == null || exception_levels.length <= 0) {
            selection = null;
            exception_levels = null;
        }

        SQLiteDatabase db = ExceptionDb.getInstance().helper.getWritableDatabase();

        try {
            // The count ignores the level filter, so it only tells whether the table holds any row
            // at all.
            cursor = db.query("table_exception", null, null, null, null, null, null);
            if (cursor != null) {
                count = cursor.getCount();
            }
        }catch (Throwable e) {
            LogWriter logger = MobLog.getInstance();
            logger.log(5, 0, logger.stackTraceOf(e));
        }finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        if(count > 0) {
            return queryExceptions(selection, exception_levels);
        }
        return new ArrayList<>();
    }

    /**
     * Handles a pull-up intent in two guarded phases. The first phase forwards the ids to the
     * pull-up service when fromActivity is true, then hands non-empty data to the push SDK class
     * by reflection unless the intent's own fromActivity extra is set. The second phase uploads a
     * pulled record and calls the app's declared guard listener.
     */
    public static void handleGuardPull(Context context, Intent intent, boolean fromActivity) {
        // Declared outside the try so the second phase can read them. The first catch returns, so
        // they are always assigned when that phase runs.
        String workId;
        String appkey;
        String pkg;
        String duid;
        String guardId;
        try {
            GuardLog.getLogger().info("[MobGuard] pulled intent: " + intent);
            String data = intent.getStringExtra("data");
            workId = intent.getStringExtra("workId");
            appkey = intent.getStringExtra("appkey");
            pkg = intent.getStringExtra("pkg");
            duid = intent.getStringExtra("duid");
            guardId = intent.getStringExtra("guardId");
            boolean SERVICE_REWORK = intent.getBooleanExtra("SERVICE_REWORK", false);
            boolean fromActivity2 = intent.getBooleanExtra("fromActivity", false);

            if (fromActivity) {
                Intent pullUpIntent = new Intent(context, MobGuardPullUpService.class);
                pullUpIntent.putExtra("workId", workId);
                pullUpIntent.putExtra("appkey", appkey);
                pullUpIntent.putExtra("pkg", pkg);
                pullUpIntent.putExtra("duid", duid);
                pullUpIntent.putExtra("SERVICE_REWORK", SERVICE_REWORK);
                pullUpIntent.putExtra("guardId", guardId);
                pullUpIntent.putExtra("fromActivity", fromActivity);

                try {
                    // startService can throw, for example when background service starts are not
                    // allowed, so binding with an UnbindConnection is tried as a fallback.
                    context.startService(pullUpIntent);
                } catch (Throwable e2) {
                    LogWriter startLogger = GuardLog.getLogger();
                    startLogger.log(3, 0, startLogger.stackTraceOf(e2));
                    try {
                        UnbindConnection conn = new UnbindConnection(context);
                        context.bindService(pullUpIntent, conn, Context.BIND_AUTO_CREATE);
                    } catch (Throwable e3) {
                        LogWriter bindLogger = GuardLog.getLogger();
                        bindLogger.log(3, 0, bindLogger.stackTraceOf(e3));
                    }
                }
            }

            // The intent's own fromActivity extra, not the parameter, decides this early return.
            // It skips both the data hand-off and the second phase.
            if (fromActivity2) {
                return;
            }
            if (!TextUtils.isEmpty(data)) {
                try {
                    String mobPush = Reflect.forName("com.mob.pushsdk.MobPush");
                    Reflect.invokeVoid(mobPush, "addGuardMessage", data);
                } catch (Throwable e4) {
                    LogWriter logger = GuardLog.getLogger();
                    logger.log(3, 0, logger.stackTraceOf(e4));
                }
            }
        } catch (Throwable t) {
            LogWriter logger = GuardLog.getLogger();
            logger.log(3, 0, logger.stackTraceOf(t));
            return;
        }
        try {
            // The upload needs both workId and guardId. The other fields are passed as they came,
            // possibly null.
            if (!TextUtils.isEmpty(workId) && !TextUtils.isEmpty(guardId)) {
                new BePulledUploader(duid, appkey, pkg, guardId, workId).start();
            }
            // Missing meta-data throws a NullPointerException here, which the outer catch logs.
            String appListener = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_META_DATA).applicationInfo.metaData
                    .getString("guard_listener");
            if (!TextUtils.isEmpty(appListener)) {
                try {
                    // The class named by the "guard_listener" meta-data needs a public no-argument
                    // constructor. The "executed" info log below is written even when this call
                    // throws.
                    GuardListener listener = (GuardListener) Class.forName(appListener).newInstance();
                    listener.onAppActive(context);
                } catch (Throwable t) {
                    Logger.logError("[MobGuard]", Log.getStackTraceString(t), "80");
                }
                Logger.info("[MobGuard]", "guard_listener onAppActive was executed", "82");
            }
        } catch (Throwable t) {
            LogWriter logger = GuardLog.getLogger();
            logger.log(3, 0, logger.stackTraceOf(t));
        }
    }

    /**
     * Wraps the intent in an activity PendingIntent and sends it. A fresh request code from
     * IdGenerator keeps equal intents from sharing one PendingIntent, and FLAG_UPDATE_CURRENT
     * refreshes its extras. Only CanceledException is caught; other errors reach the caller.
     */
    public static void startSpecificActivity(Intent intent) {
        try {
            PushLogger.getInstance().info("MobPush start specific Activity intent uri: " + intent.toUri(Intent.URI_INTENT_SCHEME));
            Context curContext = AppContext.getContext();
            if (IdGenerator.instance == null) {
                IdGenerator.instance = new IdGenerator();
            }
            PendingIntent syncPendingIntent = PendingIntent.getActivity(curContext, IdGenerator.instance.nextId(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
            syncPendingIntent.send();
        } catch (PendingIntent.CanceledException e) {
            PushLogger.getInstance().info("MobPush start specific Activity error: " + e.toString());
        }
    }

    /**
     * Walks the view tree depth-first and writes the text color of every TextView whose text is
     * exactly "Notification Title" into colors[0], so a later match overwrites an earlier one. The
     * sink must be a ColorCollector.
     */
    public static void findNotificationTitleColor(View v, ColorSink colorSink) {
        if (v != null) {
            ColorCollector colorInfo = (ColorCollector) colorSink;
            if ((v instanceof TextView)) {
                TextView t = (TextView) v;
                if ("Notification Title".equals(t.getText().toString())) {
                    colorInfo.colors[0] = t.getCurrentTextColor();
                }
            }
            if ((v instanceof ViewGroup)) {
                ViewGroup vg = (ViewGroup) v;
                int count = vg.getChildCount();
                for (int i = 0; i < count; i++) {
                    findNotificationTitleColor(vg.getChildAt(i), colorSink);
                }
            }
        }
    }

    /**
     * A non-empty "mobpush_link_k" extra becomes the intent's data URI, with "mobpush_link_v"
     * passed as the "data" extra. Otherwise, unless push is suppressed, the app's launch intent
     * carries the whole message as "msg". Any failure, including a null launch intent, is caught
     * and logged.
     */
    public static void launchActivityFromMessage(PushMessage message) {
        try {
            Intent intent = null;
            String appPackageName = null;
            HashMap<String, String> extras = message.extras;
            if ((extras != null) && (extras.containsKey("mobpush_link_k"))) {
                extras = message.extras;
                appPackageName = extras.get("mobpush_link_pkg");
                String map = extras.get("mobpush_link_k");
                if (!TextUtils.isEmpty(map)) {
                    intent = new Intent();
                    Uri uri = Uri.parse(map);
                    intent.setData(uri);
                    if (extras.containsKey("mobpush_link_v")) {
                        String crs = extras.get("mobpush_link_v");
                        Bundle bundle = new Bundle();
                        bundle.putString("data", crs);
                        intent.putExtras(bundle);
                    }
                }
            }
            if (!PushState.isSuppressed() && intent == null) {
                intent = getLaunchIntent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("msg", message);
                intent.putExtras(bundle);
            }
            if (intent != null) {
                intent.addFlags(268435456);
                // "mobpush_link_pkg" of "2" cancels the launch, "1" leaves the intent
                // unrestricted, and any other non-blank value pins that package. A blank or absent
                // value pins this app's own package.
                if ((appPackageName != null) && (!TextUtils.isEmpty(appPackageName.trim()))) {
                    if (appPackageName.trim().equals("2")) {
                        return;
                    }
                    if (!appPackageName.trim().equals("1")) {
                        intent.setPackage(appPackageName.trim());
                    }
                } else {
                    intent.setPackage(AppContext.getContext().getPackageName());
                }
                startSpecificActivity(intent);
            }
        } catch (Throwable t) {
            PushLogger.getInstance().error("MobPush launchActivity error: " + t);
        }
    }

    /**
     * Treats the theme as dark when the default title color lies at least 180 from black in RGB
     * space. White text gives sqrt(3·255²) ≈ 441.7, so true. Gray 0x333333 gives sqrt(3·51²) ≈
     * 88.3, so false. A failed lookup returns 0, which becomes opaque black, distance 0, so false.
     */
    public static boolean isDarkNotificationTheme() {
        try {
            Context ctx = AppContext.getContext();
            int color = getNotificationColor(ctx);
            // Forces full alpha so the comparison uses only the RGB channels.
            color |= 0xFF000000;
            // distance of the title color from black
            int red = Color.red(-16777216) - Color.red(color);
            int green = Color.green(-16777216) - Color.green(color);
            int blue = Color.blue(-16777216) - Color.blue(color);
            double distance = Math.sqrt(red * red + green * green + blue * blue);
            return !(distance < 180.0D);
        } catch (Throwable t) {
            PushLogger.getInstance().warn("MobPush get notification theme failed, error:" + t);
        }
        return false;
    }

    /**
     * Same choice as getFcApiUrl with its own default and alternate hosts, followed by
     * buildRegionUrl.
     */
    public static String getFdApiUrl() {
        String url = "api.fd.mob.com";
        try {
            DeviceContext helper = DeviceContext.forContext(AppContext.getContext());
            String featureKey = StringRes.get(17);
            boolean featureEnabled = helper.hasFeature(featureKey);

            AppContext.init();
            if (!AppContext.overseas) {
                if (!featureEnabled) {
                    url = "c.data.mob.com";
                }
            }

        } catch(Throwable e) {
            LogWriter logger = MobLog.getInstance();
            logger.log(3, 0, logger.stackTraceOf(e));
        }

        return buildRegionUrl(url);
    }

    /**
     * Sets prefs once. Later calls return early even with a different context, and a null context
     * leaves prefs null.
     */
    public static void initPrefs(Context context) {
        if(prefs != null) {
            return;
        }
        if(context != null) {
            prefs = context.getSharedPreferences("ks_turbo_sdk_pref", Context.MODE_PRIVATE);
        }
    }

    /**
     * First tries the provider object registered under cryptPro; any failure there is swallowed.
     * The fallback asks for the provider by name, so a provider that is not installed makes that
     * call throw to the caller.
     */
    public static Cipher getCipher(String cryptType, String cryptPro) throws Throwable {
        Cipher cipher = null;
        try {
            Provider provider = null;
            if (!TextUtils.isEmpty(cryptPro)) {
                provider = Security.getProvider(cryptPro);
                if(provider != null) {
                    cipher = Cipher.getInstance(cryptType, provider);
                }
            }
        }catch (Throwable e) {
            cipher = null;
        }
        if (cipher == null) {
            cipher = Cipher.getInstance(cryptType, cryptPro);
        }

        return cipher;
    }

    /**
     * Returns "" when any throwable in the cause chain is an UnknownHostException, so
     * unresolved-host errors produce no trace text. Otherwise it returns the full printed stack
     * trace.
     */
    public static String stackTraceToString(Throwable e) {
        for (Throwable cause = e; cause != null; cause = cause.getCause()) {
            if (cause instanceof UnknownHostException) {
                return "";
            }
        }
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        e.printStackTrace(pw);
        pw.flush();
        return sw.toString();
    }

    /**
     * True for null or zero-length text.
     */
    public static boolean isEmptyText(CharSequence str) {
        if ((str == null) || (str.length() == 0)) {
            return true;
        }
        return false;
    }

    public static boolean isPositive(int v) {
        return v > 0;
    }

    public static boolean IsNegative(int v) {
        return v < 0;
    }

    /**
     * Fixed-size pool backed by an unbounded queue, so extra tasks wait rather than add threads or
     * get rejected.
     */
    public static ThreadPoolExecutor newThreadPool(int capacity, String threadName) {
        return newThreadPoolWithQueue(capacity, new LinkedBlockingQueue<Runnable>(), threadName);
    }

    /**
     * Core and maximum sizes are both capacity, which must be positive or the constructor throws.
     * Core threads time out after 15 idle seconds, so an idle pool shrinks to zero threads.
     */
    public static ThreadPoolExecutor newThreadPoolWithQueue(
            int capacity, LinkedBlockingQueue<Runnable> paramLinkedBlockingQueue, String paramString) {
        ThreadPoolExecutor executor = new ThreadPoolExecutor(capacity, capacity, 15, TimeUnit.SECONDS, paramLinkedBlockingQueue, new NamedThreadFactory(paramString));
        executor.allowCoreThreadTimeOut(true);
        return executor;
    }

    /**
     * Appends a one-key object such as {"k":"v"} to the array; null or empty values are skipped.
     */
    public static void putJsonIfNotEmpty(JSONArray jsonArray, String key, String value) {
        if (TextUtils.isEmpty(value))
            return;
        try {
            JSONObject obj = new JSONObject();
            obj.put(key, value);
            jsonArray.put(obj);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Two lowercase hex digits per byte, matching toHex; for example {0x0f, -1} gives "0fff".
     */
    public static String bytesToHex(byte[] b) {
        StringBuffer h = new StringBuffer();
        for (int i = 0; i < b.length; i ++) {
            h.append( String.format("%02x", b[i]) );
        }
        return h.toString();
    }

    /**
     * URLEncoder turns spaces into "+", and these are then rewritten as "%20", so "a b" gives
     * "a%20b". A literal plus was already encoded as "%2B" and is not affected. Null or empty
     * input gives "", and an unknown charset throws.
     */
    public static String urlEncode(String str, String str2) throws Throwable {
        if(TextUtils.isEmpty(str)) {
            str = "";
        }else {
            str = URLEncoder.encode(str, str2);
        }
        if(TextUtils.isEmpty(str)) {
            return str;
        }
        return str.replace("+", "%20");
    }

    /**
     * The string's UTF-8 bytes serve as the key and the byte array as the ciphertext; the
     * plaintext is decoded as UTF-8. Null input gives null.
     */
    public static String aesDecryptToString(String str, byte[] paramArrayOfByte) throws Throwable {
        if (str == null || paramArrayOfByte == null) {
            return null;
        }
        byte[] src = aesDecryptBytes(str.getBytes("UTF-8"), paramArrayOfByte);
        String decode = new String(src, "UTF-8");
        return decode;
    }

    /**
     * The first array supplies the key: its first 16 bytes, zero-filled when shorter, so a 10-byte
     * array leaves the last 6 key bytes zero.
     */
    public static byte[] aesDecryptBytes(byte[] paramArrayOfByte1, byte[] paramArrayOfByte2) throws Throwable {
        if(paramArrayOfByte1 == null || paramArrayOfByte2 == null) {
            return null;
        }
        byte[] key = new byte[16];
        System.arraycopy(paramArrayOfByte1, 0, key, 0, Math.min(paramArrayOfByte1.length, 16));
        SecretKeySpec secretKeySpec = new SecretKeySpec(key, "AES");
        // With no padding, the ciphertext length must be a multiple of 16 or doFinal throws. The
        // result is exactly that long and keeps any trailing bytes the plaintext had.
        Cipher cipher = getCipher("AES/ECB/NoPadding", "BC");
        cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
        int cipherSize = cipher.getOutputSize(paramArrayOfByte2.length);
        byte[] resultBytes = new byte[cipherSize];
        int ctLength = cipher.update(paramArrayOfByte2, 0, paramArrayOfByte2.length, resultBytes, 0);
        cipher.doFinal(resultBytes, ctLength);
        return resultBytes;
    }

    /**
     * The first string's UTF-8 bytes form the key (first 16 bytes, zero-filled when shorter) and
     * the second string is the plaintext. Null in either gives null.
     */
    public static byte[] aesEncryptString(String str, String s2) throws Throwable {
        if(str != null && s2 != null) {
            byte[] key = new byte[16];
            byte[] byArray = str.getBytes("UTF-8");
            System.arraycopy(byArray, 0, key, 0, Math.min(byArray.length, 16));
            byArray = s2.getBytes("UTF-8");
            SecretKeySpec secretKeySpec = new SecretKeySpec(key, "AES");
            Cipher cipher = getCipher("AES/ECB/PKCS7Padding", "BC");
            cipher.init( Cipher.ENCRYPT_MODE ,secretKeySpec);
            // PKCS7 padding rounds up to the next whole block: 20 bytes become 32, and exactly 16
            // bytes become 32 because a full padding block is added.
            int ctLength = cipher.getOutputSize(byArray.length);
            key = new byte[ctLength];
            int updLength = cipher.update(byArray, 0, byArray.length, key, 0);
            cipher.doFinal(key, updLength);
            return key;
        }else {
            return null;
        }
    }

    /**
     * Null key or text gives null; otherwise the UTF-8 text goes through aesEncryptBytes.
     */
    public static byte[] aesEncryptWithKey(byte[] key, String s2) throws Throwable {
        if(key == null || s2 == null) {
            return null;
        }
        return aesEncryptBytes(key, s2.getBytes("UTF-8"));
    }

    /**
     * The key is used as given, without trimming or padding, so it must be a valid AES length (16,
     * 24 or 32 bytes) or init throws.
     */
    public static byte[] aesEncryptBytes(byte[] key, byte[] aBytes) throws Throwable {
        SecretKeySpec secretKeySpec = new SecretKeySpec(key, "AES");
        Cipher cipher = getCipher("AES/ECB/PKCS7Padding","BC");
        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec);
        int ctLength = cipher.getOutputSize(aBytes.length);
        key = new byte[ctLength];
        int updLength = cipher.update(aBytes, 0, aBytes.length, key, 0);
        cipher.doFinal(key, updLength);
        return key;
    }

    /**
     * Returns the lowercase hex MD5 of the UTF-8 string, or null for null input or a failed
     * digest.
     */
    public static String stringToHex(String input) {
        if (input == null) return null;
        byte[] bytes = md5OfString(input);
        if (bytes == null) return null;
        return bytesToHex(bytes);
    }

    /**
     * Builds a notification titled "Notification Title" and inflates its content view into a
     * throwaway FrameLayout to read the title's text color. The content view comes from the field
     * when set, or from a recovered builder on API 24+. When the standard title id is absent,
     * findNotificationTitleColor searches for that text. Returns 0 when no view is available or
     * anything fails.
     */
    public static int getNotificationColor(Context context) {
        try {
            Notification.Builder builder = new Notification.Builder(context);
            builder.setContentTitle("Notification Title");
            Notification notification = builder.build();
            RemoteViews remoteViews = null;
            if (notification.contentView != null) {
                remoteViews = notification.contentView;
            } else {
                if (Build.VERSION.SDK_INT >= 24) {
                    remoteViews = Notification.Builder.recoverBuilder(context, notification).createContentView();
                }
            }

            if (remoteViews == null) {
                return 0;
            }

            ViewGroup useMaterial = (ViewGroup) remoteViews.apply(context, new FrameLayout(context));
            TextView titleView = useMaterial.findViewById(android.R.id.title);

            int[] result = new int[1];
            if (titleView == null) {
                findNotificationTitleColor(useMaterial, new ColorCollector(result));
                return result[0];
            }
            return titleView.getCurrentTextColor();

        } catch (Throwable t) {
            PushLogger.getInstance().warn("MobPush get notification color failed, error:" + t);
        }

        return 0;
    }


    /**
     * Deletes every row whose md5 is in the list and returns the count deleted; a null list
     * deletes nothing and returns 0.
     */
    public static synchronized long deleteExceptions(ArrayList<String> listDeleteFlag) throws Throwable
    {
        if(listDeleteFlag== null){
            return 0;
        } else {
            StringBuilder idList = new StringBuilder();
            String[] args = new String[listDeleteFlag.size()];
            // One "?" per md5 with the trailing comma trimmed afterwards, so three entries give
            // "exception_md5 in ( ?,?,? )". The values are bound as arguments rather than inlined.
            for (int i = 0; i < listDeleteFlag.size(); i++) {
                idList.append("?");
                idList.append(",");
                args[i] = String.valueOf(listDeleteFlag.get(i));
            }
            String conditions = idList.toString().substring(0, idList.length() - 1);

            ExceptionDb hdc = ExceptionDb.getInstance();
            String sql = "exception_md5" + " in ( " +conditions+" )";
            int count = hdc.delete("table_exception", sql, args);

            MobLog.getInstance().logFormat("delete COUNT == %s", new Object[]{ count });

            return count;
        }
    }

    /**
     * True when any activity resolving the intent belongs to pkgName. Resolution errors are logged
     * and give false.
     */
    public static Boolean hasActivityForPackage(Context context, String pkgName, Intent intent) {
        try {
            List<ResolveInfo> infos = context.getPackageManager().queryIntentActivities(intent, 0);
            if ((infos != null) && (infos.size() > 0)) {
                int size = infos.size();
                for (int i = 0; i < size; i++) {
                    ResolveInfo info = (ResolveInfo) infos.get(i);
                    if ((info.activityInfo != null) && (pkgName.equals(info.activityInfo.applicationInfo.packageName))) {
                        return Boolean.valueOf(true);
                    }
                }
            }
        } catch (Exception e) {
            PushLogger.getInstance().info("MobPush findActivityByIntent " + e.toString());
        }
        return Boolean.valueOf(false);
    }

    /**
     * Applies only the region label, unlike buildRegionUrl, which also checks the overseas flag
     * and calls AppContext.init. Null or empty input is returned as is.
     */
    public static String buildRegionUrlAlt(String s) {
        if(TextUtils.isEmpty(s)) {
            return s;
        }
        String url = s;

        if (url.startsWith("http://")) {
            url = url.replace("http://", "");
        }

        if (url.startsWith("https://")) {
            url = url.replace("https://", "");
        }

        String prefix = "";
        switch (AppContext.getRegion()) {
            case jp:
                prefix = "jp";
                break;
            case us:
                prefix = "us";
                break;
            default:
                break;
        }

        if (TextUtils.isEmpty(prefix)) {
            url = "http://" + url;
        } else if (!url.startsWith(prefix + ".")) {
            url = "http://" + prefix + "." + url;
        } else {
            url = "http://" + url;
        }

        url = upgradeToHttps(url);
        return url;
    }

    /**
     * Puts sep only between elements, so {"a","b","c"} with "," gives "a,b,c". A null element
     * appears as "null", and a null or empty array gives "".
     */
    public static String joinStrings(String[] strings, String sep) {
        String result = "";
        if (strings != null && strings.length > 0) {
            int count = strings.length;
            int i = 0;
            for(int len = strings.length; i < len; ++i) {
                result = result + strings[i] + (i + 1 == count ? "" : sep);
            }
        }
        return result;
    }

    /**
     * Empty or null values are not written. Calling initPrefs first lets the first save create the
     * preferences from the given context.
     */
    public static void saveString(Context context, String paramString1, String paramString2) {
        if (TextUtils.isEmpty(paramString2)) {
            return;
        }
        initPrefs(context);
        if(prefs != null) {
            prefs.edit().putString(paramString1, paramString2).apply();
        }
    }

    /**
     * Returns the class of the package's launch activity, or "" when the launch intent has no
     * component.
     */
    public static String getLauncherClassName() {
        Context curContext = AppContext.getContext();
        ComponentName component = curContext.getPackageManager().getLaunchIntentForPackage(curContext.getPackageName()).getComponent();
        if (component != null) {
            return component.getClassName();
        }
        return "";
    }

    /**
     * Prefers an intent with action "<package>.default.MAIN" when an activity in this package
     * handles it. Otherwise it falls back to the package's launch intent, which may be null.
     * Launch flags are added only to a non-null result.
     */
    public static Intent getLaunchIntent() {
        Context curContext = AppContext.getContext();
        String pkgName = curContext.getPackageName();
        Intent intent = new Intent(pkgName + ".default.MAIN");
        if (!hasActivityForPackage(curContext, pkgName, intent).booleanValue()) {
            intent = null;
        }

        if (intent == null) {
            intent = curContext.getPackageManager().getLaunchIntentForPackage(pkgName);
        }

        if (intent != null) {
            intent.addFlags(335544320);
        }

        return intent;
    }
}
