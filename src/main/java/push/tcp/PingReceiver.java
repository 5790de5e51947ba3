package push.tcp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import sdk.core.push.exec.ThreadPools;

/**
 * The heartbeat alarm "com.mob.mcl.intent.PING": checks the connection with a ping (reconnecting
 * when it gets no answer) and sets the next alarm.
 */
public class PingReceiver extends BroadcastReceiver {
    public final NetworkMonitor monitor;

    public PingReceiver(NetworkMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Other actions are ignored.
        if ("com.mob.mcl.intent.PING".equals(intent.getAction())) {
            // The ping check runs on the pool, away from the receiver's main thread. The next
            // alarm is set right away, whatever the check finds.
            ThreadPools.executor.execute(new ConnectCheckTask(TcpClient.getInstance(), null));
            monitor.schedulePing();
        }
    }
}
