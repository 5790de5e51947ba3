/*
 * An incoming gift cell: outgoing is fixed to false, and the message and user go to the gift cell.
 */
package recycler.entity;

import com.soldalio.naren.model.MessageModel;
import com.soldalio.naren.model.UserModel;

public final class LeftGiftMessageCellEntity extends GiftMessageCellEntity {
    public LeftGiftMessageCellEntity(MessageModel message, UserModel user) {
        super(false, message, user);
    }
}
