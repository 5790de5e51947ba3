/*
 * Fills a dialog's PopupView with an IconButtonPopupView built from viewConfig, whose button runs
 * the supplied callback and then dismisses the dialog, then applies popupConfig to the PopupView.
 */
package app.common

import android.view.View
import com.kongzue.dialogx.dialogs.CustomDialog as BasePopup
import com.soldalio.naren.ui.widget.popup.IconButtonPopupView
import com.soldalio.naren.ui.widget.popup.PopupView

class ShowFlashMessagePopup constructor(
    private val viewConfig: IconButtonPopupView.ViewConfig,
    private val callback: () -> Unit,
    private val popupConfig: PopupView.ViewConfig
): Function3<BasePopup, PopupView, View, Unit> {
    override fun invoke(popup: BasePopup, popupView: PopupView, view: View): Unit {
        IconButtonPopupView(popupView.context).apply {
            setup(viewConfig)
            // callback runs first and dismiss second, so callback executes while the dialog is
            // still showing.
            didTapButtonHandler = {
                callback()
                popup.dismiss()
            }
            popupView.addContentView(this)
        }
        popupView.setup(popupConfig)
    }
}
