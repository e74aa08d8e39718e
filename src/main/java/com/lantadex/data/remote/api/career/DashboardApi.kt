package com.lantadex.data.remote.api.career

import com.lantadex.data.remote.response.Response
import com.lantadex.data.remote.response.career.DashBoardResponse
import retrofit2.Call
import retrofit2.http.GET

/**
 * Reads the dashboard for the "me" open profile; the body is a Response-wrapped
 * DashBoardResponse.
 */
interface DashboardApi {
    @GET("open_profiles/me/dashboard")
    fun get(): Call<Response<DashBoardResponse>>
}
