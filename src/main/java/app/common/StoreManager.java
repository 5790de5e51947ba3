package app.common;

import android.app.Activity;

import com.soldalio.naren.network.NetworkSimpleDataResponse;

import app.network.Network;
import app.network.NetworkResponse;
import app.util.JsonAccess;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Buys diamonds with money: creates the order on the server and starts the WeChat or Alipay payment
 * from its payment data (AutoBuyDiamondsOrderHandler, through PayManager), then checks the order.
 */
public final class StoreManager {
    public final Network network;
    public final PayManager payManager;

    public StoreManager(Network network, PayManager payManager) {
        this.network = network;
        this.payManager = payManager;
    }

    /**
     * Static accessor used by the order handlers; it returns the same object as the payManager
     * field.
     */
    public static final PayManager access$getPayManager$p(StoreManager storeManager) {
        return storeManager.payManager;
    }

    /** Server name of a payment method. */
    static String paymentMethodName(PaymentMethod paymentMethod) {
        // Anything but ALIPAY_APP, null included, is sent as "wechat_app".
        return paymentMethod == PaymentMethod.ALIPAY_APP ? "alipay_app" : "wechat_app";
    }

    public final void autoBuyDiamondsOrder(Activity activity, String productId, PaymentMethod paymentMethod) {
        timber.log.Timber.d("autoBuyDiamondsOrder: " + productId + ", " + paymentMethod);
        // Creates the order on the server. The handler starts the payment for the same method, and
        // AutoBuyErrorHandler.instance handles every failed order.
        network.requestSimple(network.getNarenService().createOrder(productId, paymentMethodName(paymentMethod)), true,
                true, new AutoBuyDiamondsOrderHandler(this, paymentMethod, activity), AutoBuyErrorHandler.instance);
    }

    public final void autoBuyDiamondsOrder(Activity activity, Object productId, PaymentMethod paymentMethod) {
        // String.valueOf turns a number into its digits, e.g. 12 into "12", and a null id into
        // "null".
        autoBuyDiamondsOrder(activity, String.valueOf(productId), paymentMethod);
    }

    public final void checkOrderPayment(String soldalioOrderId, boolean isShowLoading,
            Function1<? super NetworkResponse<NetworkSimpleDataResponse>, Unit> onSuccess,
            Function1 onError) {
        // The order id must be a decimal int string. parseInt throws NumberFormatException on
        // anything else, e.g. "A12", before any request goes out. The one isShowLoading flag sets
        // both request flags.
        network.requestSimple(network.getNarenService().checkOrderPayment(Integer.parseInt(soldalioOrderId)), isShowLoading, isShowLoading,
                new OrderPaymentSuccessHandler(onSuccess), new OrderPaymentErrorHandler(onError));
    }

    /**
     * Asks the server whether the order is paid: a paid order refreshes the signed-in user (its
     * diamond balance); isShowLoading shows the HUD (after the payment SDK reported success).
     */
    public final void autoCheckOrderPayment(String soldalioOrderId, boolean isShowLoading) {
        Function1<NetworkResponse<NetworkSimpleDataResponse>, Unit> onSuccess = response -> {
            // A missing "data" object counts as unpaid.
            JsonAccess data = response.getResponseData().get("data").orNull();
            boolean isPaid = data != null && JsonAccess.getBoolean(data.get("is_paid"));
            timber.log.Timber.d("checkOrderPayment: " + soldalioOrderId + " is_paid: " + isPaid);
            if (isPaid) {
                // Only a paid order refreshes the user, so an unpaid answer leaves the balance as
                // shown.
                com.soldalio.naren.core.CoreApplication.getInstance().authManager.fetchUserInfo();
            }
            return Unit.INSTANCE;
        };
        // With a null onError, a failed check is reported to no caller.
        checkOrderPayment(soldalioOrderId, isShowLoading, onSuccess, null);
    }

    public final void autoCheckOrderPayment(String soldalioOrderId, Boolean isShowLoading) {
        // A null Boolean means no HUD.
        autoCheckOrderPayment(soldalioOrderId, isShowLoading != null && isShowLoading);
    }
}
