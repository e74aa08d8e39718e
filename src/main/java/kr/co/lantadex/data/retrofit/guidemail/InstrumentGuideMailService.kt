/*
 * Retrofit endpoint that posts an instrument guide mail request for one team and returns an
 * unexecuted Call.
 */
package kr.co.lantadex.data.retrofit.guidemail

import kr.co.lantadex.data.retrofit.Response

import retrofit2.Call
import retrofit2.http.POST
import retrofit2.http.Path

interface InstrumentGuideMailService {
    @POST("teams/{team_id}/instrument_guide_mails.json")
    fun sendGuideMail(@Path("team_id") teamId: Long): Call<Response>
}
