/*
 * Response holding a URL together with temporary credentials: an access key id, a secret key, a
 * session token and an optional expiration date. toProfileResume passes the URL and the three
 * credential strings to a ProfileResume.
 */
package kr.co.lantadex.data.entity.career.response

import com.google.gson.annotations.SerializedName
import java.util.Date
import kr.co.lantadex.data.entity.career.ProfileResume

data class ProfileResumeResponse(
    @SerializedName("url")
    val url: String,
    @SerializedName("access_key_id")
    val accessKeyId: String,
    @SerializedName("secret_access_key")
    val secretAccessKey: String,
    @SerializedName("session_token")
    val sessionToken: String,
    @SerializedName("expiration")
    val expiration: Date?
) {

    /**
     * The expiration is not passed to ProfileResume, so any expiry check must read it from this
     * response.
     */
    fun toProfileResume(): ProfileResume = ProfileResume(
        url = url,
        accessKeyId = accessKeyId,
        secretAccessKey = secretAccessKey,
        sessionToken = sessionToken
    )
}
