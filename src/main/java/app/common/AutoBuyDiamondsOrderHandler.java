/*
 * Handles the server reply to an automatic diamond order by starting a payment in a native app.
 * invoke reads the "data" object and needs a non-empty "soldalio_order_id" and a "payment_data"
 * value. It then branches on the payType given at construction. For WECHAT_APP it builds a WeChat
 * PayReq from a JSON object and sends it through the PayManager's api. For ALIPAY_APP it gives a
 * string order to an AlipayTask on a new thread. Each branch first records the order as pending on
 * the PayManager, and any missing piece ends in the same toast.
 */
package app.common;
import app.util.trace.TraceEvent;

import android.app.Activity;
import android.text.TextUtils;

import com.soldalio.naren.network.NetworkSimpleDataResponse;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import app.network.NetworkResponse;
import app.util.JsonAccess;
import app.util.text.LogFormatter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Objects;

/**
 * A one-argument Function1 that takes a NetworkResponse and returns Unit, using the store, payment
 * method and activity captured at construction.
 */
public final class AutoBuyDiamondsOrderHandler
extends Lambda implements Function1 {
  /**
   * Source of the PayManager, read straight from its payManager field in both payment branches.
   */
  public final StoreManager storeManager;
  /**
   * Picks the branch in invoke: only WECHAT_APP and ALIPAY_APP start a payment, and any other
   * value shows the failure toast.
   */
  public final PaymentMethod payType;
  /**
   * Used only by the ALIPAY_APP branch, where it is passed to AlipayTask.
   */
  public final Activity activity;

  @Override
  public Unit invoke(Object p1) {
    long w = System.currentTimeMillis();
    // Anything other than a NetworkResponse fails this cast with ClassCastException.
    NetworkResponse networkResponse = (NetworkResponse) p1;
    long l2 = System.currentTimeMillis();
    Intrinsics.checkNotNullParameter(networkResponse, "networkResponse");
    // orNull gives null when "data" is absent, which leads to the toast in the outermost else.
    JsonAccess data = networkResponse.getResponseData().get("data").orNull();
    if (data != null) {
      String message = LogFormatter.concatStringWithValue("autoBuyDiamondsOrder: ", data);
      Object[] args = new Object[0];
      timber.log.Timber.Tree logTree = timber.log.Timber.Forest;
      logTree.v(message, args);
      JsonAccess orderIdAccess = data.get("soldalio_order_id");
      String orderInfo = null;
      // A missing id gives null and goes to the toast. An empty string passes this check but is
      // stopped by isEmpty below.
      String orderId = JsonAccess.getString(orderIdAccess);
      if (orderId != null) {
        logTree.v(LogFormatter.concatTwoStrings("vendor_order_id: ", orderId));
        if (!TextUtils.isEmpty(orderId)) {
          JsonAccess paymentDataAccess = data.get("payment_data");
          long l = System.currentTimeMillis();
          // The raw value is kept untyped so each branch can check its own type: the WeChat branch
          // needs a JSON object, the ALIPAY_APP branch a String.
          Object paymentData = JsonAccess.getAny(paymentDataAccess);
          LogFormatter.reportElapsed(l, "com.soldalio.naren.util.JsonAccess.getAny$default");
          if (paymentData != null) {
            logTree.v(LogFormatter.concatStringObject("payment_data: ", paymentData));
            PaymentMethod payType = this.payType;
            PaymentMethod wechatApp = PaymentMethod.WECHAT_APP;
            if (payType == wechatApp) {
              // A payment_data that is a string or any other non-object type is rejected here with
              // the toast.
              if (paymentData instanceof com.beust.klaxon.JsonObject) {
                StoreManager storeManager = this.storeManager;
                long accessStart = System.currentTimeMillis();
                PayManager payManager = storeManager.payManager;
                LogFormatter.reportElapsed(accessStart,
                    "com.soldalio.naren.common.StoreManager.access$getPayManager$p");
                com.beust.klaxon.JsonObject paymentJson = (com.beust.klaxon.JsonObject) paymentData;
                JsonAccess paymentAccess = new JsonAccess(paymentJson);
                // Throws NullPointerException when the store has no PayManager, before any order
                // is marked pending.
                Objects.requireNonNull(payManager);
                long traceStart = System.currentTimeMillis();
                TraceEvent trace = LogFormatter.createEventWithString("PayManager", "doStartWechatPay", "vendorOrderId", orderId);
                trace.b("paymentData", paymentAccess);
                trace.d();
                long payStart = System.currentTimeMillis();
                Intrinsics.checkNotNullParameter(orderId, "vendorOrderId");
                Intrinsics.checkNotNullParameter(paymentAccess, "paymentData");
                // The pending order is recorded before the request is built, so it is already in
                // place when sendReq runs.
                payManager.recordPendingOrder(wechatApp, orderId);
                // Each field is copied as a string from the payment_data keys appid, partnerid,
                // prepayid, noncestr, package and sign. A missing key leaves that field null.
                PayReq req = new PayReq();
                req.appId = JsonAccess.getString(paymentAccess.get("appid"));
                req.partnerId = JsonAccess.getString(paymentAccess.get("partnerid"));
                req.prepayId = JsonAccess.getString(paymentAccess.get("prepayid"));
                req.nonceStr = JsonAccess.getString(paymentAccess.get("noncestr"));
                JsonAccess timestampAccess = paymentAccess.get("timestamp");
                long longValueDefaultStart = System.currentTimeMillis();
                long longValueStart = System.currentTimeMillis();
                long longStart = System.currentTimeMillis();
                Long timestamp;
                // Any Number is narrowed with longValue, so a Double 1.7E9 becomes 1700000000. A
                // non-numeric value, or an exception while reading, gives null.
                try {
                  Object value = JsonAccess.getAny(timestampAccess);
                  if (value != null) {
                    if (value instanceof Number) {
                      timestamp = ((Number) value).longValue();
                    } else {
                      timestamp = (Long) (!(value instanceof Long) ? null : value);
                    }
                  } else {
                    timestamp = null;
                  }
                } catch (Throwable ignored) {
                  timestamp = null;
                }
                LogFormatter.reportElapsed(longStart, "com.soldalio.naren.util.JsonAccess.long");
                // A missing or unreadable timestamp becomes 0, so timeStamp is then sent as "0".
                Long timestampValue = timestamp != null ? timestamp.longValue() : 0L;
                app.util.perf.Metrics.record("com.soldalio.naren.util.JsonAccess.longValue",
                    System.currentTimeMillis() - longValueStart);
                app.util.perf.Metrics.record("com.soldalio.naren.util.JsonAccess.longValue$default",
                    System.currentTimeMillis() - longValueDefaultStart);
                // PayReq takes the timestamp as text, so 1700000000 becomes "1700000000".
                req.timeStamp = String.valueOf(timestampValue);
                req.packageValue = JsonAccess.getString(paymentAccess.get("package"));
                req.sign = JsonAccess.getString(paymentAccess.get("sign"));
                IWXAPI api = payManager.api;
                // api is set after construction. Reading it before then throws here, after the
                // order has been recorded as pending.
                if (api == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("api");
                  throw null;
                }
                api.sendReq(req);
                app.util.log.Logger.logExit("PayManager", "doStartWechatPay",
                    System.currentTimeMillis() - payStart, "void");
                app.util.perf.Metrics.record("com.soldalio.naren.common.PayManager.doStartWechatPay",
                    System.currentTimeMillis() - traceStart);
              } else {
                ToastManager.Companion.show("\u53d1\u8d77\u652f\u4ed8\u65f6\u9047\u5230\u95ee\u9898\u3002");
              }
            } else if (payType == PaymentMethod.ALIPAY_APP) {
              try {
                // Only a String is accepted as order info. Any other type leaves orderInfo null
                // and leads to the toast.
                orderInfo = (String) (!(paymentData instanceof String) ? null : paymentData);
              } catch (Throwable ignored) {}
              if (orderInfo != null) {
                StoreManager storeManager = this.storeManager;
                long accessStart = System.currentTimeMillis();
                PayManager payManager = storeManager.payManager;
                LogFormatter.reportElapsed(accessStart,
                    "com.soldalio.naren.common.StoreManager.access$getPayManager$p");
                Activity activity = this.activity;
                Objects.requireNonNull(payManager);
                long traceStart = System.currentTimeMillis();
                TraceEvent trace = LogFormatter.createEventWithActivity("PayManager", "doStartAlipay", "activity", activity);
                trace.b("vendorOrderId", orderId);
                trace.b("orderInfo", orderInfo);
                trace.d();
                long payStart = System.currentTimeMillis();
                Intrinsics.checkNotNullParameter(activity, "activity");
                Intrinsics.checkNotNullParameter(orderId, "vendorOrderId");
                Intrinsics.checkNotNullParameter(orderInfo, "orderInfo");
                payManager.recordPendingOrder(PaymentMethod.ALIPAY_APP, orderId);
                // The task runs on its own thread, and invoke returns without waiting for it to
                // finish.
                AlipayTask alipayTask = new AlipayTask(payManager, activity, orderInfo);
                new Thread(alipayTask).start();
                app.util.log.Logger.logExit("PayManager", "doStartAlipay",
                    System.currentTimeMillis() - payStart, "void");
                app.util.perf.Metrics.record("com.soldalio.naren.common.PayManager.doStartAlipay",
                    System.currentTimeMillis() - traceStart);
              } else {
                ToastManager.Companion.show("\u53d1\u8d77\u652f\u4ed8\u65f6\u9047\u5230\u95ee\u9898\u3002");
              }
            } else {
              // Reached for any payment method other than WECHAT_APP and ALIPAY_APP.
              ToastManager.Companion.show("\u53d1\u8d77\u652f\u4ed8\u65f6\u9047\u5230\u95ee\u9898\u3002");
            }
          } else {
            ToastManager.Companion.show("\u53d1\u8d77\u652f\u4ed8\u65f6\u9047\u5230\u95ee\u9898\u3002");
          }
        } else {
          ToastManager.Companion.show("\u53d1\u8d77\u652f\u4ed8\u65f6\u9047\u5230\u95ee\u9898\u3002");
        }
      } else {
        ToastManager.Companion.show("\u53d1\u8d77\u652f\u4ed8\u65f6\u9047\u5230\u95ee\u9898\u3002");
      }
    } else {
      ToastManager.Companion.show("\u53d1\u8d77\u652f\u4ed8\u65f6\u9047\u5230\u95ee\u9898\u3002");
    }
    // Both reports use the same label: l2 starts after the cast, w before it.
    LogFormatter.reportElapsed(l2, "com.soldalio.naren.common.StoreManager$autoBuyDiamondsOrder$1.invoke");
    Unit result = Unit.INSTANCE;
    LogFormatter.reportElapsed(w, "com.soldalio.naren.common.StoreManager$autoBuyDiamondsOrder$1.invoke");
    return result;
  }

  /**
   * super(1) gives the arity of one argument that Function1 expects.
   */
  public AutoBuyDiamondsOrderHandler(StoreManager storeManager, PaymentMethod paymentMethod, Activity activity) {
    super(1);
    long l = System.currentTimeMillis();
    this.storeManager = storeManager;
    this.payType = paymentMethod;
    this.activity = activity;
    LogFormatter.reportElapsed(l, "com.soldalio.naren.common.StoreManager$autoBuyDiamondsOrder$1.<init>");
  }
}
