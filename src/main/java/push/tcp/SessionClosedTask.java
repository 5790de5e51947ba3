package push.tcp;

/** Runs when a session closed on its own (read failure, end of stream): reconnects in a second. */
public class SessionClosedTask implements Runnable {
    public final TcpClient client;

    public SessionClosedTask(TcpClient client) {
        this.client = client;
    }

    @Override
    public void run() {
        // The token belonged to the closed session; pushes wait for the next registration.
        client.sendToken.set(0L);
        // The reconnect is posted one second later on the SDK handler thread.
        client.reconnectDelayed(1_000);
    }
}
