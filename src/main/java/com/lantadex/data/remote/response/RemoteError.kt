/*
 * Pairs a required code string with an optional message, the same two inputs that
 * ErrorHandler.handle takes.
 */
package com.lantadex.data.remote.response

data class RemoteError(
    val code: String,
    val message: String?
)
