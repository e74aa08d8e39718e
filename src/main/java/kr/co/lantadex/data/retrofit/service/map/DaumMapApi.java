package kr.co.lantadex.data.retrofit.service.map;

import kr.co.lantadex.data.entity.map.DaumMap;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Address-to-coordinate lookup on the Daum local API. The key is sent as a query parameter on
 * every call.
 */
public interface DaumMapApi {

    /**
     * 다음 좌표 변환
     *
     * @param apikey   다음맵 API 키
     * @param q        주소
     * @param output   결과 폼
     * @return Observable
     */
    @GET(value = "local/geo/addr2coord")
    Observable<DaumMap> daumMap(@Query(value = "apikey") String apikey, @Query("q") String q, @Query("output") String output);
}
