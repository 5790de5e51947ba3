/*
 * Turns push messages into system notifications and routes taps on them back into the app through
 * a broadcast. display builds the notification and takes its content intent from openIntent, a
 * broadcast that carries the message and a data URI whose authority is this helper's openToken.
 * The receiver registered in the constructor matches only that action, scheme and authority, so it
 * sees only these open intents; it unpacks the message and calls opened. opened passes the message
 * to PushManager as message 1003 and then launches the screen. notificationId supplies both the
 * notification id and the PendingIntent request code, so each notification and its open intent
 * share one number.
 */
package app.push.handler;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import net.calnovan.log.PushUtils;
import net.core.AppContext;
import net.push.log.PushLogger;
import lib.sdk.push.PushMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Shows a push as a notification. Opening the notification reports NOTIFICATION_OPENED to the
 * app's receiver and starts the screen PushUtils.launchActivityFromMessage picks for the message.
 */
public class NotificationHelper {
    /**
     * Created lazily by getInstance under the class lock; every helper built through the
     * constructor registers a receiver of its own.
     */
    private static NotificationHelper instance;
    public final Context context;
    public final NotificationManager manager;
    public final String openAction;
    /** Ids of the messages shown, oldest first. */
    public final List<String> shown = new ArrayList<>();
    /** Per-process value carried by this helper's own open intents. */
    private final String openToken = UUID.randomUUID().toString();

    public NotificationHelper(Context context) {
        this.context = context;
        manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        openAction = context.getPackageName() + ".mobpush.NOTIFICATION_OPENED";
        BroadcastReceiver opener = new BroadcastReceiver() {
            @Override
            public void onReceive(Context ctx, Intent intent) {
                // An intent without a PushMessage under "msg" is ignored, so a matching broadcast
                // with no such extra does nothing.
                PushMessage message = (PushMessage) intent.getSerializableExtra("msg");
                if (message != null) {
                    opened(message);
                }
            }
        };
        IntentFilter filter = new IntentFilter(openAction);
        filter.addDataScheme("mobpush");
        filter.addDataAuthority(openToken, null);
        // On API 33 and later the receiver is registered as not exported, so broadcasts from other
        // apps are not delivered to it; older versions use the two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(opener, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(opener, filter);
        }
    }

    /**
     * Synchronized so that two threads making the first call still build only one helper, on the
     * application context.
     */
    public static synchronized NotificationHelper getInstance() {
        if (instance == null) {
            instance = new NotificationHelper(AppContext.get());
        }
        return instance;
    }

    public static int smallIcon(Context context) {
        int icon = context.getApplicationInfo().icon;
        // A resource id of 0 means the application declares no icon, so a platform drawable is
        // used instead.
        return icon != 0 ? icon : android.R.drawable.stat_notify_chat;
    }

    public int notificationId(PushMessage message) {
        // An empty notificationId counts as absent, so "" with messageId "m1" gives
        // "m1".hashCode(); when both are null the timestamp is cast to int, which keeps only its
        // low 32 bits. Two keys with the same hashCode share an id, so the later notification
        // replaces the earlier one.
        String key = !TextUtils.isEmpty(message.notificationId) ? message.notificationId : message.messageId;
        return key != null ? key.hashCode() : (int) message.timestamp;
    }

    public PendingIntent openIntent(Context ctx, PushMessage message) {
        Intent intent = new Intent(openAction).setPackage(ctx.getPackageName())
                .setData(Uri.parse("mobpush://" + openToken)).putExtra("msg", message);
        return PendingIntent.getBroadcast(ctx, notificationId(message), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /** Shows the message; a tagged message (display type 3 cancels it by tag) is shown under tagId. */
    public void display(PushMessage message, int tagId) {
        // On O and later the channel is created the first time it is used, with default
        // importance; a channel that already exists is left as it is.
        String channelId = !TextUtils.isEmpty(message.channelId) ? message.channelId : "mobpush";
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (manager.getNotificationChannel(channelId) == null) {
                manager.createNotificationChannel(new NotificationChannel(channelId, "Push", NotificationManager.IMPORTANCE_DEFAULT));
            }
            builder = new Notification.Builder(context, channelId);
        } else {
            builder = new Notification.Builder(context);
        }
        // An empty title falls back to the application's label.
        String title = !TextUtils.isEmpty(message.title) ? message.title
                : String.valueOf(context.getPackageManager().getApplicationLabel(context.getApplicationInfo()));
        builder.setSmallIcon(smallIcon(context)).setContentTitle(title).setContentText(message.content)
                .setTicker(message.content).setWhen(message.timestamp).setAutoCancel(true)
                .setContentIntent(openIntent(context, message));
        // Each flag adds its own default: voice and light without shake give DEFAULT_SOUND |
        // DEFAULT_LIGHTS, and no flags give 0, so nothing is added.
        int defaults = (message.voice ? Notification.DEFAULT_SOUND : 0) | (message.shake ? Notification.DEFAULT_VIBRATE : 0)
                | (message.light ? Notification.DEFAULT_LIGHTS : 0);
        builder.setDefaults(defaults);
        // Style 1 is big text and style 2 is a picture decoded from the file path in styleContent;
        // style 3 adds one inbox line per entry. Any other style, empty content, or a picture that
        // fails to decode leaves the standard layout.
        if (message.style == 1 && !TextUtils.isEmpty(message.styleContent)) {
            builder.setStyle(new Notification.BigTextStyle().bigText(message.styleContent));
        } else if (message.style == 2 && !TextUtils.isEmpty(message.styleContent)) {
            android.graphics.Bitmap picture = BitmapFactory.decodeFile(message.styleContent);
            if (picture != null) {
                builder.setStyle(new Notification.BigPictureStyle().bigPicture(picture));
            }
        } else if (message.style == 3 && message.inboxStyleContent != null) {
            Notification.InboxStyle inbox = new Notification.InboxStyle();
            for (String line : message.inboxStyleContent) {
                inbox.addLine(line);
            }
            builder.setStyle(inbox);
        }
        if (!TextUtils.isEmpty(message.iconPath)) {
            android.graphics.Bitmap icon = BitmapFactory.decodeFile(message.iconPath);
            if (icon != null) {
                builder.setLargeIcon(icon);
            }
        }
        // notify identifies a notification by tag and id together, so a tagged message uses the
        // caller's tagId and an untagged one (tag null) uses notificationId.
        manager.notify(message.tag, message.tag != null ? tagId : notificationId(message), builder.build());
    }

    /**
     * Synchronized so adds from several threads keep the list intact; ids are appended in call
     * order and duplicates are kept.
     */
    public synchronized void record(PushMessage message) {
        shown.add(message.messageId);
    }

    /** The user opened the notification of this message. */
    public void opened(PushMessage message) {
        try {
            // Any failure while handing the message to PushManager is caught and logged, so the
            // activity launch below still runs.
            Message msg = new Message();
            msg.what = 1003;
            Bundle bundle = new Bundle();
            bundle.putSerializable("msg", message);
            msg.setData(bundle);
            PushManager.get().handleServiceResponse(msg);
        } catch (Throwable t) {
            PushLogger.getInstance().warn("notification opened: " + t);
        }
        PushUtils.launchActivityFromMessage(message);
    }
}
