/*
 * Checks whether the TCP connection still answers. When the client reports connected, it pings
 * through the TcpClient singleton and posts the boolean result to the callback through Handlers.
 * On a false result it starts a session if none is alive and schedules a reconnect after 5000 ms.
 * Every throwable is swallowed, so the task never fails its executor.
 */
package push.tcp;

import android.os.Handler;
import android.os.Message;

import app.callback.Callback;
import net.syrovel.Handlers;

public class ConnectCheckTask implements Runnable {

    public final TcpClient client;
    public final Callback callback;

    public ConnectCheckTask(TcpClient client, Callback callback) {
        this.client = client;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            boolean result = false;
            if (client.isConnected()) {
                result = TcpClient.getInstance().ping(3000, 3);
            }
            // The result is copied into a final local so the anonymous callback, which runs later,
            // can capture it.
            final boolean finalResult = result;
            Handlers.post(0, new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    try {
                        if (ConnectCheckTask.this.callback!=null){
                            ConnectCheckTask.this.callback.onResult(finalResult);
                        }

                    } catch (Throwable ignored) {
                        // ignored
                    }
                    return false;
                }
            });
            if (!result) {
                //连接断开则重新连接
                if (!TcpClient.getInstance().isSessionAlive()){
                    TcpClient.getInstance().startSession();
                }
                client.reconnectDelayed(5_000);
            }
        } catch (Throwable ignore) {
        }
    }
}
