/*
 * An incoming status cell with outgoing fixed to false. The message and body override go to the
 * parent, and the empty constructor passes null for each argument.
 */
package recycler.entity;

import com.soldalio.naren.model.MessageModel;
import com.soldalio.naren.model.UserModel;

public final class LeftStatusMessageCellEntity extends StatusMessageCellEntity {
    public LeftStatusMessageCellEntity(MessageModel message, String bodyOverride, UserModel user) {
        super(false, message, bodyOverride, null);
    }

    public LeftStatusMessageCellEntity() {
        this(null, null, null);
    }
}
