package com.soldalio.naren.model

/** A voice or video call between two users, as the API records it. */
data class UserCallModel(
    var user_call_id: Int = 0,
    var room_id: Int = 0,
    var prompt_text_dialing: String? = null,
    var prompt_text_inviting: String? = null,
)
