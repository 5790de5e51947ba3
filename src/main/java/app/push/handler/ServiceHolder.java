/*
 * Wraps the app's push receiver so intents can be handed to it directly; dispatch runs its
 * onReceive on the caller's thread with the given context and intent.
 */
package app.push.handler;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** The app's push receiver: it gets the com.mob.push.intent.* intents. */
public class ServiceHolder {
    public final BroadcastReceiver receiver;

    public ServiceHolder(BroadcastReceiver receiver) {
        this.receiver = receiver;
    }

    public void dispatch(Context context, Intent intent) {
        receiver.onReceive(context, intent);
    }
}
