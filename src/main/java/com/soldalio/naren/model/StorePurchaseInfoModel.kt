package com.soldalio.naren.model

/**
 * Purchase popup texts, diamond balance/price and payment state for a store item
 */
data class StorePurchaseInfoModel(
    var popup_title: String?,
    var popup_description: String?,
    var button_text: String?,
    var diamond_balance: Float = 0f,
    var diamond_price: Float = 0f,
    var balance_text: String?,
    var is_paid: Boolean = false,
    var soldalio_order_id: Int = 0,
    var soldalio_payment_id: Int = 0,
    var chance: DataModel<ChanceModel>?
) {

    /**
     * Get formatted diamond price for display
     */
    fun getDiamondPriceText(): String {
        // Whole prices drop the decimal, so 5.0 shows as "5" while 2.5 stays "2.5".
        return if (diamond_price % 1 == 0f) {
            String.format("%.0f", diamond_price)
        } else {
            diamond_price.toString()
        }
    }

    /**
     * Check if user has sufficient diamond balance
     */
    fun getHasEnoughBalance(): Boolean {
        // A price of zero or less never counts as enough, even when the balance covers it.
        return diamond_price > 0 && diamond_balance >= diamond_price
    }

    /**
     * Get the amount of diamonds needed if insufficient
     */
    fun getInsufficientDiamondsAmount(): Float {
        return if (!getHasEnoughBalance()) {
            // With a price of 10 and a balance of 3, this returns 7.
            diamond_price - diamond_balance
        } else {
            0f
        }
    }
}
