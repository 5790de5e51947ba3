package app.common

import android.view.View
import com.soldalio.naren.ui.widget.popup.PopupView
import com.soldalio.naren.ui.widget.popup.UnlockPopupView

class UnlockPopupAction(
    val unlockConfig: UnlockPopupView.ViewConfig,
    val onUnlock: (PopupView) -> Unit,
    val popupConfig: PopupView.ViewConfig
) : (d.s.a.d.a, PopupView, View) -> Unit {

    /**
     * Builds the unlock popup; the view argument is not used.
     */
    override operator fun invoke(dialog: d.s.a.d.a, popupView: PopupView, view: View) {
        val contentView = UnlockPopupView(popupView.context)
        contentView.setup(unlockConfig)
        // The tap handler gets this action and the dialog; onUnlock takes a PopupView.
        contentView.setDidTapButtonHandler(
            UnlockPopupTapAction(
                this,
                dialog
            )
        )
        popupView.addContentView(contentView)
        popupView.setup(popupConfig)
    }
}
