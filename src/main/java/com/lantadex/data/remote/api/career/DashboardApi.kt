package com.lantadex.data.remote.api.career

import com.lantadex.data.remote.response.Response2
import com.lantadex.data.remote.response.career.DashboardResponse
import retrofit2.Call
import retrofit2.http.GET

/**
 * Reads the dashboard for the "me" open profile; the body is a Response2-wrapped
 * DashboardResponse.
 */
interface DashboardApi {
    @GET("open_profiles/me/dashboard")
    fun get(): Call<Response2<DashboardResponse>>
}
