/*
 * Builds the content for a popup about leaving a chat. When it is called as a callback with a
 * dialog, its popup view and a view, it fills the popup with an icon-and-button view and sends
 * button taps to ChatAbandonAction.
 */
package app.common

import android.view.View
import com.soldalio.naren.ui.widget.popup.IconButtonPopupView
import com.soldalio.naren.ui.widget.popup.PopupView

/**
 * 聊天中途退出弹窗
 */
class ChatAbandonPopupAction(
    val chatAbandonConfig: IconButtonPopupView.ViewConfig,
    @JvmField val onDismiss: () -> Unit,
    val popupConfig: PopupView.ViewConfig
) : (com.kongzue.dialogx.dialogs.CustomDialog, PopupView, View) -> Unit {

    override operator fun invoke(dialog: com.kongzue.dialogx.dialogs.CustomDialog, popupView: PopupView, view: View) {
        val contentView = IconButtonPopupView(popupView.context)
        contentView.setup(chatAbandonConfig)
        contentView.didTapButtonHandler = ChatAbandonAction(this, dialog)
        popupView.addContentView(contentView)
        popupView.setup(popupConfig)
    }
}
