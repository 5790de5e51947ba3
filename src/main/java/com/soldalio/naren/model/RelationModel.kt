package com.soldalio.naren.model

import com.squareup.moshi.Json

/**
 * Every nullable String and DataModel field has no default, so a constructor call must pass each
 * one, even as null. Only the three nested fields carry @Json, each named the same as its property.
 * Because this is a data class, equals and copy cover all the mutable fields.
 */
data class RelationModel(
        var relation_id: Int = 0,
        var user_id: Int = 0,
        var type: RelationType = RelationType.None,
        var related_user_id: Int = 0,
        var match_id: Int = 0,
        var is_pending_action: Boolean = false,
        var is_show_flash_message_notice: Boolean = false,

        var action_text: String?,
        var extra_short_text: String?,
        var unread_count: Int = 0,

        var is_reporting: Boolean = false,
        var interaction_progress: Float = 0f,
        var interaction_progress_text: String?,
        var intimacy_progress: Float = 0f,
        var intimacy_progress_text: String?,
        var used_diamonds: Float = 0f,
        var gift_diamonds: Float = 0f,


        var is_couple: Boolean = false,
        var couple_description_text: String?,

        var voice_call_price: String?,
        var video_call_price: String?,

        var is_show_extra_info: Boolean = false,
        var remarks: String?,

        @Json(name = "user")
        var user: DataModel<UserModel>?,
        @Json(name = "related_user")
        var related_user: DataModel<UserModel>?,
        @Json(name = "thread")
        var thread: DataModel<MessageThreadModel>?
)
