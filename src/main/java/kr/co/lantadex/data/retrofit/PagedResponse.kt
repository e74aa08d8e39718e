/*
 * Holds one page of results with the server's paging metadata; totalCount reads through to
 * metaInfo.
 */
package kr.co.lantadex.data.retrofit

import com.google.gson.annotations.SerializedName
import kr.co.lantadex.data.entity.MetaInfo

/**
 * 페이징 정보를 가진 응답 객체
 *
 */
class PagedResponse<T>(
    var list: List<T> = ArrayList(),

    @field:SerializedName("metainfo")
    var metaInfo: MetaInfo = MetaInfo()
) {

    val totalCount: Int
        get() = metaInfo.totalCount

}
