/*
 * Frames a TcpMessage and writes it to the current session's socket. It first registers a
 * ResponseFuture under the message id, so TcpSession's reader can complete it when a reply with
 * that id arrives. When writing fails it reports the error to the session's listener and returns
 * null instead of a future.
 */
package push.tcp;

import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.concurrent.atomic.AtomicLong;

/**
 * 消息发送
 */
public class MessageSender {

    public final AtomicLong idCounter = new AtomicLong();

    public final SessionListener listener;
    public TcpSession session;

    public MessageSender(SessionListener listener) {
        this.listener = listener;
    }

    public ResponseFuture send(TcpMessage message) {
        // Id 0 means unassigned; the counter starts at 0, so the first generated id is 1.
        if (message.id == 0) {
            message.id = idCounter.incrementAndGet();
        }
        TcpSession session = this.session;
        ResponseFuture future = new ResponseFuture();
        // The future is registered before writing, so a quick reply still finds it. The session
        // must already be set, because this line runs outside the try.
        synchronized (session.pendingResponses) {
            session.pendingResponses.put(future, message.id);
        }
        try {
            OutputStream outputStream = session.socket.getOutputStream();
            // bodyLength is the body's UTF-8 byte count (TcpMessage), the size written below.
            ByteBuffer buffer = ByteBuffer.allocate(message.bodyLength + 17);
            // For a body "hi", bodyLength is 2 and the frame is 19 bytes: marker, length, type, id
            // (big-endian by ByteBuffer default), then the body.
            buffer.put((byte) 1);
            buffer.putInt(message.bodyLength);
            buffer.putInt(message.type);
            buffer.putLong(message.id);
            String body = message.body;
            if (body != null) {
                buffer.put(body.getBytes(Charset.forName("UTF-8")));
            }
            outputStream.write(buffer.array());
            outputStream.flush();
        } catch (Throwable t) {
            ((TcpClient) session.listener).onError(t);
            future = null;
        }
        return future;
    }
}
