/*
 * Declares a single endpoint that posts a caller-built body to register the device, returning an
 * Observable of the reply.
 */
package kr.co.lantadex.data.retrofit.service;

import kr.co.lantadex.data.retrofit.Response;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface DeviceApi {

    @POST("user/devices.json")
    Observable<Response> registerDevice(@Body RequestBody body);

}
