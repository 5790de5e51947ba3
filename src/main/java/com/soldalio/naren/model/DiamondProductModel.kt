/*
 * Mutable data holder whose nullable strings have no defaults and must be passed, while numbers
 * default to zero and the flag to false.
 */
package com.soldalio.naren.model

data class DiamondProductModel(
    var product_id: String?,
    var price_text: String?,
    var gift_diamonds: Int = 0,
    var gift_text: String?,
    var price: Int = 0,
    var identifier: String?,
    var is_highlight: Boolean = false,
    var diamonds: Int = 0
)
