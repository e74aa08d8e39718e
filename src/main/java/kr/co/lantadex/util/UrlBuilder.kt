/*
 * Adds URL-encoded query parameters to an existing URL. The base URL is parsed once and its
 * encoded query kept. build() joins that query with the collected pairs and reassembles the
 * scheme, authority, path and fragment. Parameters are kept in a HashMap, so a repeated key keeps
 * its last value and the added pairs come out in no fixed order.
 */
package kr.co.lantadex.util

import android.net.Uri
import java.io.UnsupportedEncodingException
import java.net.URLEncoder

class UrlBuilder(baseUrl: String) {

    private val params = HashMap<String, String>()
    private val uri: Uri = Uri.parse(baseUrl) ?: throw IllegalArgumentException("Invalid URL")
    private val query: String = uri.encodedQuery ?: ""

    fun addQueryParameter(key: String, value: Any): UrlBuilder {
        var encodeValue = value.toString()
        try {
            // URLEncoder turns spaces into "+", so "a b&c" becomes "a+b%26c". If UTF-8 were
            // unavailable, the raw text would be kept.
            encodeValue = URLEncoder.encode(value.toString(), "UTF-8")
        } catch (ignore: UnsupportedEncodingException) {
        }

        // Keys are stored as given, without encoding.
        params[key] = encodeValue
        return this
    }

    fun build(): String {
        val baseParams = StringBuilder(query)
        for (entry in params.entries) {
            // Example: a base query x=1 plus key y with value 2 gives x=1&y=2. With no base query,
            // the first pair gets no leading "&".
            if (baseParams.isNotEmpty()) {
                baseParams.append("&")
            }

            baseParams.append(entry.key + "=" + entry.value)
        }

        // The authority and query are set in encoded form so their existing escapes stay as they
        // are. The path is given decoded and is re-encoded by the builder.
        return Uri.Builder().scheme(uri.scheme)
            .encodedAuthority(uri.encodedAuthority)
            .path(uri.path)
            .encodedQuery(baseParams.toString())
            .fragment(uri.fragment)
            .toString()
    }
}
