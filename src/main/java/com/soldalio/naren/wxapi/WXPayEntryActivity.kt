/*
 * Receives WeChat Pay result intents. onCreate and onNewIntent pass each intent to the IWXAPI,
 * which calls back onResp. Only pay-type responses reach payManager, as success or as failure with
 * WeChat's code and message. Any response finishes the activity.
 */
package com.soldalio.naren.wxapi

import android.content.Intent
import android.os.Bundle
import app.common.PayManager
import app.common.PaymentMethod
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber
import javax.inject.Inject

/**
 * The activity WeChat opens with the result of a payment (its package and name are fixed by the
 * WeChat SDK). It hands the result to PayManager and closes.
 */
@AndroidEntryPoint
class WXPayEntryActivity : Hilt_WXPayEntryActivity(), IWXAPIEventHandler {

    @Inject
    lateinit var payManager: PayManager

    private lateinit var api: IWXAPI

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api = WXAPIFactory.createWXAPI(this, null)
        // An intent the SDK cannot handle closes the activity at once; otherwise it stays open
        // until onResp finishes it.
        if (!api.handleIntent(intent, this)) {
            finish()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Keeps getIntent in step with the intent just handled.
        setIntent(intent)
        // api is set in onCreate, which runs before any onNewIntent.
        api.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq?) {}

    override fun onResp(resp: BaseResp?) {
        Timber.d("WXPay onResp: type=%s, errCode=%s, errStr=%s", resp?.type, resp?.errCode, resp?.errStr)
        if (resp != null && resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                payManager.onPayingOrderSuccess(PaymentMethod.WECHAT_APP)
            } else {
                // A null errStr is sent as an empty string, so the map holds no null value.
                payManager.onPayingOrderFailed(PaymentMethod.WECHAT_APP,
                    mapOf("err_code" to resp.errCode, "err_str" to (resp.errStr ?: "")))
            }
        }
        finish()
    }
}
