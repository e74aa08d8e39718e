/*
 * Holds the id, title and optional preface of the post that one of the user's comments belongs to.
 */
package kr.co.lantadex.data.entity.community.api.response

import com.google.gson.annotations.SerializedName

data class MyPostInfoResponse(
    @SerializedName("id")
    val id: Long,
    @SerializedName("title")
    val title: String,
    @SerializedName("preface")
    val preface: String?
)
