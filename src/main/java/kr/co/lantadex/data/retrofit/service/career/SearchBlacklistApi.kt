/*
 * Manages the companies a profile keeps out of search. list pages through them by cursor, add
 * posts company ids, and delete removes one entry. Unlike the open_profiles/me paths elsewhere,
 * each call here takes the profile id in its path.
 */
package kr.co.lantadex.data.retrofit.service.career

import kr.co.lantadex.data.retrofit.career.CareerApiResponse
import retrofit2.Call
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * add sends each id as its own company_ids[] form field, so the ids 3 and 7 become two fields. In
 * list, null cursors and a null per are dropped from the query.
 */
interface SearchBlacklistApi {

    // 검색 제외 목록 조회
    @GET("open_profiles/{profileId}/search_blacklist")
    fun list(
        @Path("profileId") profileId: Long,
        @Query("start_cursor") startCursor: String?,
        @Query("end_cursor") endCursor: String?,
        @Query("per") per: Int?
    ) : Call<CareerApiResponse>

    // 검색 제외 등록
    @FormUrlEncoded
    @POST("open_profiles/{profileId}/search_blacklist")
    fun add(
        @Path("profileId") profileId: Long,
        @Field("company_ids[]") companyIds: List<Long>
    ): Call<CareerApiResponse>

    // 검색 제외 해제
    @DELETE("open_profiles/{profileId}/search_blacklist/{itemId}")
    fun delete(
        @Path("profileId") profileId: Long,
        @Path("itemId") itemId: Long
    ): Call<CareerApiResponse>

}
