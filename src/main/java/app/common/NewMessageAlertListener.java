package app.common;

import com.soldalio.naren.model.UserModel;

import app.network.NetworkResponse;

/**
 * Keeps the owner's newMessageAlertShowing flag matched to whether the popup is on screen. The
 * user and response arguments are not stored.
 */
public final class NewMessageAlertListener extends d.s.a.f.e_2 {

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
    public void b(d.s.a.f.b popupView) {

        this.holder.this$0.newMessageAlertShowing = true;
    }

    /**
     * 当Popup不再屏幕上显示时的回调方法
     *
     * @param popupView 获取到该Popup
     */
    @Override
    public void a(d.s.a.f.b popupView) {
        // Plays the alert sound on dismissal only when no TRTC session is active, so it never
        // sounds over a call.
        if (!UserManager.getTrtcManagerOf(holder.this$0).isActive()) {
            UserManager.getSoundManager(holder.this$0).play();
        }
        this.holder.this$0.newMessageAlertShowing = false;
    }
}
