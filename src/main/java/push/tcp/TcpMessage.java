/*
 * Models one frame of the push protocol with 17 header bytes: a 0x01 marker, a 4-byte body length,
 * a 4-byte type and an 8-byte id, followed by a UTF-8 body. The first constructor builds outgoing
 * messages with id 0, which MessageSender fills in. parse decodes incoming frames from a buffer,
 * and the buffer's final position tells TcpSession how many bytes it consumed.
 */
package push.tcp;

import java.io.Serializable;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * 消息格式
 * 格式：
 *      消息头0x01(1Byte) + 消息体长度(4Byte) + 消息类型(4Byte) + 消息ID(8Byte) + 消息体
 */
public class TcpMessage implements Serializable {

    public final int type;
    public final int bodyLength;
    public long id;
    public String body;

    public TcpMessage(int type, String body) {
        this.bodyLength = null != body ? body.getBytes(java.nio.charset.StandardCharsets.UTF_8).length : 0;
        this.type = type;
        this.id = 0;
        this.body = body;
    }

    public TcpMessage(int bodyLength, int type, long id, String body) {
        this.bodyLength = bodyLength;
        this.type = type;
        this.id = id;
        this.body = null;
    }

    /**
     * 从二进制数据解析多条消息
     * 一次读取的数据中可能会存在多条消息，甚至存在残缺消息，需要循环解析
     * @param data 消息数据
     * @return 解析成功的消息
     */
    public static List<TcpMessage> parse(ByteBuffer data) {
        List<TcpMessage> messages = new ArrayList<>();
        while (true) {
            // Fewer than 17 bytes cannot hold a header, so parsing stops without consuming them.
            if (data.remaining() < 17) {
                break;
            }

            TcpMessage message = null;
            if (data.get() == (byte) 0x01) {
                int bodyLength = data.getInt();
                // A negative or oversized length throws instead of returning; TcpSession's reader
                // treats this as a read error and closes the session.
                if (bodyLength < 0 || bodyLength > Integer.MAX_VALUE - 17) {
                    throw new IllegalArgumentException("tcp msg body length " + bodyLength);
                }
                int msgType = data.getInt();
                // Types above 9999 leave message null, and the loop stops after the marker, length
                // and type have been consumed.
                if (msgType <= 9999) {
                    long id = data.getLong();
                    message = new TcpMessage(bodyLength, msgType, id, null);
                }
            }
            if (null != message) {
                if (message.bodyLength > 0) {
                    if (message.bodyLength <= data.remaining()) {
                        byte[] bodyBytes = new byte[message.bodyLength];
                        data.get(bodyBytes);
                        // Decoded as UTF-8, as MessageSender encodes it.
                        message.body = new String(bodyBytes, java.nio.charset.StandardCharsets.UTF_8);
                    } else {
                        // An incomplete body ends parsing with all 17 header bytes consumed, for
                        // example bodyLength 30 with only 20 bytes left.
                        message = null;
                    }
                }
            }
            if (null == message) {
                break;
            }
            messages.add(message);
        }
        return messages;
    }
}
