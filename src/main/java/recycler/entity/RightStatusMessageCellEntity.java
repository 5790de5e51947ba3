/*
 * An outgoing status cell with outgoing fixed to true. The message and body override go to the
 * parent, and the empty constructor passes null for each argument.
 */
package recycler.entity;

import com.soldalio.naren.model.MessageModel;
import com.soldalio.naren.model.UserModel;

public final class RightStatusMessageCellEntity extends StatusMessageCellEntity {
    public RightStatusMessageCellEntity(MessageModel message, String bodyOverride, UserModel user) {
        super(true, message, bodyOverride, null);
    }

    public RightStatusMessageCellEntity() {
        this(null, null, null);
    }
}
