/*
 * Builds an IconButtonPopupView from viewConfig inside the dialog's PopupView, wires its button to
 * run callback and then close the dialog, and finally applies popupConfig.
 */
package app.common

import android.view.View
import com.kongzue.dialogx.dialogs.CustomDialog as BasePopup
import com.soldalio.naren.ui.widget.popup.IconButtonPopupView
import com.soldalio.naren.ui.widget.popup.PopupView

class ShowChatVoicePopup constructor(
    private val viewConfig: IconButtonPopupView.ViewConfig,
    private val callback: () -> Unit,
    private val popupConfig: PopupView.ViewConfig
): Function3<BasePopup, PopupView, View, Unit> {
    override fun invoke(popup: BasePopup, popupView: PopupView, view: View): Unit {
        IconButtonPopupView(popupView.context).apply {
            setup(viewConfig)
            // The dialog is dismissed only after callback returns, so it is still open while
            // callback runs.
            didTapButtonHandler = {
                callback()
                popup.dismiss()
            }
            popupView.addContentView(this)
        }
        popupView.setup(popupConfig)
    }
}
