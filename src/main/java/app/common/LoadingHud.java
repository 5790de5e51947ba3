/*
 * A thin wrapper over DialogX. Its one shared instance shows and hides the wait dialog, and shows
 * tip dialogs typed as warning, error or success.
 */
package app.common;

import com.kongzue.dialogx.dialogs.TipDialog;
import com.kongzue.dialogx.dialogs.WaitDialog;

/** The app-wide loading HUD (DialogX WaitDialog / TipDialog). */
public final class LoadingHud {
    public static final LoadingHud instance = new LoadingHud();

    public void show() {
        WaitDialog.show("");
    }

    public void showLoading() {
        // The same as show, kept as a second name.
        show();
    }

    public void dismiss() {
        WaitDialog.dismiss();
    }

    public void showMessage(String message) {
        TipDialog.show(message, WaitDialog.TYPE.WARNING);
    }

    public void showError(String message) {
        TipDialog.show(message, WaitDialog.TYPE.ERROR);
    }

    public void showSuccess(String message) {
        TipDialog.show(message, WaitDialog.TYPE.SUCCESS);
    }
}
