/*
 * An image cell whose direction the caller picks. It has no body override, so its text comes from
 * the message.
 */
package recycler.entity;

import com.soldalio.naren.model.MessageModel;
import com.soldalio.naren.model.UserModel;

public class ImageMessageCellEntity extends MessageCellEntity {
    public ImageMessageCellEntity(boolean outgoing, MessageModel message, UserModel user) {
        super(outgoing, message, null, user);
    }
}
