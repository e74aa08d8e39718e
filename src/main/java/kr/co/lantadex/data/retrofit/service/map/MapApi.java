package kr.co.lantadex.data.retrofit.service.map;

import kr.co.lantadex.data.retrofit.Response;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Geocoding and map-image calls. Both return the shared Response wrapper, so callers must pull the
 * payload out themselves.
 */
public interface MapApi {
    /**
     * 드라마로 좌표값 계산
     *
     * @param address 주소
     * @return Observable
     */
    @GET(value = "map/geocode.json")
    Observable<Response> dramaMap(@Query(value = "address") String address);

    /**
     * 위,경도로 대표 이미지 조회
     *
     * @param latitude  위도
     * @param longitude 경도
     * @return Observable
     */
    @GET(value = "map/image.json")
    Observable<Response> mapImage(@Query(value = "latitude") double latitude, @Query(value = "longitude") double longitude);
}
