package kr.co.lantadex.data.entity.contact

import java.util.Date
import kr.co.lantadex.data.entity.user.Account.Oauth

/**
 * The SNS token that lets the server read the user's contacts for a contact sync.
 */
data class ContactSyncToken(
    val uid: String?,
    val provider: String,
    val account: String,
    val accessToken: String,
    val expiresAt: Date?,
    val refreshToken: String?,
) {
    companion object {
        /**
         * Null when there is no oauth or it carries no access token.
         */
        @JvmStatic
        fun getInstanceFromOauth(oauth: Oauth?): ContactSyncToken? {
            val accessToken = oauth?.accessToken ?: return null
            return ContactSyncToken(
                oauth.uid,
                ContactSync.matchOauthToProvider(oauth.provider),
                oauth.account,
                accessToken,
                oauth.expiresAt,
                oauth.refreshToken,
            )
        }
    }
}
