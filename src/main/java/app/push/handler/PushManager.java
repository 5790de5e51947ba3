/*
 * Turns incoming push payload maps into Android notifications and into intents for the app's
 * registered receiver. MessageTask.execute reads the short keys of a payload and builds either a
 * PushMessage (push type 1) or a CustomMessage (push type 2). It wraps that object in a Message
 * with a what code and passes it through dispatchMessage to the PushManager singleton's
 * handleServiceResponse. That method maps the code to an intent action, reports alias and tag
 * results, and hands the intent to the registry's holder. Notifications are then drawn by
 * NotificationHelper, or, for custom messages with a show type, by NotificationBuilder with
 * per-manufacturer RemoteViews layouts. Shared PushState is read and written only while holding
 * the PushState.class lock, and every image download blocks the calling thread.
 */
package app.push.handler;

import android.app.ActivityManager;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.soldalio.naren.R;

import net.calnovan.log.PushUtils;
import net.core.AppContext;
import lib.sdk.push.CustomMessage;
import lib.sdk.push.PushMessage;
import lib.sdk.push.base.LogManager;
import lib.sdk.push.base.task.Task;
import lib.sdk.push.callback.result.AliasResultNotifier;
import lib.sdk.push.callback.result.TagResultNotifier;
import lib.sdk.push.device.DebugLog;
import lib.sdk.push.device.DeviceInfo;
import lib.sdk.push.notification.BitmapLoadTask;
import lib.sdk.push.notification.NotificationBuilder;
import lib.sdk.push.state.JsonHolder;
import lib.sdk.push.state.PushState;
import net.writer.LogWriter;
import net.syrovel.Convert;
import net.syrovel.ImageLoader;
import net.syrovel.KeyValueStore;
import net.syrovel.Reflect;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Singleton reached through get(). Constructing it resets a task counter in its store, clears a
 * timing count in PushState, and copies PushState's pending list.
 */
public class PushManager {
    /**
     * Set by get() on its first call and returned by every later call.
     */
    public static PushManager instance;
    /**
     * Built on the application context in the constructor, which writes 0 to "db_msg_task" each
     * time a PushManager is constructed.
     */
    public KeyValueStore store;
    /**
     * Filled from PushState's pending list at construction. Because it is a HashSet, repeated
     * entries in that list collapse into one.
     */
    public Set<Listener> pendingMessages;

    public PushManager() {
        this.store = new KeyValueStore(AppContext.get());
        this.store.setInt("db_msg_task", 0);
        // PushState is initialised and its setting removed under the PushState.class lock, the
        // same lock isAppForeground and handleServiceResponse take to read PushState, so those
        // readers never see init half done.
        synchronized (PushState.class) {
            PushState.init();
            PushState.settings.remove("key_timing_message_count");
        }
        this.pendingMessages = new HashSet();
        // The null check is needed because HashSet.addAll throws NullPointerException when given
        // null.
        if (PushState.getPendingList() != null) {
            this.pendingMessages.addAll(PushState.getPendingList());
        }
    }

    public static void showNotification(PushMessage message) {
        if (message == null) {
            return;
        }
        boolean result;
        LogWriter logWriter = LogManager.getLogWriter();
        StringBuilder logText = new StringBuilder("ShowNotification --- \n");
        logText.append(message.toString());
        logWriter.info(logText.toString());
        // Only type 2 messages with a non-empty http or https URL take the preload path; every
        // other message skips straight to the display step.
        boolean preload = message.type == 2 && !TextUtils.isEmpty(message.imageUrl) && (message.imageUrl.startsWith("http://") || message.imageUrl.startsWith("https://"));
        if (preload) {
            String url = message.imageUrl;
            if (url == null || !(url.startsWith("http://") || url.startsWith("https://"))) {
                result = false;
            } else {
                result = true;
                try {
                    // The download runs on the caller's thread, so this method can block for as
                    // long as the fetch takes.
                    String path = ImageLoader.downloadToPath(AppContext.get(), url);
                    if (!TextUtils.isEmpty(path)) {
                        // The message is changed in place: after this line its imageUrl holds the
                        // local path, not the URL, for the caller as well.
                        message.imageUrl = path;
                    } else {
                        result = false;
                    }
                } catch (Throwable t) {
                    DebugLog.getInstance().error("uploadPic download picture failed:" + t);
                    LogWriter errorLog = LogManager.getLogWriter();
                    errorLog.log(6, 0, errorLog.stackTraceOf(t));
                    result = false;
                }
            }
            // A failed or empty download drops the notification completely instead of showing it
            // without the picture.
            if (!result) {
                return;
            }
        }
        if (!isAppForeground()) {
            NotificationHelper helper = NotificationHelper.getInstance();
            // display and record run under the NotificationHelper.class lock, so other code
            // holding that lock never sees a shown but unrecorded message.
            synchronized (NotificationHelper.class) {
                helper.display(message, 0);
                helper.record(message);
            }
        }
    }

    /**
     * Returns true only when the "key_app_foreground_hidden_notification" setting is on and this
     * app's package is in a running process with foreground importance. With the setting off it
     * returns false even when the app is in front, so callers still show notifications. The result
     * therefore means "foreground and hiding enabled".
     */
    public static boolean isAppForeground() {
        boolean result_f;
        synchronized (PushState.class) {
            result_f = false;
            PushState.init();
            KeyValueStore.KeyValueReader reader = PushState.settings.reader;
            if (reader != null) {
                result_f = reader.getBoolean("key_app_foreground_hidden_notification", false);
            }
        }
        // When the setting is off, the process list is never queried.
        if (!result_f) {
            return false;
        }
        boolean result = false;
        Context context = AppContext.get();
        try {
            // The process list is fetched through Reflect. Any exception, including a null list,
            // is caught and logged as a warning, leaving result false unless a match was already
            // found.
            Iterator localIterator = ((List) Reflect.invoke((ActivityManager) context.getSystemService("activity"), "getRunningAppProcesses")).iterator();
            while (localIterator.hasNext()) {
                ActivityManager.RunningAppProcessInfo info = (ActivityManager.RunningAppProcessInfo) localIterator.next();
                // 100 is ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND.
                if (info.importance == 100) {
                    String[] packages = info.pkgList;
                    int i = 0;
                    int count = packages.length;
                    // Every package of a foreground process is checked. A match anywhere in
                    // pkgList sets the result, and the loop keeps running after it.
                    while (i < count) {
                        if (packages[i].equals(context.getPackageName())) {
                            result = true;
                        }
                        i++;
                    }
                }
            }
        } catch (Throwable e) {
            LogWriter logWriter = LogManager.getLogWriter();
            logWriter.warn(e.toString());
        }
        return result;
    }

    /**
     * Maps the what code to an action and sends the message's data as intent extras to the
     * registered holder. 1001 is a custom message, 1002 a received notification, 1003 an opened
     * notification, 3002 to 3004 alias operations, 3005 to 3008 tag operations, and any other
     * allowed code gets an empty action. Alias and tag results are sent to their notifiers before
     * the intent is built.
     */
    public void handleServiceResponse(Message message) throws Throwable {
        String action;
        if (message == null) {
            return;
        }
        // Codes 1 to 100 are reserved and rejected with a Throwable. Example: what=50 throws here,
        // and dispatchMessage catches and logs it, so nothing is delivered. Zero, negative codes
        // and codes above 100 pass.
        if (message.what > 0 && message.what < 101) {
            throw new Throwable("msg.what in [1, 100] is the keep field");
        }
        ServiceRegistry registry = ServiceRegistry.Holder.instance;
        LogWriter logWriter = LogManager.getLogWriter();
        StringBuilder logText = new StringBuilder("PushService onServiceResponse what = ");
        logText.append(message.what);
        logWriter.info(logText.toString());
        if (message.what == 1001) {
            action = "com.mob.push.intent.MESSAGE_RECEIVED";
        } else if (message.what == 1002) {
            action = "com.mob.push.intent.NOTIFICATION_RECEIVED";
        } else if (message.what == 1003) {
            action = "com.mob.push.intent.NOTIFICATION_OPENED";
        } else {
            // Empty default, used when no alias or tag value is read below.
            String str = "";
            // Alias results are reported only when the bundle's "result" is true, and code 3003 is
            // never reported. It still produces an alias-operation intent.
            if (message.what == 3004 || message.what == 3003 || message.what == 3002) {
                action = "com.mob.push.intent.OPERATE_ALIAS";
                Bundle args = message.getData();
                boolean isTagOpt = false;
                if (args != null) {
                    boolean result = args.getBoolean("result");
                    // Example: what=3002 with result true refreshes PushState, reads
                    // "key_push_alias", and calls notifyResult(3002, {new: alias}). What=3004
                    // takes the value from the bundle's "last_alias" instead.
                    if (message.what != 3003 && result) {
                        Bundle aliasResult = new Bundle();
                        if (message.what == 3002) {
                            // Refresh and read happen under the PushState lock, so the alias is
                            // read from state that was just refreshed and not from a refresh in
                            // progress.
                            synchronized (PushState.class) {
                                PushState.refresh();
                                str = PushState.tagStore.getString("key_push_alias");
                            }
                            aliasResult.putString("new", str);
                            isTagOpt = true;
                        } else if (message.what == 3004) {
                            aliasResult.putString("new", args.getString("last_alias"));
                            isTagOpt = true;
                        }
                        if (isTagOpt) {
                            AliasResultNotifier.get().notifyResult(message.what, aliasResult);
                        }
                    }
                }
            } else if (message.what == 3005 || message.what == 3007 || message.what == 3008 || message.what == 3006) {
                action = "com.mob.push.intent.OPERATE_TAGS";
                Bundle bundle = message.getData();
                boolean isTagOpt2 = false;
                if (bundle != null) {
                    boolean result2 = bundle.getBoolean("result");
                    // Reads as what != 3006 and result2 true.
                    if (!(message.what == 3006 || !result2)) {
                        Bundle tagsResult = new Bundle();
                        if (message.what == 3005) {
                            synchronized (PushState.class) {
                                PushState.refresh();
                                str = PushState.tagStore.getString("key_push_tags");
                            }
                            tagsResult.putString("new", str);
                            isTagOpt2 = true;
                        } else if (message.what == 3007) {
                            // The "tags" array is joined with commas, so ["a","b"] becomes "a,b"
                            // as the reported new value.
                            tagsResult.putString("new", PushUtils.joinStrings(bundle.getStringArray("tags"), ","));
                            isTagOpt2 = true;
                        } else if (message.what == 3008) {
                            tagsResult.putString("new", bundle.getString("last_tags"));
                            isTagOpt2 = true;
                        }
                        if (isTagOpt2) {
                            TagResultNotifier.get().notifyResult(message.what, tagsResult);
                        }
                    }
                }
            } else {
                // Unknown codes still build an intent with an empty action and are dispatched like
                // the others.
                action = "";
            }
        }
        Intent intent = new Intent();
        intent.setAction(action);
        Bundle data = message.getData();
        // The bundle from getData is the one attached to the message, so "className" is removed
        // from the message itself and does not reach the intent extras.
        if (data != null) {
            data.remove("className");
        }
        intent.putExtras(message.getData());
        ServiceHolder holder = registry.holder;
        // Nothing is delivered, and no stats report is made here, when there is no holder or
        // receiver or when push is stopped.
        if (holder != null && holder.receiver != null && !PushState.isPushStopped()) {
            // A custom message is reported to StatsReporter with flag true before dispatch, and a
            // failed report only logs. MessageTask.execute makes its own report afterwards with
            // flag false for custom messages.
            if (message.what == 1001) {
                // The "msg" extra is converted to a CustomMessage, and a null result skips the
                // stats report.
                CustomMessage customMessage = Convert.convert(data.getSerializable("msg"), null);
                if (customMessage != null) {
                    try {
                        StatsReporter.getInstance().report(customMessage.messageId, customMessage.offset, true);
                    } catch (Throwable e) {
                        LogWriter errorLog = LogManager.getLogWriter();
                        errorLog.log(3, 0, errorLog.stackTraceOf(e));
                    }
                }
            }
            // Dispatch goes through registry.holder, read again here, not through the local holder
            // reference checked above.
            registry.holder.dispatch(AppContext.get(), intent);
        }
    }

    /**
     * Lazy singleton. A static synchronized method already locks PushManager.class, so the inner
     * block re-enters the same monitor. The first call runs the constructor, which touches the
     * store and PushState.
     */
    public static synchronized PushManager get() {
        PushManager pushManager;
        synchronized (PushManager.class) {
            if (instance == null) {
                instance = new PushManager();
            }
            pushManager = instance;
        }
        return pushManager;
    }

    /**
     * Task that handles one raw payload map. The map is copied in the constructor, so later
     * changes to the caller's map don't reach the task. Nested maps such as "n" are still shared.
     */
    public static class MessageTask extends Task {
        public Map<String, Object> data;

        public MessageTask(Map data, Listener listener) {
            this.data = new HashMap(data);
        }

        @Override
        public void execute() {
            // Start time is passed to dispatchMessage, which logs how long processing took up to
            // the dispatch.
            long startTime = System.currentTimeMillis();
            Thread.currentThread().setName("MessageTask");
            Map<String, Object> taskData = this.data;
            // An empty payload ends the task before any dispatch or stats report.
            if (taskData == null || taskData.isEmpty()) {
                return;
            }
            // The payload is dropped unless its "ak" matches the configured app key. A missing
            // "ak" fails the comparison, so such payloads are dropped silently.
            String ak = (String) this.data.get("ak");
            if (!AppContext.appKey.equals(ak)) {
                return;
            }
            long messageGenerationTime = Convert.convert(this.data.get("t"), 0L);
            String messageId = (String) this.data.get("id");
            LogManager.getLogWriter().info("MessagePool ReceiveMsg messageId" + messageId);
            String content = (String) this.data.get("c");
            String extras = (String) this.data.get("e");
            // Defaults when keys are absent: offset -1, guard -1, push type 1, show type 0.
            int offset = Convert.convert(this.data.get("o"), -1).intValue();
            int guard = Convert.convert(this.data.get("guard"), -1).intValue();
            String notificationId = this.data.containsKey("nid") ? (String) this.data.get("nid") : null;
            // "e" holds JSON text parsed into the extras map. An empty or missing "e" leaves
            // extras null.
            HashMap<String, Object> extrasMap = !TextUtils.isEmpty(extras) ? JsonHolder.parser.parse(extras) : null;
            Message message = new Message();
            Bundle bundle = new Bundle();
            // Push type 1 takes the notification path and 2 the custom message path. Any other
            // value returns at the end without dispatch or stats report.
            int pushType = Convert.convert(this.data.get("p"), 1).intValue();
            int showType = Convert.convert(this.data.get("s"), 0).intValue();
            long receiveTime = System.currentTimeMillis();
            if (pushType == 1) {
                message.what = 1002;
                // "n" is the nested notification map. When it is absent, title, style, content and
                // flags keep their defaults below.
                HashMap<String, Object> notification = (HashMap) this.data.get("n");
                String title = null;
                int style = 0;
                String styleContent = null;
                String[] inboxLines = null;
                String flags = null;
                String detail = null;
                if (notification != null) {
                    flags = (String) notification.get("w");
                    title = (String) notification.get("t");
                    style = Convert.convert(notification.get("s"), 0).intValue();
                    detail = notification.containsKey("d") ? (String) notification.get("d") : null;
                    // Only the "c" list depends on style: 3 uses every line as inbox lines, 1 uses
                    // the first item as big text, 2 uses the first item as a picture. Other styles
                    // ignore the list.
                    ArrayList<String> contentList = (ArrayList<String>) notification.get("c");
                    if (contentList != null && contentList.size() > 0) {
                        if (style == 3) {
                            inboxLines = contentList.toArray(new String[0]);
                        } else if (style == 1) {
                            styleContent = contentList.get(0);
                        } else if (style == 2) {
                            // the picture url is kept when it can't be downloaded
                            String pictureUrl = contentList.get(0);
                            styleContent = pictureUrl;
                            if (!TextUtils.isEmpty(pictureUrl)) {
                                try {
                                    // Synchronous download on the task thread. A failure is logged
                                    // and the remote URL stays as the style content.
                                    String path = ImageLoader.downloadToPath(AppContext.get(), pictureUrl);
                                    if (!TextUtils.isEmpty(path)) {
                                        styleContent = path;
                                    }
                                } catch (Throwable t) {
                                    LogWriter errorLog = LogManager.getLogWriter();
                                    errorLog.log(6, 0, errorLog.stackTraceOf(t));
                                }
                            }
                        }
                    }
                }
                boolean remind;
                boolean from;
                boolean lights;
                // Each digit present in "w" turns on one switch: "1" remind, "2" from, "3" lights.
                // Example: "13" gives remind and lights true, from false. An empty or absent "w"
                // turns all three on.
                if (!TextUtils.isEmpty(flags)) {
                    remind = flags.contains("1");
                    from = flags.contains("2");
                    lights = flags.contains("3");
                } else {
                    remind = true;
                    from = true;
                    lights = true;
                }
                // Notify time is the local time at build, not the payload's "t".
                long notifyTime = System.currentTimeMillis();
                PushMessage pushMessage = new PushMessage(style, title, content, styleContent, inboxLines, extrasMap, messageId, notifyTime, remind, from, lights);
                pushMessage.offset = offset;
                // Only guard 1 sets the flag. The default -1 and any other value leave it false.
                pushMessage.guard = guard == 1;
                // Optional fields are copied only when their keys exist, so missing keys leave the
                // PushMessage defaults.
                if (notification != null && !notification.isEmpty()) {
                    if (notification.containsKey("image")) {
                        pushMessage.image = (String) notification.get("image");
                    }
                    if (notification.containsKey("icon")) {
                        pushMessage.icon = (String) notification.get("icon");
                    }
                    if (notification.containsKey("androidBadgeType")) {
                        pushMessage.badgeType = Convert.convert(notification.get("androidBadgeType"), 0).intValue();
                    }
                    if (notification.containsKey("androidBadge")) {
                        pushMessage.badge = Convert.convert(notification.get("androidBadge"), 0).intValue();
                    }
                    if (notification.containsKey("androidChannelId")) {
                        pushMessage.channelId = (String) notification.get("androidChannelId");
                    }
                }
                String preloadUrl = pushMessage.image;
                // The big image and icon are downloaded to local paths when they are http or https
                // URLs. A failure leaves imagePath or iconPath unset, and the notification still
                // goes ahead.
                if (!TextUtils.isEmpty(preloadUrl) && (preloadUrl.startsWith("http://") || preloadUrl.startsWith("https://"))) {
                    try {
                        pushMessage.imagePath = ImageLoader.downloadToPath(AppContext.get(), pushMessage.image);
                    } catch (Throwable t2) {
                        LogWriter errorLog = LogManager.getLogWriter();
                        errorLog.log(6, 0, errorLog.stackTraceOf(t2));
                    }
                }
                String iconUrl = pushMessage.icon;
                if (!TextUtils.isEmpty(iconUrl) && (iconUrl.startsWith("http://") || iconUrl.startsWith("https://"))) {
                    try {
                        pushMessage.iconPath = ImageLoader.downloadToPath(AppContext.get(), pushMessage.icon);
                    } catch (Throwable t3) {
                        LogWriter errorLog = LogManager.getLogWriter();
                        errorLog.log(6, 0, errorLog.stackTraceOf(t3));
                    }
                }
                // Detail is kept only when remind is on. Example: flags "2" with a detail string
                // drop the detail.
                if (remind && !TextUtils.isEmpty(detail)) {
                    pushMessage.detail = detail;
                }
                if (!TextUtils.isEmpty(notificationId)) {
                    pushMessage.notificationId = notificationId;
                }
                Map<String, Object> messageData = this.data;
                boolean hasDisplayType;
                // Display types 2 and 3 take a special path. An absent "dt" or any other value
                // uses the normal showNotification path. The value is cast to Integer.
                if (messageData.containsKey("dt")) {
                    int dtn = ((Integer) messageData.get("dt")).intValue();
                    hasDisplayType = dtn == 2 || dtn == 3;
                } else {
                    hasDisplayType = false;
                }
                if (hasDisplayType) {
                    int displayType = ((Integer) this.data.get("dt")).intValue();
                    // Only display type 3 uses "di", as the tag of the notification to cancel.
                    // Without "di" the tag stays unset.
                    if (displayType == 3 && this.data.containsKey("di")) {
                        pushMessage.tag = (String) this.data.get("di");
                    }
                    pushMessage.displayType = displayType;
                    bundle.putSerializable("msg", pushMessage);
                    // Receivers get code 1002 before the notification is shown or cancelled, on
                    // both paths.
                    dispatchMessage(message, bundle, startTime);
                    PushManager.get();
                    // 2 shows the notification at once, 3 cancels the one with the given tag
                    int type = pushMessage.displayType;
                    // Type 2 calls display directly, without the foreground check and the image
                    // preload in showNotification. Type 3 cancels id 0 under the tag and shows
                    // nothing.
                    if (type != 2) {
                        if (type == 3) {
                            NotificationHelper helper = NotificationHelper.getInstance();
                            String tag = pushMessage.tag;
                            if (helper.manager != null) {
                                helper.manager.cancel(tag, 0);
                            }
                        }
                    } else {
                        NotificationHelper.getInstance().display(pushMessage, 0);
                    }
                } else {
                    bundle.putSerializable("msg", pushMessage);
                    dispatchMessage(message, bundle, startTime);
                    // The normal path goes through showNotification, which applies the foreground
                    // check and the type 2 picture preload.
                    showNotification(pushMessage);
                }
            } else if (pushType == 2) {
                // Custom message path: dispatched with code 1001, then drawn as a notification
                // only when show type is positive.
                message.what = 1001;
                long receiveTime2 = System.currentTimeMillis();
                CustomMessage customMessage = new CustomMessage(content, extrasMap, messageId, receiveTime2);
                customMessage.offset = offset;
                bundle.putSerializable("msg", customMessage);
                dispatchMessage(message, bundle, startTime);
                if (showType > 0) {
                    LogWriter adLog = LogManager.getLogWriter();
                    StringBuilder logText = new StringBuilder("ShowAdNotification --- \n");
                    logText.append(customMessage.toString());
                    adLog.info(logText.toString());
                    // Drawn only when isAppForeground is false and the device ROM name doesn't
                    // equal the one name excluded here.
                    if (!PushManager.isAppForeground() && !"vivo".equalsIgnoreCase(DeviceInfo.getInstance().getRomName())) {
                        NotificationBuilder notificationBuilder = NotificationBuilder.getInstance();
                        Notification.Builder builder;
                        // Below API 26, or without a prepared channel, the builder has no channel.
                        // Otherwise the channel is registered (re-registering an existing one is
                        // allowed) and the builder uses a fixed channel id.
                        if (Build.VERSION.SDK_INT < 26 || notificationBuilder.channel == null) {
                            builder = new Notification.Builder(AppContext.get());
                        } else {
                            notificationBuilder.manager.createNotificationChannel(notificationBuilder.channel);
                            builder = new Notification.Builder(AppContext.get(), "通知");
                        }
                        // 7 is Notification.DEFAULT_SOUND | DEFAULT_VIBRATE | DEFAULT_LIGHTS.
                        builder.setDefaults(7);
                        // The custom content is JSON with optional keys title, content, iconUrl,
                        // banner, imgs (a list of maps carrying imgUrl) and speed (flip interval
                        // in seconds, as text).
                        HashMap<String, Object> adParsed = notificationBuilder.parser.parse(customMessage.content);
                        String adTitle = null;
                        if (adParsed.containsKey("title")) {
                            adTitle = (String) adParsed.get("title");
                        }
                        String adContent = null;
                        if (adParsed.containsKey("content")) {
                            adContent = (String) adParsed.get("content");
                        }
                        String adIconUrl = null;
                        if (adParsed.containsKey("iconUrl")) {
                            adIconUrl = (String) adParsed.get("iconUrl");
                        }
                        String bannerUrl = null;
                        if (adParsed.containsKey("banner")) {
                            bannerUrl = (String) adParsed.get("banner");
                        }
                        long adTime = customMessage.timestamp;
                        ArrayList<String> gifList = new ArrayList<>();
                        ArrayList<HashMap<String, String>> imageItems = (ArrayList) adParsed.get("imgs");
                        if (imageItems != null) {
                            for (int i = 0; i < imageItems.size(); i++) {
                                gifList.add(imageItems.get(i).get("imgUrl"));
                            }
                        }
                        // An unparsable speed is logged and left at 0, so no flip interval is set
                        // later.
                        float speed = 0.0f;
                        if (adParsed.containsKey("speed")) {
                            try {
                                speed = Float.parseFloat((String) adParsed.get("speed"));
                            } catch (Throwable t5) {
                                LogManager.getLogWriter().info("ad push speed:" + speed);
                            }
                        }
                        builder.setTicker(adContent);
                        builder.setSmallIcon(notificationBuilder.smallIconRes);
                        builder.setAutoCancel(true);
                        builder.setWhen(adTime);
                        if (Build.VERSION.SDK_INT >= 21) {
                            builder.setColor(0);
                        }
                        // Carrier passed to NotificationBuilder.show with ids and time copied from
                        // the custom message, plain style 0 and type 0.
                        PushMessage adMessage = new PushMessage();
                        adMessage.title = adTitle;
                        adMessage.content = adContent;
                        adMessage.style = 0;
                        adMessage.taskId = customMessage.taskId;
                        adMessage.messageId = customMessage.messageId;
                        adMessage.type = 0;
                        adMessage.timestamp = customMessage.timestamp;
                        Context context = AppContext.get();
                        // Show type 2 is title and text, 1 icon with text, 3 a single banner, 4 a
                        // flipper of images. Any other positive value shows the builder with no
                        // custom views.
                        if (2 == showType) {
                            int layoutId = 0;
                            Context layoutContext = AppContext.get();
                            // Layout resources are chosen by manufacturer and ROM version and
                            // looked up by name. When none matches or the lookup gives 0, the
                            // generic layout is used. Example: an unlisted manufacturer leaves
                            // layoutId 0, which falls back to the generic layout.
                            if ("xiaomi".equalsIgnoreCase(notificationBuilder.manufacturer)) {
                                layoutId = notificationBuilder.romVersion >= 10 ? Convert.getResourceId(layoutContext, "mobpush_ad_titlecontent_ui10_xiaomi") : Convert.getResourceId(layoutContext, "mobpush_ad_titlecontent_xiaomi");
                            } else if ("oppo".equalsIgnoreCase(notificationBuilder.manufacturer)) {
                                layoutId = Convert.getResourceId(layoutContext, "mobpush_ad_titlecontent_oppo");
                            } else if ("vivo".equalsIgnoreCase(notificationBuilder.manufacturer)) {
                                layoutId = Convert.getResourceId(layoutContext, "mobpush_ad_titlecontent_vivo");
                            } else if ("huawei".equalsIgnoreCase(notificationBuilder.manufacturer)) {
                                layoutId = Convert.getResourceId(layoutContext, "mobpush_ad_titlecontent_huawei");
                                // For this manufacturer, ROM version 3 gets its own layout. Every
                                // other version keeps the one set just above.
                                if (notificationBuilder.romVersion == 3) {
                                    layoutId = Convert.getResourceId(layoutContext, "mobpush_ad_titlecontent_ui3_huawei");
                                } else if (notificationBuilder.romVersion > 3) {
                                    layoutId = Convert.getResourceId(layoutContext, "mobpush_ad_titlecontent_huawei");
                                }
                            } else if ("meizu".equalsIgnoreCase(notificationBuilder.manufacturer)) {
                                layoutId = notificationBuilder.romVersion >= 7 ? Convert.getResourceId(layoutContext, "mobpush_ad_titlecontent_n_meizu") : Convert.getResourceId(layoutContext, "mobpush_ad_titlecontent_meizu");
                            }
                            if (layoutId <= 0) {
                                layoutId = Convert.getResourceId(layoutContext, "mobpush_ad_titlecontent");
                            }
                            RemoteViews remoteViews = new RemoteViews(layoutContext.getPackageName(), layoutId);
                            remoteViews.setTextViewText(R.id.tvTitle, adTitle);
                            remoteViews.setTextViewText(R.id.tvContent, adContent);
                            // With custom colours on, the title is white (-1) and the content
                            // Color.GRAY (-7829368).
                            if (NotificationBuilder.customColors) {
                                remoteViews.setTextColor(R.id.tvTitle, -1);
                                remoteViews.setTextColor(R.id.tvContent, -7829368);
                            }
                            // Each show type uses its own group key, so notifications of different
                            // styles group separately.
                            builder.setGroup("txt");
                            notificationBuilder.show(context, builder, remoteViews, adMessage);
                        } else if (1 == showType) {
                            RemoteViews iconViews = null;
                            // Icon views are built only when an icon URL is present. A failed load
                            // leaves them null, and show still runs with no custom views.
                            if (!TextUtils.isEmpty(adIconUrl)) {
                                try {
                                    iconViews = notificationBuilder.buildViews(adTitle, adContent, ImageLoader.loadBitmap(context, adIconUrl));
                                } catch (Throwable t6) {
                                    t6.printStackTrace();
                                }
                            }
                            builder.setGroup("iconContent");
                            notificationBuilder.show(context, builder, iconViews, adMessage);
                        } else if (3 == showType) {
                            Bitmap bannerBmp = null;
                            boolean bannerLoaded = true;
                            try {
                                // Blocking load. bannerLoaded turns false only when this throws,
                                // so a null bitmap returned without an exception is still shown.
                                bannerBmp = ImageLoader.loadBitmap(context, bannerUrl);
                            } catch (Throwable t7) {
                                LogManager.getLogWriter().info("tcp banner bitmap:" + bannerBmp + ",banner:" + bannerUrl);
                                bannerLoaded = false;
                            }
                            // without the banner bitmap nothing is shown
                            if (bannerLoaded) {
                                Context layoutContext = AppContext.get();
                                int layoutId = 0;
                                if ("xiaomi".equalsIgnoreCase(notificationBuilder.manufacturer)) {
                                    layoutId = notificationBuilder.romVersion >= 10 ? Convert.getResourceId(layoutContext, "mobpush_ad_banner_ui10_xiaomi") : Convert.getResourceId(layoutContext, "mobpush_ad_banner_xiaomi");
                                } else if ("oppo".equalsIgnoreCase(notificationBuilder.manufacturer)) {
                                    // ROM version 3 or lower, or API below 26, selects the older
                                    // layout for this manufacturer.
                                    layoutId = (notificationBuilder.romVersion <= 3 || Build.VERSION.SDK_INT < 26) ? Convert.getResourceId(layoutContext, "mobpush_ad_banner_ui3_oppo") : Convert.getResourceId(layoutContext, "mobpush_ad_banner_oppo");
                                } else if ("vivo".equalsIgnoreCase(notificationBuilder.manufacturer)) {
                                    layoutId = Convert.getResourceId(layoutContext, "mobpush_ad_banner_vivo");
                                } else if ("huawei".equalsIgnoreCase(notificationBuilder.manufacturer)) {
                                    // ROM versions below 3 match neither branch and end on the
                                    // generic banner layout.
                                    if (notificationBuilder.romVersion == 3) {
                                        layoutId = Convert.getResourceId(layoutContext, "mobpush_ad_banner_ui3_huawei");
                                    } else if (notificationBuilder.romVersion > 3) {
                                        layoutId = Convert.getResourceId(layoutContext, "mobpush_ad_banner_huawei");
                                    }
                                } else if ("meizu".equalsIgnoreCase(notificationBuilder.manufacturer)) {
                                    layoutId = notificationBuilder.romVersion >= 7 ? Convert.getResourceId(layoutContext, "mobpush_ad_banner_ui7_meizu") : Convert.getResourceId(layoutContext, "mobpush_ad_banner_meizu");
                                }
                                if (layoutId <= 0) {
                                    layoutId = Convert.getResourceId(layoutContext, "mobpush_ad_banner");
                                }
                                RemoteViews bannerViews = new RemoteViews(layoutContext.getPackageName(), layoutId);
                                bannerViews.setImageViewBitmap(R.id.ivBanner, bannerBmp);
                                builder.setGroup("banner");
                                notificationBuilder.show(context, builder, bannerViews, adMessage);
                            }
                        } else if (4 == showType) {
                            // An empty or missing "imgs" list means no notification at all for
                            // show type 4.
                            if (gifList.size() > 0) {
                                Context layoutContext = AppContext.get();
                                int bitmapSize = gifList.size();
                                Bitmap[] bitmapArr = new Bitmap[bitmapSize];
                                ArrayList<Future> resultArr = new ArrayList<>();
                                int threadCount = gifList.size();
                                // One thread per image with an unbounded queue. Core threads may
                                // time out after a minute idle, so the pool's threads end once
                                // loading is done.
                                ThreadPoolExecutor executor = new ThreadPoolExecutor(threadCount, threadCount, 1, TimeUnit.MINUTES, new LinkedBlockingQueue<>());
                                executor.allowCoreThreadTimeOut(true);
                                for (int i = 0; i < threadCount; i++) {
                                    resultArr.add(executor.submit(new BitmapLoadTask(notificationBuilder, gifList, i)));
                                }
                                // Results are collected in submission order, so slot i matches
                                // gifList index i. Each get blocks until that load finishes, and a
                                // failure is logged with its URL and leaves the slot null.
                                for (int i = 0; i < resultArr.size(); i++) {
                                    try {
                                        Bitmap bitmap = (Bitmap) resultArr.get(i).get();
                                        if (bitmap != null) {
                                            bitmapArr[i] = bitmap;
                                        }
                                    } catch (Throwable th) {
                                        LogWriter errorLog = LogManager.getLogWriter();
                                        StringBuilder errorText = new StringBuilder("read bitmap error, url: ");
                                        errorText.append(gifList.get(i));
                                        errorLog.warn(errorText.toString());
                                    }
                                }
                                // Both the outer flipper layout and the per-image item layout are
                                // chosen by manufacturer, each with its own generic fallback.
                                int layoutId = 0;
                                int itemLayoutId = 0;
                                if ("xiaomi".equalsIgnoreCase(notificationBuilder.manufacturer)) {
                                    layoutId = Convert.getResourceId(layoutContext, "mobpush_ad_gif_banner_xiaomi");
                                    itemLayoutId = notificationBuilder.romVersion >= 10 ? Convert.getResourceId(layoutContext, "mobpush_ad_banner_ui10_xiaomi") : Convert.getResourceId(layoutContext, "mobpush_ad_banner_xiaomi");
                                } else if ("oppo".equalsIgnoreCase(notificationBuilder.manufacturer)) {
                                    layoutId = Convert.getResourceId(layoutContext, "mobpush_ad_gif_banner_oppo");
                                    itemLayoutId = (notificationBuilder.romVersion > 3 && Build.VERSION.SDK_INT >= 26) ? Convert.getResourceId(layoutContext, "mobpush_ad_banner_oppo") : Convert.getResourceId(layoutContext, "mobpush_ad_banner_ui3_oppo");
                                } else if ("vivo".equalsIgnoreCase(notificationBuilder.manufacturer)) {
                                    layoutId = Convert.getResourceId(layoutContext, "mobpush_ad_gif_banner_vivo");
                                    itemLayoutId = Convert.getResourceId(layoutContext, "mobpush_ad_banner_item_vivo");
                                } else if ("huawei".equalsIgnoreCase(notificationBuilder.manufacturer)) {
                                    layoutId = Convert.getResourceId(layoutContext, "mobpush_ad_gif_banner_huawei");
                                    if (notificationBuilder.romVersion == 3) {
                                        itemLayoutId = Convert.getResourceId(layoutContext, "mobpush_ad_banner_ui3_huawei");
                                    } else if (notificationBuilder.romVersion > 3) {
                                        itemLayoutId = Convert.getResourceId(layoutContext, "mobpush_ad_banner_huawei");
                                    }
                                } else if ("meizu".equalsIgnoreCase(notificationBuilder.manufacturer)) {
                                    layoutId = Convert.getResourceId(layoutContext, "mobpush_ad_gif_banner_meizu");
                                    itemLayoutId = Convert.getResourceId(layoutContext, "mobpush_ad_banner_ui7_meizu");
                                }
                                if (layoutId <= 0) {
                                    layoutId = Convert.getResourceId(layoutContext, "mobpush_ad_gif_banner");
                                }
                                if (itemLayoutId <= 0) {
                                    itemLayoutId = Convert.getResourceId(layoutContext, "mobpush_ad_banner");
                                }
                                RemoteViews flipperViews = new RemoteViews(layoutContext.getPackageName(), layoutId);
                                if (bitmapSize > 0) {
                                    for (int i = 0; i < bitmapSize; i++) {
                                        // One item view is added per slot, including slots whose
                                        // bitmap stayed null.
                                        RemoteViews itemViews = new RemoteViews(layoutContext.getPackageName(), itemLayoutId);
                                        itemViews.setImageViewBitmap(R.id.ivBanner, bitmapArr[i]);
                                        flipperViews.addView(R.id.flipper, itemViews);
                                    }
                                }
                                // Speed in seconds becomes milliseconds. Example: "2.5" gives
                                // 2500. A speed of 0, or one under a millisecond, gives 0 and
                                // leaves the layout's own interval.
                                int time = (int) (speed * 1000.0f);
                                if (time != 0) {
                                    flipperViews.setInt(R.id.flipper, "setFlipInterval", time);
                                }
                                builder.setGroup("gifBanner");
                                notificationBuilder.show(context, builder, flipperViews, adMessage);
                            }
                        } else {
                            notificationBuilder.show(context, builder, null, adMessage);
                        }
                    }
                }
            } else {
                return;
            }
            // Reached after both paths. The flag is true for notifications and false for custom
            // messages, whether or not anything was shown.
            StatsReporter.getInstance().report(messageId, offset, pushType == 1);
        }

        /**
         * Attaches the bundle and passes the message to the singleton's handleServiceResponse. Any
         * Throwable, including the reserved-code error, is logged and swallowed, so the caller
         * goes on to show the notification. On success it logs the milliseconds since startTime.
         */
        public final void dispatchMessage(Message msg, Bundle bundle, long startTime) {
            try {
                msg.setData(bundle);
                PushManager.get().handleServiceResponse(msg);
                long costTime = System.currentTimeMillis() - startTime;
                LogWriter logWriter = LogManager.getLogWriter();
                logWriter.info("ps msg cost:" + costTime);
            } catch (Throwable t) {
                LogWriter errorLog = LogManager.getLogWriter();
                errorLog.log(6, 0, errorLog.stackTraceOf(t));
            }
        }
    }
}
