/*
 * Holds a URL together with an access key id, secret key and session token.
 */
package kr.co.lantadex.data.entity.career

data class ProfileResume(
    val url: String,
    val accessKeyId: String,
    val secretAccessKey: String,
    val sessionToken: String
)
