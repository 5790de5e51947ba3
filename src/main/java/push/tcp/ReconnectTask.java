/*
 * Acts only when the client is not connected: it starts a session first if none is alive, then
 * schedules a reconnect 5000 ms later. Throwables are swallowed.
 */
package push.tcp;

public class ReconnectTask  implements Runnable {
    @Override
    public void run() {
        try {
            if (!TcpClient.getInstance().isConnected()) {
                if (!TcpClient.getInstance().isSessionAlive()) {
                    TcpClient.getInstance().startSession();
                }
                TcpClient.getInstance().reconnectDelayed(5_000);
            }
        } catch (Throwable ignore) {
        }
    }
}
