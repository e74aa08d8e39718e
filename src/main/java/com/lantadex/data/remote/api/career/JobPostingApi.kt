/*
 * Retrofit definition for the job posting search: the request object is sent as the POST body, and
 * the reply wraps a list of postings.
 */
package com.lantadex.data.remote.api.career

import com.lantadex.data.remote.career.search.JobPostingSearchRequest
import com.lantadex.data.remote.response.Response
import com.lantadex.data.remote.response.career.JobPostingResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface JobPostingApi {
    @POST("job_postings/search")
    fun search(@Body body : JobPostingSearchRequest): Call<Response<List<JobPostingResponse>>>
}
