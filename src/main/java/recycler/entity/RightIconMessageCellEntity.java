/*
 * An outgoing icon cell: outgoing is fixed to true, and the message and user go to the icon cell.
 */
package recycler.entity;

import com.soldalio.naren.model.MessageModel;
import com.soldalio.naren.model.UserModel;

public final class RightIconMessageCellEntity extends IconMessageCellEntity {
    public RightIconMessageCellEntity(MessageModel message, UserModel user) {
        super(true, message, user);
    }
}
