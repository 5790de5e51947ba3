/*
 * Holds a pass-through push as plain serializable fields. The constructor stores the unchecked
 * extras map as given and uses the message id as the task id too. offset is left at zero for
 * callers to assign.
 */
package lib.sdk.push;

import java.io.Serializable;
import java.util.HashMap;

/** A custom (pass-through) push: content and extras for the app's receiver, no notification. */
public class CustomMessage implements Serializable {
    public int offset;
    public String content;
    public HashMap<String, Object> extras;
    public String taskId;
    public String messageId;
    public long timestamp;

    @SuppressWarnings("unchecked")
    public CustomMessage(String content, HashMap extras, String messageId, long timestamp) {
        this.content = content;
        // The caller's map itself is stored, so its keys and values are whatever the caller put
        // in.
        this.extras = extras;
        this.messageId = messageId;
        this.taskId = messageId;
        this.timestamp = timestamp;
    }

    @Override
    public String toString() {
        return "CustomMessage{messageId=" + messageId + ", content=" + content + ", extras=" + extras
                + ", timestamp=" + timestamp + ", offset=" + offset + "}";
    }
}
