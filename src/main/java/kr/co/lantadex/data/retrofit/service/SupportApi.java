/*
 * Declares help-center endpoints. FAQs and notices are read as lists or as single items by id, and
 * the notice list pages through page and per query values. An inquiry is sent as a caller-built
 * list of multipart parts.
 */
package kr.co.lantadex.data.retrofit.service;

import java.util.List;

import kr.co.lantadex.data.retrofit.Response;

import okhttp3.MultipartBody;

import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface SupportApi {

    @GET("support/help/android.json")
    Observable<Response> getFaqs();

    @GET("support/help/android/{id}.json")
    Observable<Response> getFaq(@Path("id") long id);

    @GET("support/notice/android.json")
    Observable<Response> getNotices(@Query("page") int page, @Query("per") int per);

    @GET("support/notice/android/{id}.json")
    Observable<Response> getNotice(@Path("id") long id);

    @Multipart
    @POST("support/ticket.json")
    Observable<Response> inquiry(@Part List<MultipartBody.Part> realParts);

}
