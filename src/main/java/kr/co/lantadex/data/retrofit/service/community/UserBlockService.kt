/*
 * Blocks a user with a POST whose body is a PostCommentIdRequest, returned as an unsent Call.
 */
package kr.co.lantadex.data.retrofit.service.community

import kr.co.lantadex.data.helper.community.request.PostCommentIdRequest
import kr.co.lantadex.data.retrofit.community.CommunityApiResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface UserBlockService {

    @POST("blocked_users")
    fun userBlock(@Body request: PostCommentIdRequest) : Call<CommunityApiResponse>

}
