/*
 * Wraps a failure raised while the provider sets up, keeping the original as its cause.
 */
package kr.co.lantadex.data.provider

internal class DataProviderCreationException
        (exception: Exception) : RuntimeException(exception)
