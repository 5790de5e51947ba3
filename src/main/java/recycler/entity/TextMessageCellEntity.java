/*
 * A text cell whose direction the caller picks. The message, body override and user pass unchanged
 * to the base cell.
 */
package recycler.entity;

import com.soldalio.naren.model.MessageModel;
import com.soldalio.naren.model.UserModel;

public class TextMessageCellEntity extends MessageCellEntity {
    public TextMessageCellEntity(boolean outgoing, MessageModel message, String bodyOverride, UserModel user) {
        super(outgoing, message, bodyOverride, user);
    }
}
