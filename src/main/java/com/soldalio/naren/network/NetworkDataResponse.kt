/*
 * Holds one decoded item with its metadata map and the raw response text.
 */
package com.soldalio.naren.network

import androidx.annotation.Keep

@Keep
data class NetworkDataResponse<T>(var data: T,
                                  var meta: Map<String, Any> = HashMap(),
                                  var responseText: String?)
