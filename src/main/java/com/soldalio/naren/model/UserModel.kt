package com.soldalio.naren.model

/** A user as the API sends it: the signed-in user, and the other people the app shows. */
data class UserModel(
    var user_id: Int = 0,
    var name: String? = null,
    var avatar_image_url: String? = null,
    var avatar_frame_image_url: String? = null,
    var avatar_frame_large_image_url: String? = null,
    var gender: String? = null,
    var age: Int = 0,
    var birthday: String? = null,
    var city: String? = null,
    var industry_text: String? = null,
    var use_purpose_text: String? = null,
    var cover_preview_url: String? = null,
    var life_cover_preview_url: String? = null,
    var pending_cover_image_url: String? = null,
    var contact_wechat: String? = null,
    var contact_qq: String? = null,
    var contact_phone_notice_text: String? = null,
    var contact_wechat_notice_text: String? = null,
    var contact_qq_notice_text: String? = null,
    var last_active_text: String? = null,
    var has_star: Boolean = false,
    var user_star_id: Int = 0,
    var related_relation_id: Int = 0,
    var is_allow_chat: Boolean = false,
    var is_allow_super_match: Boolean = false,
    var is_quick_flash_message: Boolean = false,
    var is_full_info: Boolean = false,
    var is_show_member_entrance: Boolean = false,
    var member_entrance_title: String? = null,
) {
    /**
     * Exact, case-sensitive match: null or any other spelling gives false.
     */
    val isFemale: Boolean
        get() = gender == "female"

    val lastActiveText: String?
        get() = last_active_text

    /** The labels under a user's name: age, city and industry; with extra info, the use purpose too. */
    fun getUserTagList(isShowExtraInfo: Boolean = false): List<String> {
        // An age of 0 or less is left out, a null city or industry is dropped, and empty strings
        // stay. Example: age 25 with a city and no industry gives two tags, the first "25岁".
        val tags = listOfNotNull(if (age > 0) "${age}岁" else null, city, industry_text).toMutableList()
        if (isShowExtraInfo) {
            // The use purpose always comes last, and only when it is not null.
            use_purpose_text?.let { tags.add(it) }
        }
        return tags
    }
}
