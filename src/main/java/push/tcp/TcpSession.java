/*
 * Wraps one connected socket. The constructor marks the session connected and starts a daemon
 * reader thread that accumulates bytes, parses frames with TcpMessage.parse and keeps incomplete
 * tails for the next read. dispatchMessages decrypts frames of type 9001 and above with a key
 * built from the send token and hands them to TcpClient push handling. Frames below 9001 complete
 * the ResponseFuture that MessageSender registered under the same id. Read failures and end of
 * stream close the session with notify, so a SessionClosedTask reaches the client.
 */
package push.tcp;

import android.os.Bundle;
import android.text.TextUtils;

import com.mob.tools.MobLog;

import app.callback.result.Dispatcher;
import sdk.core.push.exec.ThreadPools;
import sdk.core.result.ResultHolder;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.Socket;
import java.net.SocketAddress;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public class TcpSession {

    public final SessionListener listener;
    public final Socket socket;
    public SocketAddress remoteAddress;
    public final AtomicBoolean connected = new AtomicBoolean(false);
    /**
     * Keys are weak: an entry lasts only while the caller still holds its future. Access is
     * guarded by synchronizing on the map itself, both in MessageSender and in dispatchMessages.
     */
    public final Map<ResponseFuture, Long> pendingResponses = new WeakHashMap<>();

    public TcpSession(Socket socket, SessionListener listener) {
        this.socket = socket;
        this.listener = listener;
        // connected starts true, so the first close call does the work. The socket must already be
        // connected, because the reader starts at once.
        connected.getAndSet(true);
        MobLog.getInstance().a("[[MCLSDK]]sessionOpened");
        new ReaderThread("mlp-worker").start();
    }

    /**
     * 读消息线程
     */
    public class ReaderThread extends Thread {
        public ReaderThread(String name) {
            super(name);
            setDaemon(true);
        }

        @Override
        public void run() {
            InputStream inputStream;
            ByteArrayOutputStream bos;
            byte[] buf;
            try {
                inputStream = socket.getInputStream();
                bos = new ByteArrayOutputStream();
                buf = new byte[8096];
            } catch (Throwable t) {
                ((TcpClient) listener).onError(t);  // 获取输入流失败直接调用onError
                close(true);
                return;
            }

            while (true) {
                try {
                    // Keeps reading while each read fills the whole 8096-byte buffer and stops at
                    // the first shorter read. bos then holds that burst plus any tail kept from
                    // the previous pass.
                    while (true) {
                        int len = inputStream.read(buf);
                        if (-1 == len) {
                            // End of stream: the server closed the connection; close and notify so
                            // the client reconnects.
                            close(true);
                            return;  // 已到达输入流末尾
                        }
                        bos.write(buf, 0, len);
                        if (len < buf.length) {
                            break;
                        }
                    }
                    bos.flush();
                    byte[] msgBytes = bos.toByteArray();

                    // 解析消息
                    ByteBuffer msgData = ByteBuffer.wrap(msgBytes);
                    int index = 0;
                    // Counts the bytes before the first 0x01. If no marker is found, index equals
                    // the length and every byte is dropped below.
                    while (msgData.hasRemaining()) {
                        byte header = msgData.get();
                        //必须以0x01开头, 跳过之前的字节
                        if (header == (byte) 0x01) {
                            break;
                        }
                        index++;
                    }
                    // The search moved the position past the marker, so the position is set back
                    // to the marker before parse.
                    msgData.position(index);
                    List<TcpMessage> messages = TcpMessage.parse(msgData);
                    // Bytes used by accepted frames: 3 skipped bytes plus frames with bodies of 2
                    // and 5 give 3 + 19 + 22 = 44.
                    int totalSize = index;
                    for (TcpMessage message : messages) {
                        totalSize += 17 + message.bodyLength;
                    }
                    // A header that parse rejected (a wrong marker, or a type above 9999) loses its
                    // marker byte, so the next parse starts at the following 0x01; a header whose body
                    // has not fully arrived (all 17 bytes read) stays.
                    int rejected = msgData.position() - totalSize;
                    // Traces: a header with type 10000 leaves the position 9 past totalSize, so
                    // one byte is dropped. An incomplete body gives exactly 17, so nothing is
                    // dropped. Parse stopping with fewer than 17 bytes left gives 0.
                    if (rejected > 0 && rejected < 17) {
                        totalSize++;
                    }
                    // Dispatch runs on this reader thread, so push handling and forwarding hold up
                    // further reads until they return.
                    dispatchMessages(messages);
                    //保留未解析完的字节, 留待下次读取
                    bos.reset();
                    // Bytes after the last complete message (and a rejected marker) stay in bos and
                    // are prefixed to the next read.
                    int unhandle = msgBytes.length - totalSize;
                    // With 50 bytes and a totalSize of 44, the last 6 bytes are kept and the next
                    // read appends to them.
                    if (unhandle > 0) {
                        bos.write(msgBytes, totalSize, unhandle);
                    }
                } catch (Throwable t) {
                    ((TcpClient) listener).onError(t);  // 读消息失败直接调用onError
                    close(true);
                    return;
                }
            }
        }
    }

    /**
     * Frames of type 9001 or higher go through push handling and never complete a future; lower
     * types only wake the request waiting on the same id. A failure in push handling is logged,
     * and the loop goes on to the next frame.
     */
    public void dispatchMessages(List<TcpMessage> messages) {
        for (TcpMessage message : messages) {
            if (null != listener && message.type >= 9001) {
                TcpClient client = (TcpClient) listener;
                try {
                    // An empty body or a send token of 0 skips push handling, because the
                    // decryption key is built from that token.
                    if (!TextUtils.isEmpty(message.body)) {
                        if (client.sendToken.get() == 0L) {
                            MobLog.getInstance().a("[[MCLSDK]]tcp received push msg, but send token is 0");
                        } else {
                            String body = message.body = client.decrypt(client.buildKey(client.sendToken.get()), message.body);
                            int type = message.type;
                            if (type == 9001) {
                                MobLog.getInstance().a("[[MCLSDK]] tcp msg push msgType: " + message.type + " body = " + message.body);
                                // The ack is sent before the body is parsed, so it goes out even
                                // when the JSON has no data field.
                                client.ackMessage(message.id);
                                HashMap<String, Object> map = client.parseJson(message.body);
                                if (map.containsKey("data")) {
                                    int expire = TcpClient.getInt(map, "expire", 0);
                                    String workId = (String) map.get("workId");
                                    String data = (String) map.get("data");
                                    boolean needRepeat = TcpClient.getInt(map, "needRepeat", 0) == 1;
                                    int msgType = TcpClient.getInt(map, "type", 0);
                                    // Only types other than 1 and 2 reach handlePush, whose result
                                    // becomes the receipt. Types 1 and 2 get a false receipt when
                                    // needRepeat is 1.
                                    if (msgType != 1 && msgType != 2) {
                                        boolean handled = client.handlePush(message.id, workId, expire, msgType, data);
                                        if (needRepeat) {
                                            client.sendReceipt(message.id, handled);
                                        }
                                    } else {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("data", data);
                                        bundle.putInt("expire", expire);
                                        bundle.putString("workId", workId);
                                        bundle.putLong("uniqueId", message.id);
                                        bundle.putInt("msgType", msgType);
                                        if (needRepeat) {
                                            client.sendReceipt(message.id, false);
                                        }
                                    }
                                }
                            } else if (type == 9002) {
                                //切换连接域名
                                String domain = (String) client.parseJson(body).get("domain");
                                // The domain comes from the decrypted body; an absent or empty
                                // domain leaves the connection as it is.
                                if (!TextUtils.isEmpty(domain)) {
                                    client.redirecting = true;
                                    client.connect(true, domain, 2, client.getPort(), 5000);
                                }
                            } else if (type == 9004) {
                                MobLog.getInstance().a("[[MCLSDK]] tp mg ty: " + message.type + " bo = " + message.body);
                                client.ackMessage(message.id);
                                HashMap<String, Object> map = client.parseJson(message.body);
                                // Both data and targetPackage are required and must be non-empty.
                                // logicTimeout defaults to 1000 and is passed on to the forward
                                // call.
                                if (map.containsKey("data") && map.containsKey("targetPackage")) {
                                    String targetPackage = (String) map.get("targetPackage");
                                    String data = (String) map.get("data");
                                    int logicTimeout = TcpClient.getInt(map, "logicTimeout", 1000);
                                    if (!TextUtils.isEmpty(data) && !TextUtils.isEmpty(targetPackage)) {
                                        //转发给目标应用
                                        Bundle bundle = new Bundle();
                                        bundle.putString("data", data);
                                        bundle.putLong("uniqueId", message.id);
                                        ResultHolder result = Dispatcher.getInstance().forward(9004, bundle, targetPackage, logicTimeout);
                                        // A non-null response from the target app reports true
                                        // through sendForwardResult; a null result or a null
                                        // response reports false.
                                        if (result != null && result.response != null) {
                                            client.sendForwardResult(message.id, true);
                                        } else {
                                            MobLog.getInstance().a("[[MCLSDK]]apc fw rp mg is null");
                                            client.sendForwardResult(message.id, false);
                                        }
                                    }
                                }
                            }
                        }
                    }
                } catch (Throwable t) {
                    MobLog.getInstance().c(t, "%s", "[[MCLSDK]]");
                }
            }
            // Completes only the first entry whose value equals this id. The response is set
            // before countDown, so a waiter released by the latch sees it.
            if (message.type < 9001) {
                //非推送消息, 唤醒等待请求
                synchronized (pendingResponses) {
                for (Map.Entry<ResponseFuture, Long> entry : pendingResponses.entrySet()) {
                    if (entry.getValue().equals(message.id)) {
                        ResponseFuture future = entry.getKey();
                        synchronized (future.latch) {
                            future.response.set(message);
                            future.latch.countDown();
                        }
                        break;
                    }
                }
                }
            }
        }
    }

    public void close(boolean notify) {
        // getAndSet makes close run once: only the call that flips true to false closes the socket
        // and sends the notification.
        if (!connected.getAndSet(false)) {
            return;
        }
        try {
            socket.close();
            TcpClient client = (TcpClient) listener;
            MobLog.getInstance().a("[[MCLSDK]]sc " + notify);
            if (notify) {
                // The closed notification runs on the executor rather than on the reader thread,
                // which is the usual caller of close.
                ThreadPools.executor.execute(new SessionClosedTask(client));
            }
        } catch (Throwable ignore) {
        } finally {
            connected.getAndSet(false);
            // Clearing drops the futures without counting them down, so their awaitResponse
            // callers end by timeout.
            pendingResponses.clear();
        }
    }
}
