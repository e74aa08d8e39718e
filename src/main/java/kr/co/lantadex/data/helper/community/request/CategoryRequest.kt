/*
 * Pairs a category with text, serialized by Gson as category and text.
 */
package kr.co.lantadex.data.helper.community.request

import com.google.gson.annotations.SerializedName

class CategoryRequest(
    @SerializedName("category") val category: String,
    @SerializedName("text") val text : String
) {
}
