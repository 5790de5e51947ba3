/*
 * Builds a new-message popup's content when it is called with a dialog and its popup view. It
 * picks the flash or plain message view by useFlash, fills it from messageConfig, and sends button
 * taps to NewMessagePopupDismissAction.
 */
package app.common

import android.view.View
import com.soldalio.naren.ui.widget.popup.NewFlashMessagePopupView
import com.soldalio.naren.ui.widget.popup.NewMessagePopupView
import com.soldalio.naren.ui.widget.popup.PopupView

class NewMessagePopupAction(
    val useFlash: Boolean,
    val messageConfig: NewMessagePopupView.ViewConfig,
    @JvmField val onDismiss: () -> Unit,
    val popupConfig: PopupView.ViewConfig
): (com.kongzue.dialogx.dialogs.CustomDialog, PopupView, View) -> Unit{

    override fun invoke(dialog: com.kongzue.dialogx.dialogs.CustomDialog, popupView: PopupView, view: View) {
        // The flash view is held as a NewMessagePopupView, so both branches share the same setup
        // and tap handler.
        val contentView: NewMessagePopupView = if (useFlash) {
            NewFlashMessagePopupView(popupView.context)
        } else {
            NewMessagePopupView(popupView.context)
        }
        contentView.setup(messageConfig)
        contentView.didTapButtonHandler = NewMessagePopupDismissAction(this, dialog)
        popupView.setup(popupConfig)
        popupView.addContentView(contentView)

    }

}
