package push.tcp;

import android.content.Context;
import android.util.Base64;

import com.mob.tools.MobLog;
import com.soldalio.naren.R;

import app.push.handler.PushManager;
import lib.sdk.push.state.JsonHolder;
import net.calnovan.log.PushUtils;
import net.core.AppContext;
import net.syrovel.Convert;
import net.syrovel.Handlers;
import sdk.core.push.exec.ThreadPools;

import org.json.JSONObject;

import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The push long connection (MobTech's MCL): one TCP session to the push server at the host and
 * port of the settings push_host and push_port (the system properties naren.push.host and
 * naren.push.port override them), carrying TcpMessage frames.
 * <ul>
 * <li>type 1 registers the device: body {"regId", "appkey"}; the answer (same id) is
 * {"token": sendToken, "heartbeat": seconds}.</li>
 * <li>type 2 is a ping (empty body), answered with type 2 and the same id.</li>
 * <li>type 3 acknowledges a push {"id"}; type 4 is its receipt {"id", "handled"}; type 5 the result
 * of a forward {"id", "result"}.</li>
 * <li>from the server: 9001 push, 9002 move to another domain, 9004 forward to another app. Push
 * bodies are AES/ECB/PKCS5 with the key buildKey(sendToken), in Base64.</li>
 * </ul>
 * A push's "data" is the MobPush message (ak, id, t, c, e, p, n, …) that PushManager.MessageTask
 * shows as a notification or hands to the app's receiver.
 */
public class TcpClient implements SessionListener {
    /**
     * Volatile for the double-checked locking in getInstance: other threads see the instance only
     * once it is fully built.
     */
    private static volatile TcpClient instance;

    public final MessageSender sender = new MessageSender(this);
    public volatile TcpSession session;
    /**
     * 0 means not registered. Any other value is the token the server gave the current session,
     * and it is also the source of the push key.
     */
    public final AtomicLong sendToken = new AtomicLong();
    /** Seconds between heartbeats; the server sets it when the device registers. */
    public volatile int heartbeatInterval = 240;
    public volatile boolean redirecting;
    public volatile String host;
    public volatile int port;
    public volatile String registrationId;

    public static TcpClient getInstance() {
        if (instance == null) {
            synchronized (TcpClient.class) {
                if (instance == null) {
                    instance = new TcpClient();
                }
            }
        }
        return instance;
    }

    /**
     * Opens the long connection for this registration id (the app's push registration calls it),
     * in the background; it reconnects every 5 s until the server answers.
     */
    public void start(Context context, String registrationId) {
        AppContext.setContext(context);
        this.registrationId = registrationId;
        // The system properties win over the resources. Without them, push_host and push_port are
        // used.
        host = System.getProperty("naren.push.host", context.getString(R.string.push_host));
        port = Integer.getInteger("naren.push.port", context.getResources().getInteger(R.integer.push_port));
        // Connecting blocks on the socket and on the registration answer, so it runs on the pool
        // and not on the caller's thread.
        ThreadPools.executor.execute(new Runnable() {
            @Override
            public void run() {
                NetworkMonitor.getInstance();
                if (!isConnected()) {
                    startSession();
                }
                // Checked again after the attempt: a failed or unregistered session retries in 5
                // s.
                if (!isConnected()) {
                    reconnectDelayed(5_000);
                }
            }
        });
    }

    public static int getInt(Map<String, Object> map, String key, int def) {
        return Convert.convert(map.get(key), def);
    }

    public boolean isSessionAlive() {
        TcpSession s = session;
        // Reads the volatile field once, so the null check and the connected test see the same
        // session.
        return s != null && s.connected.get();
    }

    /** Connected and registered: the server gave this session its token. */
    public boolean isConnected() {
        return isSessionAlive() && sendToken.get() != 0L;
    }

    public void startSession() {
        // Does nothing until start has set a host.
        if (host != null) {
            // Uses reason 1, a plain connect. The 5000 ms bounds both the TCP connect and the wait
            // for the registration answer.
            connect(false, host, 1, port, 5000);
        }
    }

    public void reconnectDelayed(long delayMillis) {
        // Posts message 0 on the SDK handler thread after delayMillis.
        Handlers.postDelayed(0, delayMillis, new ReconnectCallback());
    }

    /**
     * Connects and registers; reason is 1 for a (re)connect and 2 for a move to the domain the
     * server named. An earlier session is closed first.
     */
    public synchronized boolean connect(boolean redirect, String host, int reason, int port, int timeout) {
        TcpSession old = session;
        if (old != null) {
            old.close(false);
        }
        // Cleared before connecting, so isConnected stays false until this session's answer brings
        // a token.
        sendToken.set(0L);
        Socket socket = new Socket();
        try {
            socket.connect(new InetSocketAddress(host, port), timeout);
            // Disables Nagle's delay so small frames, such as pings, go out at once.
            socket.setTcpNoDelay(true);
            TcpSession s = new TcpSession(socket, this);
            s.remoteAddress = socket.getRemoteSocketAddress();
            // The session is set on the client and the sender before the registration frame is
            // sent through the sender.
            session = s;
            sender.session = s;
            // host and port are stored only after the socket connects. A failed move to another
            // domain leaves the last working address for reconnects.
            this.host = host;
            this.port = port;
            JSONObject body = new JSONObject();
            body.put("regId", registrationId);
            body.put("appkey", AppContext.appKey);
            body.put("reason", reason);
            ResponseFuture future = sender.send(new TcpMessage(1, body.toString()));
            // Without a future there is no answer and no token, so the client stays unregistered.
            if (future == null) {
                return false;
            }
            // Waits at most timeout ms. A timeout throws into the catch below, which closes this
            // session.
            HashMap<String, Object> answer = parseJson(future.get(timeout, TimeUnit.MILLISECONDS).body);
            // A missing heartbeat keeps the previous interval, which is 240 s at first.
            heartbeatInterval = getInt(answer, "heartbeat", heartbeatInterval);
            // 0 is the fallback value, and 0 counts as unregistered, so connect then answers
            // false.
            sendToken.set(Convert.convert(answer.get("token"), 0L));
            MobLog.getInstance().a("[[MCLSDK]]registered " + registrationId + " on " + host + ":" + port);
            // Heartbeat alarms are scheduled only after a registration answer has arrived.
            NetworkMonitor.getInstance().schedulePing();
            return sendToken.get() != 0L;
        } catch (Throwable t) {
            onError(t);
            TcpSession s = session;
            // Closes through the session when it owns this socket. Otherwise the connect failed
            // before a session existed, so the bare socket is closed.
            if (s != null && s.socket == socket) {
                s.close(false);
            } else {
                try {
                    socket.close();
                } catch (Throwable ignored) {
                    // not connected
                }
            }
            return false;
        } finally {
            // Every attempt, successful or not, ends the redirect state.
            redirecting = false;
        }
    }

    public int getPort() {
        return port;
    }

    /** Pings up to tries times, waiting timeoutMillis for each answer. */
    public boolean ping(int timeoutMillis, int tries) {
        // Stops early once the session dies. Zero tries answers false without sending anything.
        for (int i = 0; i < tries && isSessionAlive(); i++) {
            ResponseFuture future = sender.send(new TcpMessage(2, null));
            if (future == null) {
                return false;
            }
            try {
                // Any answer in time counts. A timeout or failure moves on to the next try.
                if (future.get(timeoutMillis, TimeUnit.MILLISECONDS) != null) {
                    return true;
                }
            } catch (Throwable t) {
                MobLog.getInstance().a("[[MCLSDK]]ping " + (i + 1) + " unanswered");
            }
        }
        return false;
    }

    public void onError(Throwable t) {
        MobLog.getInstance().c(t, "%s", "[[MCLSDK]]");
    }

    public String buildKey(long token) {
        // substring throws when the hex is shorter than 16 characters. decrypt turns these 16
        // characters into 16 UTF-8 bytes, which is an AES-128 key.
        return PushUtils.stringToHex(Long.toString(token)).substring(0, 16);
    }

    public String decrypt(String key, String body) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
        // The body is Base64 without line breaks. A wrong key or a damaged body throws from
        // doFinal.
        return new String(cipher.doFinal(Base64.decode(body, Base64.NO_WRAP)), StandardCharsets.UTF_8);
    }

    public HashMap<String, Object> parseJson(String json) {
        return JsonHolder.parser.parse(json);
    }

    /** Hands the push's MobPush message to PushManager; false when data is no message. */
    public boolean handlePush(long id, String workId, int expire, int msgType, String data) {
        HashMap<String, Object> message = parseJson(data);
        // An empty map is refused: nothing is queued.
        if (message.isEmpty()) {
            return false;
        }
        // true means the message was queued on the pool, not that it was shown.
        ThreadPools.executor.execute(new PushManager.MessageTask(message, null));
        return true;
    }

    public void ackMessage(long id) {
        // Bodies are built by hand. Numbers and booleans need no quoting.
        send(3, "{\"id\":" + id + "}");
    }

    public void sendReceipt(long id, boolean handled) {
        send(4, "{\"id\":" + id + ",\"handled\":" + handled + "}");
    }

    public void sendForwardResult(long id, boolean result) {
        send(5, "{\"id\":" + id + ",\"result\":" + result + "}");
    }

    private void send(int type, String body) {
        // Frames are dropped when no session is alive. They are not kept for later.
        if (isSessionAlive()) {
            sender.send(new TcpMessage(type, body));
        }
    }
}
