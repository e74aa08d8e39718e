/*
 * Asks the server to convert the current profile to PDF with one POST that has no body.
 */
package kr.co.lantadex.data.retrofit.service.career

import kr.co.lantadex.data.retrofit.career.CareerApiResponse
import retrofit2.Call
import retrofit2.http.POST

interface ProfilePdfApi {

    // 이력서 PDF 변환
    @POST("open_profiles/me/convert_to_pdf")
    fun convertToPdf() : Call<CareerApiResponse>

}
