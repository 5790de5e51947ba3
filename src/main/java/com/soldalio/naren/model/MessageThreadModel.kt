/*
 * Mutable record of one message thread's ids; last_message_at has no default, so every constructor
 * call must pass it, even as null.
 */
package com.soldalio.naren.model

data class MessageThreadModel (
        var soldalio_message_thread_id: Int = 0,
        var user_id: Int = 0,
        var last_message_at: String?,
        var first_message_id: Int = 0,
        var last_message_id: Int = 0
)
