/*
 * An incoming icon cell: outgoing is fixed to false, and the message and user go to the icon cell.
 */
package recycler.entity;

import com.soldalio.naren.model.MessageModel;
import com.soldalio.naren.model.UserModel;

public final class LeftIconMessageCellEntity extends IconMessageCellEntity {
    public LeftIconMessageCellEntity(MessageModel message, UserModel user) {
        super(false, message, user);
    }
}
