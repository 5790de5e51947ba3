/*
 * Implements the three-argument popup function, taking a non-null CustomDialog. When invoked, it
 * fills the given PopupView with an IconButtonPopupView set up from heartsConfig, hands the tap to
 * a HeartsPopupTapAction built from this instance and the dialog, and then applies popupConfig.
 * onDismiss is a @JvmField, so Java code reads it as a plain public field.
 */
package app.common

import android.view.View
import com.soldalio.naren.ui.widget.popup.IconButtonPopupView
import com.soldalio.naren.ui.widget.popup.PopupView

/**
 * Builds the hearts popup when invoked with the dialog, its PopupView and a view; the view
 * argument is not used here.
 */
class HeartsPopupAction(val heartsConfig: IconButtonPopupView.ViewConfig, @JvmField val onDismiss: () -> Unit, val popupConfig: PopupView.ViewConfig) :
    (com.kongzue.dialogx.dialogs.CustomDialog, PopupView, View) -> Unit {
    override fun invoke(dialog: com.kongzue.dialogx.dialogs.CustomDialog, popupView: PopupView, view: View) {
        val contentView = IconButtonPopupView(popupView.context)
        contentView.setup(heartsConfig)
        // The tap handler gets this action and the dialog, so it can reach onDismiss and the
        // dialog.
        contentView.didTapButtonHandler = HeartsPopupTapAction(this, dialog)
        popupView.addContentView(contentView)
        // The popup config goes on after the content is added, in the same order as the other
        // popup builders.
        popupView.setup(popupConfig)
    }
}
