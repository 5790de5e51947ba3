/*
 * Mutable data class holding a cover's ids, optional image URLs, unlock flags, unread count and
 * user score statistics.
 */
package com.soldalio.naren.model

/**
 * The two URL fields have no default, so callers must pass them, even as null.
 */
data class CoverModel(var cover_id: Int = 0,
                      var user_id: Int = 0,
                      var image_url: String?,
                      var card_image_url: String?,
                      var is_unlocked: Boolean = false,
                      var is_unlocked_scores: Boolean = false,
                      var unread_count: Int = 0,
                      var user_scores_count: Int = 0,
                      var user_max_grade: Int = 0,
                      var user_min_grade: Int = 0,
                      var user_average_grade: Float = 0.0f){
}
