/*
 * Holds one board record as a mutable data class, with equals, hashCode and copy covering all
 * eleven properties.
 */
package com.soldalio.naren.model

/**
 * The four Int fields default to 0, but each String field has no default and must be passed, even
 * as null.
 */
data class BoardModel(
        var user_id: Int = 0,
        var type_id: Int = 0,
        var status: Int = 0,
        var title: String?,
        var type_text: String?,
        var soldalio_board_id: Int = 0,
        var purpose_text: String?,
        var purpose: String?,
        var body_text: String?,
        var created_at: String?,
        var updated_at: String?
)
