/*
 * Lists and toggles bookmarks on job postings for the profile under open_profiles/me. list filters
 * by sort and posting status and pages by number. bookmark and bookmarkOff target the same starred
 * path, with POST and DELETE.
 */
package kr.co.lantadex.data.retrofit.service.career

import kr.co.lantadex.data.retrofit.career.CareerApiResponse
import retrofit2.Call
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Here the job posting id is an Int, not a Long as in the other calls. A null per, page, sort or
 * job_posting_status is left out of the list query.
 */
interface StarredJobPostingApi {


    // 북마크한 채용 공고 목록
    @GET("open_profiles/me/starred_job_postings")
    fun list(
        @Query("per") per: Int?,
        @Query("page") page: Int?,
        @Query("sort") sort: String?,
        @Query("job_posting_status") jobPostingStatus: String?
    ) : Call<CareerApiResponse>

    // 채용 공고 북마크
    @POST("open_profiles/me/job_postings/{jobPostingID}/starred")
    fun bookmark(
        @Path("jobPostingID") jobPostingId: Int
    ) : Call<CareerApiResponse>

    // 채용공고 북마크 취소
    @DELETE("open_profiles/me/job_postings/{jobPostingID}/starred")
    fun bookmarkOff(
        @Path("jobPostingID") jobPostingId: Int
    ) : Call<CareerApiResponse>

}
