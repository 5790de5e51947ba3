/*
 * An incoming text cell: outgoing is fixed to false, and the message and user go to the text cell.
 */
package recycler.entity;

import com.soldalio.naren.model.MessageModel;
import com.soldalio.naren.model.UserModel;

public final class LeftTextMessageCellEntity extends TextMessageCellEntity {
    public LeftTextMessageCellEntity(MessageModel message, String bodyOverride, UserModel user) {
        super(false, message, null, user);
    }
}
