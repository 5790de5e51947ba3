package push.tcp;

import static org.junit.Assert.assertEquals;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.Test;

public class TcpMessageTest {
    @Test
    public void nonAsciiBodyIsSizedInBytesAndRoundTrips() {
        TcpMessage message = new TcpMessage(7, "你好 ✓ é");
        byte[] body = message.body.getBytes(StandardCharsets.UTF_8);
        // bodyLength counts UTF-8 bytes, not chars.
        assertEquals(body.length, message.bodyLength);
        // Frame: a leading byte, 4-byte body length, 4-byte type, 8-byte id, then the body.
        ByteBuffer frame = ByteBuffer.allocate(1 + 4 + 4 + 8 + body.length);
        frame.put((byte) 1).putInt(message.bodyLength).putInt(7).putLong(42).put(body).flip();
        List<TcpMessage> parsed = TcpMessage.parse(frame);
        assertEquals(1, parsed.size());
        assertEquals("你好 ✓ é", parsed.get(0).body);
        assertEquals(7, parsed.get(0).type);
        assertEquals(42, parsed.get(0).id);
    }
}
