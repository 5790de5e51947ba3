/*
 * Holds an error reply's status code, message and an errors payload of any shape.
 */
package com.soldalio.naren.network

import androidx.annotation.Keep

@Keep
data class NetworkErrorResponse(
    val status_code: Int = 0,
    val message: String = "",
    val errors: Any?
)
