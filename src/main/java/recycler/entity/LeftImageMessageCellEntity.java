/*
 * An incoming image cell: outgoing is fixed to false, and the message and user go to the image
 * cell.
 */
package recycler.entity;

import com.soldalio.naren.model.MessageModel;
import com.soldalio.naren.model.UserModel;

public final class LeftImageMessageCellEntity extends ImageMessageCellEntity {
    public LeftImageMessageCellEntity(MessageModel message, UserModel user) {
        super(false, message, user);
    }
}
