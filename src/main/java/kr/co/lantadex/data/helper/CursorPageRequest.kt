/*
 * Carries optional start cursor, end cursor and page size for cursor paging, serialized by Gson as
 * start_cursor, end_cursor and per.
 */
package kr.co.lantadex.data.helper

import com.google.gson.annotations.SerializedName

class CursorPageRequest(@SerializedName("start_cursor")
                        val startCursor: String? = null,
                        @SerializedName("end_cursor")
                        val endCursor: String? = null,
                        @SerializedName("per")
                        val per: Int? = null)
