/*
 * Holds a notification push as serializable public fields. The no-argument constructor leaves
 * every field at its default. The full constructor sets the style, text, extras, ids, timestamp
 * and the voice, shake and light flags; image, icon, badge, channel and display fields are left
 * for later assignment. toString prints a subset of the fields.
 */
package lib.sdk.push;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;

/** A notification push as MobPush hands it to the app (the Intent extra "msg"). */
public class PushMessage implements Serializable {
    public int type;
    public String imageUrl;
    public int offset;
    public boolean guard;
    public String image;
    public String icon;
    public int badgeType;
    public int badge;
    public String channelId;
    public String imagePath;
    public String iconPath;
    public String detail;
    public String notificationId;
    public String tag;
    public int displayType;
    public String title;
    public String content;
    /** 0 plain, 1 big text, 2 big picture, 3 inbox. */
    public int style;
    public String styleContent;
    public String[] inboxStyleContent;
    public HashMap<String, String> extras;
    public String taskId;
    public String messageId;
    public long timestamp;
    public boolean voice;
    public boolean shake;
    public boolean light;

    public PushMessage() {
    }

    @SuppressWarnings("unchecked")
    public PushMessage(int style, String title, String content, String styleContent, String[] inboxStyleContent,
                       HashMap extras, String messageId, long timestamp, boolean voice, boolean shake, boolean light) {
        this.style = style;
        this.title = title;
        this.content = content;
        this.styleContent = styleContent;
        this.inboxStyleContent = inboxStyleContent;
        // Copied into a new map with each key and each non-null value turned into a string by
        // String.valueOf; for example, key 7 with value true becomes "7" mapped to "true". Null
        // values stay null, and null extras leaves the field null.
        if (extras != null) {
            this.extras = new HashMap<>();
            for (Object key : extras.keySet()) {
                Object value = extras.get(key);
                this.extras.put(String.valueOf(key), value == null ? null : String.valueOf(value));
            }
        }
        this.messageId = messageId;
        // taskId is always set equal to messageId.
        this.taskId = messageId;
        this.timestamp = timestamp;
        this.voice = voice;
        this.shake = shake;
        this.light = light;
    }

    @Override
    public String toString() {
        // Arrays.toString prints "null" for a null inbox array rather than throwing.
        return "PushMessage{messageId=" + messageId + ", title=" + title + ", content=" + content + ", style=" + style
                + ", styleContent=" + styleContent + ", inbox=" + Arrays.toString(inboxStyleContent) + ", extras=" + extras
                + ", timestamp=" + timestamp + ", offset=" + offset + "}";
    }
}
