/*
 * An outgoing text cell: outgoing is fixed to true, and the message and user go to the text cell.
 */
package recycler.entity;

import com.soldalio.naren.model.MessageModel;
import com.soldalio.naren.model.UserModel;

public final class RightTextMessageCellEntity extends TextMessageCellEntity {
    public RightTextMessageCellEntity(MessageModel message, String bodyOverride, UserModel user) {
        super(true, message, null, user);
    }
}
