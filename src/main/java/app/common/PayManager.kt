/*
 * Tracks one in-flight order payment and turns payment SDK results into toasts, analytics events
 * and server order checks. A caller records the order with onPayingOrderStart or
 * recordPendingOrder before it launches a payment. Alipay results arrive through postAlipayResult
 * and go to a main-looper Handler, which calls handleAlipayPaymentResult. That method then calls
 * onPayingOrderSuccess or onPayingOrderFailed, which share pendingPaymentMethod and
 * pendingOrderId: they act only while both are set and clear both afterwards. initWechatSdk
 * creates and registers the WeChat API and a receiver that can register it again.
 */
package app.common

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import app.common.ToastManager as ToastHelper
import app.extension.runAfter
import app.network.Network
import app.util.trace.TraceEvent
import com.soldalio.naren.core.CoreApplication
import com.soldalio.naren.model.AppEventCategory
import com.soldalio.naren.model.AppEventType
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * One instance holds the pending-order state; application supplies the storeManager and
 * appEventTracker that the success and failure paths use.
 */
class PayManager(
    network: Network,
    private val application: CoreApplication
) {
    /**
     * Values for Message.what that handleMessage dispatches on; postAlipayResult sends sdkPayFlag.
     */
    private val sdkPayFlag: Int = 1
    private val sdkAuthFlag: Int = 2

    /**
     * Bound to the main looper, so handleMessage runs on the main thread whatever thread posted
     * the message.
     */
    @SuppressLint("HandlerLeak")
    private val handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message): Unit {
            when (msg.what) {
                sdkPayFlag -> {
                    handleAlipayPaymentResult(msg)
                }
                sdkAuthFlag -> {
                    // Success needs resultStatus "9000" and resultCode "200" together; any other
                    // pair, including null values, which TextUtils.equals treats as unequal to
                    // these strings, takes the second toast.
                    val authResult = AuthResult(msg.obj as Map<String?, String?>, true)
                    val resultStatus: String = authResult.resultStatus
                    when {
                        TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.resultCode, "200") -> {
                            ToastHelper.show("授权成功 authCode: ${authResult.authCode}")
                        }
                        else -> {
                            ToastHelper.show("授权失败 authCode: ${authResult.authCode}")
                        }
                    }
                }
            }
        }
    }
    /**
     * Set together by onPayingOrderStart and cleared together once a success or failure is
     * handled; both must be non-null for those handlers to do anything beyond tracing.
     */
    private var pendingPaymentMethod: PaymentMethod? = null
    private var pendingOrderId: String? = null
    /**
     * Null until initWechatSdk runs, and registerWechatApp does nothing while it is null.
     */
    @JvmField var api: IWXAPI? = null

    /**
     * Each call creates and stores a new API, registers APP_ID, and registers a new receiver for
     * the WeChat refresh action; RECEIVER_EXPORTED lets broadcasts from other apps reach it.
     */
    fun initWechatSdk(context: Context) {
        WXAPIFactory.createWXAPI(context, APP_ID, false).apply {
            api = this
            registerApp(APP_ID)
        }
        androidx.core.content.ContextCompat.registerReceiver(context,
            WechatRefreshReceiver(this),
            android.content.IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"),
            androidx.core.content.ContextCompat.RECEIVER_EXPORTED
        )
    }

    private fun handleAlipayPaymentResult(msg: Message) {
        TraceEvent("PayManager", "handleAlipayPaymentResult").apply {
            addArgument("msg", msg)
        }.log()
        // as? yields null instead of throwing when obj is not a Map.
        val payResult = PayResult(msg.obj as? Map<String?, String?>)
        val resultInfo: String = payResult.result
        val resultStatus: String = payResult.resultStatus
        timber.log.Timber.v("resultStatus: $resultStatus, resultInfo: $resultInfo")
        // eventData is only sent on the failure path. For example, status "6001" sets is_cancelled
        // to true, while any other non-"9000" status such as "4000" leaves it false; both cases
        // call onPayingOrderFailed.
        val eventData = mapOf<String, Any>(
            "result_status" to resultStatus,
            "result_info" to resultInfo
        ).toMutableMap()
        eventData["is_cancelled"] = false
        // Only "9000" counts as success, and the method reported from this path is always
        // ALIPAY_APP.
        if ("9000" == resultStatus) {
            ToastHelper.show("支付成功")
            onPayingOrderSuccess(PaymentMethod.ALIPAY_APP)
        } else {
            if ("6001" == resultStatus) {
                ToastHelper.show("支付取消")
                eventData["is_cancelled"] = true
            } else {
                ToastHelper.show("支付失败 $resultStatus")
            }
            onPayingOrderFailed(PaymentMethod.ALIPAY_APP, eventData)
        }
    }

    /**
     * Public, so other payment flows can report failure. It asks storeManager to check the pending
     * order with false and logs paying_order_failure. That event merges eventData with the passed
     * method, the pending method and the order id.
     */
    fun onPayingOrderFailed(paymentMethodType: PaymentMethod, eventData: Map<String, Any>) {
        TraceEvent("PayManager", "onPayingOrderFailed").apply {
            addArgument("paymentMethodType", paymentMethodType)
            addArgument("eventData", eventData)
        }.log()
        pendingPaymentMethod?.also { payingPaymentMethodType ->
            pendingOrderId?.also { soldalioOrderId ->
                timber.log.Timber.v("onPayingOrderFailed-> paymentMethodType: $payingPaymentMethodType, soldalioOrderId: $soldalioOrderId")
                application.storeManager.autoCheckOrderPayment(soldalioOrderId, false)
                application.appEventTracker.logEvent(
                    "paying_order_failure",
                    application.appEventTracker.mergeEventData(
                        eventData,
                        mapOf(
                            "payment_method_type" to paymentMethodType,
                            "paying_payment_method_type" to payingPaymentMethodType,
                            "paying_soldalio_order_id" to soldalioOrderId
                        )),
                    AppEventCategory.pay,
                    AppEventType.app
                )
                // Clearing both turns a repeated success or failure callback for the same order
                // into a no-op.
                pendingPaymentMethod = null
                pendingOrderId = null
            }
        }
    }

    /**
     * Overwrites any order still pending without reporting it, so later results apply to the most
     * recently started order; the initiate event logs the same method under both method keys.
     */
    fun onPayingOrderStart(paymentMethodType: PaymentMethod, soldalioOrderId: String) {
        TraceEvent("PayManager", "onPayingOrderStart").apply {
            addArgument("paymentMethodType", paymentMethodType)
            addArgument("soldalioOrderId", soldalioOrderId)
        }.log()
        timber.log.Timber.v("onPayingOrderStart-> paymentMethodType: $paymentMethodType, soldalioOrderId: $soldalioOrderId")
        pendingPaymentMethod = paymentMethodType
        pendingOrderId = soldalioOrderId
        application.appEventTracker.logEvent(
            "paying_order_initiate",
            mapOf(
                "payment_method_type" to paymentMethodType,
                "paying_payment_method_type" to paymentMethodType,
                "paying_soldalio_order_id" to soldalioOrderId
            ),
            AppEventCategory.pay,
            AppEventType.app
        )
    }

    /**
     * Works from the pending order, not the argument; if nothing is pending, no toast, server
     * check or event happens.
     */
    fun onPayingOrderSuccess(paymentMethodType: PaymentMethod) {
        TraceEvent("PayManager", "onPayingOrderSuccess").apply {
            addArgument("paymentMethodType", paymentMethodType)
        }.log()
        pendingPaymentMethod?.also { payingPaymentMethodType ->
            pendingOrderId?.also { soldalioOrderId ->
                timber.log.Timber.v("onPayingOrderSuccess-> paymentMethodType: $payingPaymentMethodType, soldalioOrderId: $soldalioOrderId")
                ToastHelper.show("支付成功")
                // Re-check the order on the server shortly after the SDK reports success
                runAfter(0.4) { application.storeManager.autoCheckOrderPayment(soldalioOrderId, true) }
                // The success event is logged at once, before the delayed order check runs.
                application.appEventTracker.logEvent(
                    "paying_order_success",
                    mapOf(
                        "payment_method_type" to paymentMethodType,
                        "paying_payment_method_type" to payingPaymentMethodType,
                        "paying_soldalio_order_id" to soldalioOrderId
                    ),
                    AppEventCategory.pay,
                    AppEventType.app
                )
                pendingPaymentMethod = null
                pendingOrderId = null
            }
        }
    }

    /** Registers the app with WeChat again (WechatRefreshReceiver). */
    fun registerWechatApp(context: Context) {
        api?.registerApp(APP_ID)
    }

    /** The order the payment SDK is now paying (onPayingOrderStart). */
    fun recordPendingOrder(paymentMethodType: PaymentMethod, soldalioOrderId: String) =
        onPayingOrderStart(paymentMethodType, soldalioOrderId)

    /** AlipayTask hands the SDK's result map over; it is read on the main thread. */
    fun postAlipayResult(result: Map<String, String>?) {
        // Message.obtain takes a Message from Android's pool; the map travels as obj, and
        // sdkPayFlag routes it to handleAlipayPaymentResult on the main thread.
        handler.sendMessage(Message.obtain(handler, sdkPayFlag, result))
    }

    private companion object {
        const val UNSET_FLAG: Int = 0

        /**
         * Used both to create the IWXAPI and to register the app with it, including
         * re-registration from registerWechatApp.
         */
        const val APP_ID: String = "YOUR_WECHAT_APP_ID"
    }
}
