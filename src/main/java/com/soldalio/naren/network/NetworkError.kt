package com.soldalio.naren.network

import retrofit2.HttpException
import retrofit2.Response

/** Why an API request failed; [description] is the text shown to the user, where there is one. */
sealed class NetworkError(open val description: String?) {
    /** The server answered with an error body it explained. */
    class ResponseError(val response: NetworkErrorResponse, val responseText: String?, val rawResponse: Response<*>) :
        NetworkError(response.message)

    /** The server answered with an error body that could not be read. */
    class UnknownResponseError(val rawResponse: Response<*>, val responseText: String?) : NetworkError(null)

    /** The session is over (HTTP 529): the user is logged out. */
    class Unauthenticated(description: String?) : NetworkError(description)

    /**
     * HttpException.message() is the HTTP status message, not the error body.
     */
    class RetrofitError(val error: HttpException) : NetworkError(error.message())

    /** No network: the host could not be found. */
    class Offline(val error: Throwable, description: String?) : NetworkError(description)

    /** The request could not be sent or its answer not received. */
    class RequestError(val error: Throwable) : NetworkError(error.message)

    /**
     * Throwable.message can be null, so description may be null here.
     */
    class GenericError(val error: Throwable) : NetworkError(error.message)

    /** A failure that needs no message, such as a request ended with its screen. */
    class Unimportant(val error: Throwable, description: String?) : NetworkError(description)

    /** A failure with a plain text for the user. */
    class Plain(text: String) : NetworkError(text)

    /**
     * Prints the subclass name and description, for example Offline(null) when no description was
     * given.
     */
    override fun toString(): String = "${javaClass.simpleName}($description)"
}
