/*
 * Shows the notifications of custom push ads and builds their optional RemoteViews. show uses
 * either the RemoteViews or a plain title and text, then takes NotificationHelper's open intent
 * and id, so a tap goes through the same open broadcast; it posts the notification and records the
 * message id in the helper's shown list. buildViews finds its layout and view ids by name at run
 * time. getInstance keeps one builder built on the application context.
 */
package lib.sdk.push.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.widget.RemoteViews;

import app.push.handler.NotificationHelper;
import lib.sdk.push.PushMessage;
import lib.sdk.push.state.JsonHolder;
import net.core.AppContext;
import net.syrovel.Convert;

/** Builds the ad notifications of custom pushes (text, icon, banner, picture flipper). */
public class NotificationBuilder {
    private static NotificationBuilder instance;
    /** True where the ROM's notification background is dark, so the texts are drawn light. */
    public static boolean customColors;

    public final NotificationManager manager;
    public final NotificationChannel channel;
    public final JsonHolder parser = JsonHolder.parser;
    public final int smallIconRes;
    /**
     * Read once at construction and kept for the builder's lifetime.
     */
    public final String manufacturer = Build.MANUFACTURER;
    public final int romVersion = Build.VERSION.SDK_INT;

    public NotificationBuilder(Context context) {
        manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Built only on O and later; null before O.
        channel = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? new NotificationChannel("通知", "通知", NotificationManager.IMPORTANCE_DEFAULT) : null;
        smallIconRes = NotificationHelper.smallIcon(context);
    }

    public static synchronized NotificationBuilder getInstance() {
        if (instance == null) {
            instance = new NotificationBuilder(AppContext.get());
        }
        return instance;
    }

    /** Shows the ad: the custom views as its content when there are any. */
    public void show(Context context, Notification.Builder builder, RemoteViews views, PushMessage message) {
        if (views != null) {
            builder.setContent(views);
        } else {
            builder.setContentTitle(message.title).setContentText(message.content);
        }
        NotificationHelper helper = NotificationHelper.getInstance();
        builder.setContentIntent(helper.openIntent(context, message));
        // No tag is given and the id is the helper's notificationId, so a later ad with the same
        // id, or the same message shown through NotificationHelper.display, replaces this
        // notification.
        manager.notify(helper.notificationId(message), builder.build());
        // Recorded only after notify returns, so a failed post leaves the shown list unchanged.
        helper.record(message);
    }

    /** Title, text and icon in the layout mobpush_ad_icon, or null when the app has no such layout. */
    public RemoteViews buildViews(String title, String content, Bitmap icon) {
        Context context = AppContext.get();
        int layout = Convert.getResourceId(context, "mobpush_ad_icon");
        if (layout == 0) {
            return null;
        }
        RemoteViews views = new RemoteViews(context.getPackageName(), layout);
        String pkg = context.getPackageName();
        // The layout needs views named tvTitle, tvContent and ivIcon, whose ids are resolved in
        // the app's own package.
        views.setTextViewText(context.getResources().getIdentifier("tvTitle", "id", pkg), title);
        views.setTextViewText(context.getResources().getIdentifier("tvContent", "id", pkg), content);
        views.setImageViewBitmap(context.getResources().getIdentifier("ivIcon", "id", pkg), icon);
        return views;
    }
}
