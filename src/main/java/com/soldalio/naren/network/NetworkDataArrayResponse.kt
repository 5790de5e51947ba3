/*
 * Holds a decoded item list, its metadata map and the raw response text.
 */
package com.soldalio.naren.network

import androidx.annotation.Keep

@Keep
data class NetworkDataArrayResponse<T>(var data: List<T> = emptyList(),
                                       var meta: Map<String, Any> = HashMap(),
                                       var responseText: String?)
