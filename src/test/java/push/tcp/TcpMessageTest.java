/*
 * Checks TcpMessage framing and TcpSession reading, using frames built as one byte, an int body
 * length, an int type, a long id and then the UTF-8 body. The second test runs a session over a
 * real loopback socket and shows that a rejected header does not stop a later reply from
 * completing a pending ResponseFuture waiting on its id.
 */
package push.tcp;

import static org.junit.Assert.assertEquals;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TcpMessageTest {
    @Test
    public void nonAsciiBodyIsSizedInBytesAndRoundTrips() {
        // The length must count UTF-8 bytes, not chars: this body is 6 chars but 13 bytes
        // (3+3+1+3+1+2).
        TcpMessage message = new TcpMessage(7, "你好 ✓ é");
        byte[] body = message.body.getBytes(StandardCharsets.UTF_8);
        assertEquals(body.length, message.bodyLength);
        // The header is 1+4+4+8 = 17 bytes, followed here by the 13 body bytes.
        ByteBuffer frame = ByteBuffer.allocate(1 + 4 + 4 + 8 + body.length);
        // flip sets the limit to the bytes written and the position to 0, so parse reads the whole
        // frame.
        frame.put((byte) 1).putInt(message.bodyLength).putInt(7).putLong(42).put(body).flip();
        List<TcpMessage> parsed = TcpMessage.parse(frame);
        assertEquals(1, parsed.size());
        assertEquals("你好 ✓ é", parsed.get(0).body);
        assertEquals(7, parsed.get(0).type);
        assertEquals(42, parsed.get(0).id);
    }

    private static byte[] frame(int type, long id) {
        // A 17-byte header with body length 0, so the frame is complete without any body.
        return ByteBuffer.allocate(17).put((byte) 1).putInt(0).putInt(type).putLong(id).array();
    }

    @Test
    public void aRejectedHeaderIsDroppedSoLaterRepliesStillArrive() throws Exception {
        // Port 0 lets the OS pick a free port, which the client socket then reads back.
        try (java.net.ServerSocket server = new java.net.ServerSocket(0);
                java.net.Socket client = new java.net.Socket("127.0.0.1", server.getLocalPort());
                java.net.Socket peer = server.accept()) {
            TcpSession session = new TcpSession(client, TcpClient.getInstance());
            ResponseFuture reply = new ResponseFuture();
            synchronized (session.pendingResponses) {
                // The future is registered under id 5 while holding the map's own lock.
                session.pendingResponses.put(reply, 5L);
            }
            // a header with a type above 9999, then the reply; each later read brings another reply
            peer.getOutputStream().write(frame(10000, 0));
            peer.getOutputStream().write(frame(1, 5));
            // Writing at most 100 more frames, 50 ms apart, bounds the wait to about five seconds.
            for (int i = 0; i < 100 && !reply.isDone(); i++) {
                peer.getOutputStream().write(frame(1, 6));
                Thread.sleep(50);
            }
            assertEquals(5, reply.awaitResponse(1, java.util.concurrent.TimeUnit.SECONDS).id);
            session.close(false);
        }
    }
}
