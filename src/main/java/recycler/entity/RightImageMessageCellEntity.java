/*
 * An outgoing image cell: outgoing is fixed to true, and the message and user go to the image
 * cell.
 */
package recycler.entity;

import com.soldalio.naren.model.MessageModel;
import com.soldalio.naren.model.UserModel;

public final class RightImageMessageCellEntity extends ImageMessageCellEntity {
    public RightImageMessageCellEntity(MessageModel message, UserModel user) {
        super(true, message, user);
    }
}
