/*
 * A no-argument callback that closes a custom dialog and then runs the callback held by its config
 * object. Either step is skipped when its target is null, so the callback can be invoked with no
 * dialog attached or with no callback set.
 */
package app.common;

import app.util.text.LogFormatter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import com.kongzue.dialogx.dialogs.CustomDialog;

public final class ChatVideoPopupAction extends Lambda<Unit> implements Function0<Unit> {
    public final ShowChatVideoPopup config;
    public final CustomDialog popup;

    @Override
    public Unit invoke() {
        long startReport1 = System.currentTimeMillis();
        long startReport = System.currentTimeMillis();
        CustomDialog popup = this.popup;
        if (popup != null) {
            popup.dismiss();
        }

        // The callback is read from the config when invoke runs, not at construction, so a
        // callback assigned to the config after this object was built is still the one that runs.
        Function0 callback = this.config.callback;
        if (callback != null) {
            callback.invoke();
        }

        LogFormatter.reportElapsed(startReport, "com.soldalio.naren.common.PopupManager$showChatVideoPopup$1$1.invoke");
        Unit result = Unit.INSTANCE;
        LogFormatter.reportElapsed(startReport1, "com.soldalio.naren.common.PopupManager$showChatVideoPopup$1$1.invoke");
        return result;
    }

    public ChatVideoPopupAction(ShowChatVideoPopup config, CustomDialog popup) {
        super(0);
        long startReport = System.currentTimeMillis();
        this.config = config;
        this.popup = popup;
        LogFormatter.reportElapsed(startReport, "com.soldalio.naren.common.PopupManager$showChatVideoPopup$1$1.<init>");
    }
}
