/*
 * Recorded when a request URI has no path or an unrecognized first segment.
 */
package kr.co.lantadex.data.provider

internal class DataProviderQueryException
        (message: String) : RuntimeException(message)
