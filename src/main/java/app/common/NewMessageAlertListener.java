package app.common;

import com.soldalio.naren.model.UserModel;

import app.network.NetworkResponse;

/**
 * Keeps the owner's newMessageAlertShowing flag matched to whether the popup is on screen. The
 * user and response arguments are not stored.
 */
public final class NewMessageAlertListener extends com.kongzue.dialogx.interfaces.DialogLifecycleCallback<com.kongzue.dialogx.dialogs.CustomDialog> {

    public final NewMessageAlertHolder holder;
    public NewMessageAlertListener(UserModel user, NewMessageAlertHolder holder, NetworkResponse resp) {
        this.holder = holder;
    }

    /**
     * 当Popup在屏幕上显示时的回调方法
     *
     * @param popupView 获取到该Popup
     */
    @Override
    public void onShow(com.kongzue.dialogx.dialogs.CustomDialog popupView) {

        this.holder.userManager.isNewMessageAlertShowing = true;
    }

    /**
     * 当Popup不再屏幕上显示时的回调方法
     *
     * @param popupView 获取到该Popup
     */
    @Override
    public void onDismiss(com.kongzue.dialogx.dialogs.CustomDialog popupView) {
        // Stops the looping alert sound on dismissal unless a call is active, whose ringtone must
        // keep playing.
        if (!UserManager.getTrtcManagerOf(holder.userManager).isActive()) {
            UserManager.getSoundManager(holder.userManager).stopAll();
        }
        this.holder.userManager.isNewMessageAlertShowing = false;
    }
}
