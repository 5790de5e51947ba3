/*
 * An outgoing gift cell: outgoing is fixed to true, and the message and user go to the gift cell.
 */
package recycler.entity;

import com.soldalio.naren.model.MessageModel;
import com.soldalio.naren.model.UserModel;

public final class RightGiftMessageCellEntity extends GiftMessageCellEntity {
    public RightGiftMessageCellEntity(MessageModel message, UserModel user) {
        super(true, message, user);
    }
}
