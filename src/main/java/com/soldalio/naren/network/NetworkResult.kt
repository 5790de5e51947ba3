/*
 * Sealed result type: Success carries a typed NetworkResponse and Failure a NetworkError, so a
 * when over both covers every case.
 */
package com.soldalio.naren.network

import androidx.annotation.Keep
import app.network.NetworkResponse

@Keep
sealed class NetworkResult {
    data class Success<T>(val data: NetworkResponse<T>) : NetworkResult()
    data class Failure(val error: NetworkError) : NetworkResult()
}
