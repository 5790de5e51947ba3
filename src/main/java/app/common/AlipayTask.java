package app.common;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * Runs the Alipay payment of one order off the main thread (the SDK blocks until the user is done)
 * and hands the SDK's result map to PayManager, which reads it on the main thread.
 */
public final class AlipayTask implements Runnable {
    /**
     * Kept so the result can be handed over once the blocking payment returns.
     */
    public final PayManager payManager;
    public final Activity activity;
    /**
     * Passed to payV2 unchanged; this class neither parses nor checks it.
     */
    public final String orderInfo;

    public AlipayTask(PayManager payManager, Activity activity, String orderInfo) {
        this.payManager = payManager;
        this.activity = activity;
        this.orderInfo = orderInfo;
    }

    @Override
    public void run() {
        Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
        payManager.postAlipayResult(result);
    }
}
