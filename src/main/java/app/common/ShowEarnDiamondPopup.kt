/*
 * Fills a dialog's PopupView with an UnlockPopupView configured from viewConfig, whose button only
 * dismisses the dialog, then applies popupConfig to the PopupView.
 */
package app.common

import android.view.View
import com.kongzue.dialogx.dialogs.CustomDialog as BasePopup
import com.soldalio.naren.ui.widget.popup.PopupView
import com.soldalio.naren.ui.widget.popup.UnlockPopupView

class ShowEarnDiamondPopup constructor(
    private val viewConfig: UnlockPopupView.ViewConfig,
    private val popupConfig: PopupView.ViewConfig
) : Function3<BasePopup, PopupView, View, Unit> {
    override fun invoke(popup: BasePopup, popupView: PopupView, view: View): Unit {
        UnlockPopupView(popupView.context).apply {
            setup(viewConfig)
            // No caller callback is taken here; tapping the button just closes the dialog.
            didTapButtonHandler = {
                popup.dismiss()
            }
            popupView.addContentView(this)
        }
        popupView.setup(popupConfig)
    }
}
