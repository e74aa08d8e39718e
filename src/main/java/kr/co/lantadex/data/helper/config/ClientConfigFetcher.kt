/*
 * Synchronously loads client configuration and returns only the client_config member of the
 * response data.
 */
package kr.co.lantadex.data.helper.config

import com.google.gson.JsonElement
import kr.co.lantadex.data.retrofit.ResponseException
import kr.co.lantadex.data.retrofit.service.config.ClientConfigService
import java.io.IOException

internal class ClientConfigFetcher(
    private val api: ClientConfigService
) : ClientConfigSource {
    @Throws(IOException::class)
    override fun get(): JsonElement? {
        // A null body throws IllegalStateException, and an unsuccessful response throws
        // ResponseException.
        val response = api.get().execute().body() ?: throw IllegalStateException("response is null")
        return when {
            // This is null when data or its client_config member is absent.
            response.isSuccess -> response.data?.asJsonObject?.get("client_config")
            else -> throw ResponseException(response)
        }
    }
}
