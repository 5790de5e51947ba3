package app.common;

/** How diamonds are paid for: the WeChat app or the Alipay app. */
public enum PaymentMethod {
    /**
     * Sent to the server as "wechat_app"; StoreManager.paymentMethodName does the same for
     * anything but ALIPAY_APP.
     */
    WECHAT_APP,
    ALIPAY_APP
}
