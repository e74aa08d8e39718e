/*
 * Runs a job posting search synchronously. It builds the request from the domain search, the sort
 * type and the device metadata, then maps a successful body to a ListEntity of domain postings. On
 * an HTTP error it reads a message from the error body and passes the status code and that message
 * to ErrorHandler, which builds the thrown ResultStatusException.
 */
package com.lantadex.data.remote.repository.career

import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import com.lantadex.data.remote.JobPostingRemoteSource
import com.lantadex.data.remote.api.career.JobPostingApi
import com.lantadex.data.remote.career.search.JobPostingSearchRequest
import com.lantadex.data.remote.career.search.toDataEntity
import com.lantadex.data.remote.response.ErrorHandler
import com.lantadex.data.remote.response.RemoteErrorResponse
import com.lantadex.data.remote.response.career.JobPostingMapper
import com.lantadex.data.remote.response.toListEntity
import com.lantadex.domain.entity.ListEntity
import com.lantadex.domain.entity.career.JobPosting
import com.lantadex.domain.entity.career.JobPostingSearch
import com.lantadex.domain.entity.career.JobPostingSortType
import com.lantadex.domain.exception.ResultStatusException

class JobPostingSearchDataSource(
        private val api: JobPostingApi
) : JobPostingRemoteSource {

    override fun search(
            page: Int?,
            per: Int?,
            sort: JobPostingSortType,
            jobPostingSearch: JobPostingSearch,
            deviceUid: String,
            logging: Boolean
    ): ListEntity<JobPosting> {
        val res = api.search(JobPostingSearchRequest(
            page = page,
            per = per,
            sort = sort.value,
            // Search
            search = jobPostingSearch.toDataEntity(),
            meta = JobPostingSearchRequest.Meta(
                    deviceUid = deviceUid,
                    logging = logging
            )
        )).execute()
        if (res.isSuccessful) {
            // A successful status with no body counts as a network RuntimeException; a body with
            // null data passes a null list to toListEntity.
            return res.body()?.let { body ->
                body.toListEntity(
                        list = body.data?.map { JobPostingMapper.toDomainEntity(it) }
                )
            } ?: throw RuntimeException("Network Exception")
        }

        // エラーの処理
        return res.errorBody()?.string().let { errorBody ->
            val errorMessage = try {
                // Gson returns null for a null or empty error body, so the message falls back to
                // null.
                GsonBuilder().create().fromJson(
                    errorBody,
                    RemoteErrorResponse::class.java
                )?.meta?.message
            } catch (e: JsonSyntaxException) {
                // An error body that is not valid JSON still produces the status-code error, only
                // without a message.
                null
            }
            // This always throws, so the let block never returns a value.
            throw ResultStatusException(
                ErrorHandler.handle(res.code().toString(), errorMessage)
            )
        }
    }
}
