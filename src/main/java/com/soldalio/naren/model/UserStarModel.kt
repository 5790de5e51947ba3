package com.soldalio.naren.model

/** A user the signed-in user has starred. */
data class UserStarModel(
    var user_star_id: Int = 0,
    var user_id: Int = 0,
    var related_user_id: Int = 0,
    var related_user: DataModel<UserModel>? = null,
)
