/*
 * Holds the state of a chance offer: counts, diamond price and balance, popup, button and
 * next-step fields, plus an optional raw JSON object. Computed getters derive price text and
 * balance sufficiency, and each one reports its own duration to Metrics;
 * insufficientDiamondsAmount builds on hasEnoughBalance.
 */
package com.soldalio.naren.model

import app.util.JsonAccess
import app.util.perf.Metrics
import app.util.log.Logger

/**
 * 机会相关模型
 */
data class ChanceModel(
        var has_chance: Boolean = false,
        var is_used_chance: Boolean = false,
        var is_button_static: Boolean = false, // 是否为静态按钮
        var chance_id: Int = 0,
        var chances_left: Int = 0,
        var used_chance_count: Int = 0,
        var chance_type: String?,
        var chance_text: String?,
        var diamond_price: Float = 0f,
        var diamond_balance: Float = 0f,
        var popup_type: String?,
        var popup_title: String?,
        var popup_subtitle: String?,
        var popup_description: String?,
        var popup_target_id: String?,
        var button_text: String?,
        var button_action: String?,
        var button_info: String?,
        var warning_title: String?,
        var next_action: String?,
        var next_target_id: Int = 0,
        var next_screen: String?,
        var chanceOriginJson: JsonAccess?,
        var alert_actions: List<Map<String, Any>>?
) {
    /**
     * Reads from chanceOriginJson rather than the typed alert_actions field, so the two can
     * differ; it is null whenever chanceOriginJson is null.
     */
    val alertActions: List<JsonAccess>?
        /**
         * 从原始 JSON 中读取 alert_actions 列表
         */
        get() {
            val metricsStartMs = System.currentTimeMillis()
            Logger.logEnter("ChanceModel", "⇢ getAlertActions" + "[" + "]", "109")
            val callStartMs = System.currentTimeMillis()
            // The check and the !! are separate reads because Kotlin cannot smart-cast a mutable
            // var property.
            val value = if (chanceOriginJson != null) chanceOriginJson!!.getList("alert_actions") else null
            // Logs the elapsed time together with the returned list, or null.
            Logger.logExit("ChanceModel", "getAlertActions", System.currentTimeMillis() - callStartMs, value)
            Metrics.record("com.soldalio.naren.model.ChanceModel.getAlertActions", System.currentTimeMillis() - metricsStartMs)
            return value
        }
    /**
     * 钻石价格文本 (整数时不显示小数)
     */
    val diamond_price_text: String
        get() {
            val metricsStartMs = System.currentTimeMillis()
            // A whole value such as 12f gives "12", while 2.5f fails the remainder test and gives
            // "2.5".
            val value = if ((this.diamond_price % 1) == 0f) String.format("%.0f", this.diamond_price) else diamond_price.toString()
            Metrics.record("com.soldalio.naren.model.ChanceModel.getDiamond_price_text", System.currentTimeMillis() - metricsStartMs)
            return value
        }
    /**
     * 钻石数量是否充足
     */
    val hasEnoughBalance: Boolean
        get() {
            val metricsStartMs = System.currentTimeMillis()
            // An equal balance counts as enough, so a price of 10 with a balance of 10 is true.
            val value = diamond_balance >= diamond_price
            Metrics.record("com.soldalio.naren.model.ChanceModel.getHasEnoughBalance", System.currentTimeMillis() - metricsStartMs)
            return value
        }
    /**
     * 不足的钻石数量
     */
    val insufficientDiamondsAmount: Float
        get() {
            val metricsStartMs = System.currentTimeMillis()
            // The result is never negative: a price of 10 with a balance of 3 gives 7, and any
            // sufficient balance gives 0.
            val value = if (hasEnoughBalance) 0f else diamond_price - diamond_balance
            Metrics.record("com.soldalio.naren.model.ChanceModel.getInsufficientDiamondsAmount", System.currentTimeMillis() - metricsStartMs)
            return value
        }
    init {
        // Both timestamps are taken together, so the recorded construction time is close to zero.
        var metricsStartMs = System.currentTimeMillis()
        Metrics.record("com.soldalio.naren.model.ChanceModel.<init>", System.currentTimeMillis() - metricsStartMs)
    }
}
