package app.push.handler;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** The app's push receiver: it gets the com.mob.push.intent.* intents. */
public class ServiceHolder {
    public final BroadcastReceiver service;

    public ServiceHolder(BroadcastReceiver service) {
        this.service = service;
    }

    /**
     * Calls onReceive directly on the caller's thread, not through a system broadcast.
     */
    public void dispatch(Context context, Intent intent) {
        service.onReceive(context, intent);
    }
}
