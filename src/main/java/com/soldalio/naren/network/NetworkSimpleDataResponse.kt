/*
 * Holds a reply's untyped data and meta maps plus its raw response text, each of which may be
 * null.
 */
package com.soldalio.naren.network

import androidx.annotation.Keep

@Keep
data class NetworkSimpleDataResponse(
    var data: Map<String, Any>?,
    var meta: Map<String, Any?>?,
    var responseText: String?
)
