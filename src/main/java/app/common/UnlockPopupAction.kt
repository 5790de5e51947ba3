/*
 * Implements the three-argument popup function. When invoked with a dialog, its PopupView and a
 * view, it fills the PopupView with an UnlockPopupView set up from unlockConfig, hands the tap to
 * an UnlockPopupTapAction built from this instance and the dialog, and then applies popupConfig.
 * onUnlock takes a nullable CustomDialog and is a @JvmField, so Java code reads it as a public
 * field.
 */
package app.common

import android.view.View
import com.soldalio.naren.ui.widget.popup.PopupView
import com.soldalio.naren.ui.widget.popup.UnlockPopupView

class UnlockPopupAction(
    val unlockConfig: UnlockPopupView.ViewConfig,
    @JvmField val onUnlock: (com.kongzue.dialogx.dialogs.CustomDialog?) -> Unit,
    val popupConfig: PopupView.ViewConfig
) : (com.kongzue.dialogx.dialogs.CustomDialog, PopupView, View) -> Unit {

    /**
     * Builds the unlock popup; the view argument is not used.
     */
    override operator fun invoke(dialog: com.kongzue.dialogx.dialogs.CustomDialog, popupView: PopupView, view: View) {
        val contentView = UnlockPopupView(popupView.context)
        contentView.setup(unlockConfig)
        // The tap handler gets this action and the dialog; onUnlock takes a PopupView.
        contentView.didTapButtonHandler = UnlockPopupTapAction(this, dialog)
        popupView.addContentView(contentView)
        // Applied after the content view is added, in the same order as the other popup builders.
        popupView.setup(popupConfig)
    }
}
