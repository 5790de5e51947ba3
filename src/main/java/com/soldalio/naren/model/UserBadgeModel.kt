package com.soldalio.naren.model

/** The unread counts behind the tab badges, each with the time its latest item arrived. */
data class UserBadgeModel(
    var covers_count: Int = 0,
    var covers_updated_at: String? = null,
    var scores_count: Int = 0,
    var scores_updated_at: String? = null,
    var matches_count: Int = 0,
    var matches_updated_at: String? = null,
    var chats_count: Int = 0,
    var chats_updated_at: String? = null,
    var notifications_count: Int = 0,
    var notifications_updated_at: String? = null,
)
