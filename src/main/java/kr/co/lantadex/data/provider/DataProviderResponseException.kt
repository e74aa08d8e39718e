/*
 * Recorded when query reaches its end without returning a cursor.
 */
package kr.co.lantadex.data.provider

internal class DataProviderResponseException
        (message: String) : RuntimeException(message)
