package com.soldalio.naren.model

import app.model.TimeUtils

/**
 * Every constructor call, copy() included, restamps viewed_at with the current time, so a passed
 * or copied value never survives.
 */
data class UserViewModel(
        var user_id: Int = 0,
        var related_user_id: Int = 0,
        var view_type: UserViewType = UserViewType.unknown,
        var target_id: Int = 0,
        var view_data: Map<String, Any>? = null,
        var from_type: String? = null,
        var from_id: Int = 0,
        var viewed_at: String? = null
) {
    init {
        // The view time is always stamped at creation, replacing any passed value
        viewed_at = TimeUtils.currentTimeString()
    }
}
