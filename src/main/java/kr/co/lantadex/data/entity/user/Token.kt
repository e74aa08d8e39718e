package kr.co.lantadex.data.entity.user

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * The OAuth token the server exchanged for a sign-in code.
 */
data class Token(
    @SerializedName("access_token")
    val accessToken: String? = null,
    @SerializedName("refresh_token")
    val refreshToken: String? = null,
    @SerializedName("access_token_expires_at")
    val accessTokenExpiresAt: Date? = null,
)
