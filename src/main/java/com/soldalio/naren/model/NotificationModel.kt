/*
 * Mutable notification record; notification_text and notified_at have no defaults and must be
 * passed, even as null, while is_read starts false.
 */
package com.soldalio.naren.model

data class NotificationModel (
        var soldalio_notification_id: Int = 0,
        var user_id: Int = 0,
        var notification_text: String?,
        var notified_at: String?,
        var is_read: Boolean = false
)
