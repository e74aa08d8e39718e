/*
 * Contract for loading client configuration JSON, which may be null.
 */
package kr.co.lantadex.data.helper.config

import com.google.gson.JsonElement
import java.io.IOException

interface ClientConfigSource {
    @Throws(IOException::class)
    fun get(): JsonElement?
}
