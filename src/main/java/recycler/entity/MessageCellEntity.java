/*
 * Wraps a message model and its user for a chat list cell and adds display state for each cell.
 * Final fields fix the direction, message, optional body override and user at construction, and
 * they derive an identifier. The mutable sending, alert, danger and afterMessageId fields are
 * changed later through setters. Getters read through to the message with null checks, so a cell
 * built with a null message still answers: the body text becomes Unknown, the type becomes unknown
 * and the image URLs are null.
 */
package recycler.entity;

import com.soldalio.naren.model.MessageModel;
import com.soldalio.naren.model.MessageModelType;
import com.soldalio.naren.model.UserModel;

import java.util.UUID;

public class MessageCellEntity {

    public final boolean outgoing;

    public final String identifier;

    public final MessageModel message;

    /**
     * Optional text that replaces the message body. Null means the body is read from the message.
     */
    public final String body;

    /**
     * Set while an outgoing message is in flight. Together with the type, it drives isShowLoading.
     */
    public boolean sending;

    public final UserModel user;

    public boolean hidden;

    public boolean pinned;

    public Integer messageId;

    public MessageCellEntity(
            boolean outgoing,
            MessageModel message,
            String body,
            UserModel user) {

        this.outgoing = outgoing;
        this.message = message;
        this.body = body;
        this.user = user;

        // A positive message id identifies the cell; otherwise a random UUID is used.
        Integer messageId = message != null ? message.getSoldalio_message_id() : null;

        String thisIdentifier;
        // For example, id 42 gives the identifier "42", while null, 0 or -5 give a fresh random
        // UUID, so such cells get a different identifier each time one is built.
        if (messageId != null && messageId > 0) {
            thisIdentifier = String.valueOf(messageId);
        } else {
            thisIdentifier = UUID.randomUUID().toString();
        }
        this.identifier = thisIdentifier;
    }

    public final String getBodyText() {
        String body = this.body;
        // The fallback order is the override, then the message body, then the literal Unknown. An
        // empty override string is kept as it is.
        if (body == null) {
            MessageModel message = this.message;
            body = message != null ? message.getBody() : null;
        }
        String text = body == null ? "Unknown" : body;
        return text;
    }

    public final String getImageUrl() {
        return this.message != null ? this.message.getImage_url() : null;
    }

    public final MessageModel getMessage() {
        return this.message;
    }

    public final MessageModelType getType() {
        MessageModel message = this.message;
        MessageModelType type = message != null ? message.getType() : null;
        // A null message and a null type both map to MessageModelType.unknown, so callers can
        // switch on the result without a null check.
        return type != null ? type : MessageModelType.unknown;
    }

    public final boolean isShowLoading() {
        boolean showLoading = false;
        // Loading needs both outgoing and sending, so an incoming cell with sending set still
        // returns false.
        if (this.outgoing && this.sending) {
            // Only the message types at ordinals 1 and 2 show a loading indicator.
            int ordinal = getType().ordinal();
            if (ordinal == 1 || ordinal == 2) {
                showLoading = true;
            }
        }
        return showLoading;
    }

    public final void setSending(boolean sending) {
        this.sending = sending;
    }

    /** The id of the last shown message when this one was sent from here; it stays below that message. */
    public Integer afterMessageId;

    /** Sending failed: the cell shows its alert icon. */
    public boolean alert;

    /** The server flagged the message as dangerous: the cell shows its danger icon. */
    public Boolean danger;

    /**
     * Delegates to isShowLoading, so loading also depends on direction and type, not only on
     * setLoading.
     */
    public final boolean isLoading() {
        return isShowLoading();
    }

    public final void setLoading(boolean loading) {
        setSending(loading);
    }

    public final boolean isAlert() {
        return alert;
    }

    public final void setAlert(boolean alert) {
        this.alert = alert;
    }

    public final boolean isDanger() {
        // A value from setDanger wins, even when it is false. Until setDanger is called, the flag
        // comes from the message, and a null message counts as not dangerous.
        return danger != null ? danger : message != null && message.is_danger();
    }

    public final void setDanger(boolean danger) {
        this.danger = danger;
    }

    /**
     * Same as isAlert: the icon shows exactly when the alert flag is set.
     */
    public final boolean isShowAlertIcon() {
        return alert;
    }

    public final boolean isShowDangerIcon() {
        return isDanger();
    }

    public final String getText() {
        return getBodyText();
    }

    public final String getGiftImageUrl() {
        MessageModel message = this.message;
        // Each link of message, gift and gift data is checked, so a missing link at any level
        // gives null instead of throwing.
        return message != null && message.getGift() != null && message.getGift().getData() != null
                ? message.getGift().getData().getImage_url() : null;
    }

    public final Integer getAfterMessageId() {
        return afterMessageId;
    }

    public final void setAfterMessageId(Integer afterMessageId) {
        this.afterMessageId = afterMessageId;
    }

    @Override
    public String toString() {
        // Starts from Object's default class name and hash, then appends the identifier, sending
        // flag, message and user. The body and the alert and danger flags are left out.
        return super.toString()
                + "(identifier="
                + this.identifier
                + ", isSending="
                + this.sending
                + ", message="
                + this.message
                + ", user="
                + this.user
                + ')';
    }
}
