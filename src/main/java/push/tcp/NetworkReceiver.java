/*
 * Handles connectivity broadcasts by mapping the device's network type string to a code (wifi 1,
 * 4G 4, 3G 3, 2G 2, anything else 0) and storing it on the NetworkMonitor. After the first
 * broadcast, when a network is present and the TCP client is not connected, it posts a
 * ReconnectCallback 200 ms later.
 */
package push.tcp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.mob.tools.MobLog;

import net.syrovel.DeviceContext;
import net.syrovel.Handlers;

/**
 * 监听网络变化，保存当前网络状态，网络可用且未连接时重连长链接
 */
public class NetworkReceiver extends BroadcastReceiver {

    public final NetworkMonitor monitor;

    public NetworkReceiver(NetworkMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                String networkType = DeviceContext.from(context).getNetworkType();
                MobLog.getInstance().a("[[MCLSDK]]ServiceInit receiver network " + networkType);
                int type;
                if ("wifi".equalsIgnoreCase(networkType)) {
                    type = 1;
                } else if ("4G".equalsIgnoreCase(networkType)) {
                    type = 4;
                } else if ("3G".equalsIgnoreCase(networkType)) {
                    type = 3;
                } else if ("2G".equalsIgnoreCase(networkType)) {
                    type = 2;
                } else {
                    type = 0;
                }

                int lastType = monitor.networkType;
                monitor.networkType = type;
                // The first broadcast only records the type, because lastType is still -1. A code
                // of 0 never triggers a reconnect, so losing the network just stores 0.
                if (lastType != -1 && type != 0) {
                    //网络切换时, 重新连接
                    if (!TcpClient.getInstance().isConnected()) {
                        Handlers.postDelayed(0, 200L, new ReconnectCallback());
                    }
                }
            }
        } catch (Throwable t) {
            MobLog.getInstance().c(t, "%s", "[[MCLSDK]]");
        }
    }
}
