package com.soldalio.naren.model

import com.squareup.moshi.Json

/** A gift that can be sent in a chat, priced in diamonds. */
data class GiftModel(
    var gift_id: Int = 0,
    @Json(name = "name") var giftName: String? = null,
    var image_url: String? = null,
    var diamond_price_text: String? = null,
    var gift_message_text: String? = null,
    var is_guarding: Boolean = false,
    var is_available: Boolean = true,
    var unavailable_title: String? = null,
    var unavailable_description: String? = null,
) {
    /**
     * Reads is_guarding, which stays false when the JSON leaves it out.
     */
    fun isGuardingGift(): Boolean = is_guarding
}
