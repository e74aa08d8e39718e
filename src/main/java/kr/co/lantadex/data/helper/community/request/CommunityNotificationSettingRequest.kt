/*
 * Holds optional community notification toggles and turns them into a JSON request body through
 * ApiClient.getJsonBody. Only flags that are set become keys, so a request can carry just the
 * settings a caller chose.
 */
package kr.co.lantadex.data.helper.community.request

import kr.co.lantadex.data.retrofit.ApiClient
import okhttp3.RequestBody

data class CommunityNotificationSettingRequest(
    val postCreated: Boolean? = null,
    val commentCreated: Boolean? = null,
    val myPostCommentCreated: Boolean? = null,
    val reactionCreated: Boolean? = null,
    val bestPostSelected: Boolean? = null
) {

    fun toParams(): RequestBody {
        // For example, setting only commentCreated to false gives a map with the single entry
        // comment_created=false, and all nulls give an empty map.
        val params: HashMap<String, Any> = HashMap()
        postCreated?.let { params["post_created"] = it }
        commentCreated?.let { params["comment_created"] = it }
        myPostCommentCreated?.let { params["my_post_comment_created"] = it }
        reactionCreated?.let { params["reaction_created"] = it }
        bestPostSelected?.let { params["best_post_selected"] = it }

        return ApiClient.getJsonBody(params)
    }
}
