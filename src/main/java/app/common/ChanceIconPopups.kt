/*
 * Turns a view config, a callback and a popup config into a three-argument function that fills a
 * dialog's PopupView when it is invoked. ChanceIconButtonPopup does this with an
 * IconButtonPopupView. The three subclasses add nothing to it, so they differ only in their type.
 * ShowUnlockFlashMessagePopup repeats the same steps with an UnlockPopupView. Each invoke builds a
 * new content view, wires its button to run the callback and then dismiss the dialog, adds the
 * view to the PopupView, and only then applies the popup config.
 */
package app.common

import android.view.View
import com.kongzue.dialogx.dialogs.CustomDialog
import com.soldalio.naren.ui.widget.popup.IconButtonPopupView
import com.soldalio.naren.ui.widget.popup.PopupView
import com.soldalio.naren.ui.widget.popup.UnlockPopupView

/*
 * Builders of the chance popups ChanceManager shows (like ShowChatVoicePopup/ShowChatVideoPopup):
 * an icon-and-button card whose button runs the callback and closes the popup.
 */

open class ChanceIconButtonPopup(
    private val viewConfig: IconButtonPopupView.ViewConfig,
    private val callback: () -> Unit,
    private val popupConfig: PopupView.ViewConfig
) : Function3<CustomDialog, PopupView, View, Unit> {
    /**
     * The third argument is ignored. Every call builds a fresh IconButtonPopupView from the same
     * viewConfig, so the instance holds no view state between calls.
     */
    override fun invoke(popup: CustomDialog, popupView: PopupView, view: View) {
        IconButtonPopupView(popupView.context).apply {
            setup(viewConfig)
            // The callback runs before dismiss, so work it starts begins while the dialog is still
            // open. If callback throws, dismiss is never reached.
            didTapButtonHandler = {
                callback()
                popup.dismiss()
            }
            popupView.addContentView(this)
        }
        // The popup config is applied after the content view is added, the same order the builders
        // in PopupManager use.
        popupView.setup(popupConfig)
    }
}

/** The photo chance popup. */
class ShowChatPhotoPopup(viewConfig: IconButtonPopupView.ViewConfig, callback: () -> Unit, popupConfig: PopupView.ViewConfig) :
    ChanceIconButtonPopup(viewConfig, callback, popupConfig)

/** The gift chance popup. */
class ShowChatGiftPopup(viewConfig: IconButtonPopupView.ViewConfig, callback: () -> Unit, popupConfig: PopupView.ViewConfig) :
    ChanceIconButtonPopup(viewConfig, callback, popupConfig)

/** The guarding-gift chance popup. */
class ShowChatGuardingPopup(viewConfig: IconButtonPopupView.ViewConfig, callback: () -> Unit, popupConfig: PopupView.ViewConfig) :
    ChanceIconButtonPopup(viewConfig, callback, popupConfig)

/** The unlock popup of a flash message (price and unlock button); the button runs the callback. */
class ShowUnlockFlashMessagePopup(
    private val viewConfig: UnlockPopupView.ViewConfig,
    private val callback: () -> Unit,
    private val popupConfig: PopupView.ViewConfig
) : Function3<CustomDialog, PopupView, View, Unit> {
    /**
     * The same steps as ChanceIconButtonPopup.invoke, but the content is an UnlockPopupView set up
     * from its own ViewConfig type.
     */
    override fun invoke(popup: CustomDialog, popupView: PopupView, view: View) {
        UnlockPopupView(popupView.context).apply {
            setup(viewConfig)
            didTapButtonHandler = {
                callback()
                popup.dismiss()
            }
            popupView.addContentView(this)
        }
        popupView.setup(popupConfig)
    }
}
