/*
 * Wraps a NicknameService so each call runs through one CommunityExecutor typed for Nickname,
 * whose single() executes the call and parses the body. The update posts the name as a JSON body
 * and turns any ResponseException into CommunityNicknameUpdateException, keeping only its message.
 */
package kr.co.lantadex.data.helper.community

import kr.co.lantadex.data.entity.community.Nickname
import kr.co.lantadex.data.retrofit.ApiClient
import kr.co.lantadex.data.retrofit.ResponseException
import kr.co.lantadex.data.retrofit.community.CommunityExecutor
import kr.co.lantadex.data.retrofit.service.community.NicknameService

class NicknameHelper(
    private val api: NicknameService,
) : NicknameContract {
    private val executor = CommunityExecutor<Nickname>(Nickname::class.java)

    override fun me(): Nickname? {
        return try {
            val call = api.me()
            executor.single(call)
        } catch (e: ResponseException) {
            // A not-found response yields null; any other error is rethrown
            if (e.isNotFound()) {
                null
            } else {
                throw e
            }
        }
    }

    override fun update(nickname: String): Nickname? {
        try {
            // Builds a one-field JSON object whose key is name and whose value is the given
            // string.
            val body = ApiClient.getJsonBody(hashMapOf("name" to nickname))
            val call = api.update(body)
            return executor.single(call)
        } catch (e: ResponseException) {
            // Only the message is carried over; the original exception is not handed to this
            // constructor.
            throw CommunityNicknameUpdateException(message = e.message)
        }
    }
}
