/*
 * Fetches the dashboard synchronously and maps the body's data to a domain Dashboard. A missing
 * body or missing data raises a RuntimeException. An HTTP failure becomes a ResultStatusException
 * that carries the server's error message, and any failure while parsing the error body becomes a
 * generic network RuntimeException.
 */
package com.lantadex.data.remote.repository.career

import com.google.gson.GsonBuilder
import com.lantadex.data.remote.CareerRemoteSource
import com.lantadex.data.remote.api.career.DashboardApi
import com.lantadex.data.remote.response.RemoteErrorResponse
import com.lantadex.data.remote.response.career.toEntity
import com.lantadex.domain.entity.career.Dashboard
import com.lantadex.domain.exception.ResultStatus
import com.lantadex.domain.exception.ResultStatusException

class CareerDashboardDataSource(
        val api: DashboardApi
) : CareerRemoteSource {
    override fun get(): Dashboard {
        // execute() blocks the calling thread, so this must not run on Android's main thread.
        val res = api.get().execute()

        if (res.isSuccessful) {
            // リクエスト成功
            return res.body()?.data?.toEntity()
                    ?: throw RuntimeException("response is null")
        } else {
            // リクエスト失敗
            val errorBody = res.errorBody()?.string()
            try {
                val model = GsonBuilder().create().fromJson(
                        errorBody,
                        RemoteErrorResponse::class.java)

                throw ResultStatusException(
                        ResultStatus.ResultStatusErrorMessage(
                                model.meta?.message
                        ))
            } catch (e: ResultStatusException) {
                // Rethrown as is, so the catch-all below does not replace it with the generic
                // exception.
                throw e
            } catch (e: Exception) {
                throw RuntimeException("Network Exception")
            }
        }
    }
}
