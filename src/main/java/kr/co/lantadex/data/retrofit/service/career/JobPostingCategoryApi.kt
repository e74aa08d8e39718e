/*
 * Loads job posting categories from a static JSON path and emits the parsed response as an RxJava
 * 1 Observable.
 */
package kr.co.lantadex.data.retrofit.service.career

import kr.co.lantadex.data.entity.career.response.JobPostingCategoriesResponse
import retrofit2.http.GET
import rx.Observable

interface JobPostingCategoryApi {

    // 정적 json 채용공고 카테고리
    @GET("json/job/category.json")
    fun list(): Observable<JobPostingCategoriesResponse>

}
