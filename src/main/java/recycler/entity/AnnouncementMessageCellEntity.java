/*
 * An announcement cell is always incoming. The message, body override and user pass through
 * unchanged, and the empty constructor passes null for each.
 */
package recycler.entity;

import com.soldalio.naren.model.MessageModel;
import com.soldalio.naren.model.UserModel;

public class AnnouncementMessageCellEntity extends MessageCellEntity {
    public AnnouncementMessageCellEntity(MessageModel message, String bodyOverride, UserModel user) {
        super(false, message, bodyOverride, user);
    }

    public AnnouncementMessageCellEntity() {
        this(null, null, null);
    }
}
