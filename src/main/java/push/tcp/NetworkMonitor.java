/*
 * Keeps one process-wide monitor. Through reflection on the application context, it registers a
 * receiver for connectivity changes and one for its own ping broadcast, and it holds the last
 * network type code that NetworkReceiver writes. schedulePing arms a one-shot exact wakeup alarm
 * that sends that ping broadcast after the client's heartbeat interval, cancelling the alarm armed
 * by the previous call.
 */
package push.tcp;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.SystemClock;

import com.mob.tools.MobLog;

import net.core.AppContext;
import net.syrovel.Reflect;

/**
 * 1. TCP Ping 定时任务
 * 2. 监听网络变化，保存当前网络状态
 */
public class NetworkMonitor {

    public Context context;
    public PendingIntent pingIntent;
    public BroadcastReceiver pingReceiver;
    /**
     * Stays -1 until the first connectivity broadcast is handled; NetworkReceiver uses this to
     * tell that first broadcast apart from a real change.
     */
    public int networkType = -1;

    public static volatile NetworkMonitor instance;

    /**
     * Double-checked locking; the field is volatile, so a thread that sees it non-null also sees
     * the fully constructed monitor.
     */
    public static NetworkMonitor getInstance() {
        if(instance  == null){
            synchronized (NetworkMonitor.class){
                if(instance == null){
                    instance = new NetworkMonitor();
                }
            }
        }
        return instance;
    }

    public NetworkMonitor() {
        pingReceiver = new PingReceiver(this);
        context = AppContext.getContext();
        try {
            //注册网络状态广播
            Reflect.invokeInstanceMethod(context, "registerReceiver",
                    new Object[]{new NetworkReceiver(this), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)},
                    new Class[]{BroadcastReceiver.class, IntentFilter.class});
            //注册 Ping 广播
            Reflect.invokeInstanceMethod(context, "registerReceiver",
                    new Object[]{pingReceiver, new IntentFilter("com.mob.mcl.intent.PING")},
                    new Class[]{BroadcastReceiver.class, IntentFilter.class});
        } catch (Throwable t) {
            MobLog.getInstance().c(t, "%s", "[[MCLSDK]]");
        }
    }

    /**
     * 定时心跳
     */
    public void schedulePing() {
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (null != pingIntent) {
            am.cancel(pingIntent);
        }

        Intent intent = new Intent("com.mob.mcl.intent.PING");
        // The broadcast is limited to this app's package, and FLAG_UPDATE_CURRENT reuses the same
        // PendingIntent on each call.
        intent.setPackage(context.getPackageName());
        pingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        // heartbeatInterval is in seconds: 240 gives a trigger 240000 ms from now on the
        // elapsed-realtime clock, which keeps counting while the device sleeps.
        long triggerAt = SystemClock.elapsedRealtime() + TcpClient.getInstance().heartbeatInterval * 1000L;
        // From API 23, setExactAndAllowWhileIdle lets the alarm fire during Doze idle. Either
        // alarm fires once, so each further heartbeat needs another schedulePing call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            am.setExactAndAllowWhileIdle(AlarmManager.ELAPSED_REALTIME_WAKEUP, triggerAt, pingIntent);
        } else {
            am.setExact(AlarmManager.ELAPSED_REALTIME_WAKEUP, triggerAt, pingIntent);
        }
    }
}
