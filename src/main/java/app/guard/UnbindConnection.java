package app.guard;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

/** Binds only to start the guard service, and lets go of it as soon as it is connected. */
public class UnbindConnection implements ServiceConnection {
    public final Context context;

    public UnbindConnection(Context context) {
        this.context = context;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        try {
            context.unbindService(this);
        } catch (Throwable t) {
            GuardLog.getLogger().warn("unbind " + name + ": " + t);
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
}
