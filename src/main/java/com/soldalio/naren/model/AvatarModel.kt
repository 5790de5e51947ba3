/*
 * Plain data holder pairing an avatar with its image ids and URL.
 */
package com.soldalio.naren.model

/**
 * Ids default to zero; the nullable URL has no default.
 */
data class AvatarModel(
        var avatar_id: Int = 0,
        var soldalio_image_id: Int = 0,
        var avatar_image_url: String?
)
