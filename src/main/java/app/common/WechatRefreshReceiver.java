package app.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** WeChat asks apps to register again (ACTION_REFRESH_WXAPP): PayManager sets the SDK up anew. */
public final class WechatRefreshReceiver extends BroadcastReceiver {
    public final PayManager payManager;

    public WechatRefreshReceiver(PayManager payManager) {
        this.payManager = payManager;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Each broadcast registers again. No earlier registration is checked here.
        payManager.registerWechatApp(context);
    }
}
