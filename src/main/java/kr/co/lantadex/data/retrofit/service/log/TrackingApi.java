package kr.co.lantadex.data.retrofit.service.log;

import java.util.List;

import kr.co.lantadex.data.retrofit.Response;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface TrackingApi {
    /**
     * 배너 노출
     *
     * @param bannerIds        배너 ID 리스트
     * @param source           출처
     * @param trackingCode     트래킹 코드
     * @param occurredAt       노출 시간
     * @return Observable
     */
    @Deprecated
    @POST("banners/exposures.json")
    @FormUrlEncoded
    Observable<Response> bannerExpose(@Field("banner_ids[]") List<Long> bannerIds,
                                      @Field("source") String source,
                                      @Field("tracking_code") String trackingCode,
                                      @Field("occurred_at") String occurredAt);

    /**
     * 배너 클릭
     *
     * @param bannerIds        배너 ID 리스트
     * @param source           출처
     * @param trackingCode     트래킹 코드
     * @param occurredAt       클릭 시간
     * @return Observable
     */
    @Deprecated
    @POST("banners/clicks.json")
    @FormUrlEncoded
    Observable<Response> bannerClick(@Field("banner_ids[]") List<Long> bannerIds,
                                     @Field("source") String source,
                                     @Field("tracking_code") String trackingCode,
                                     @Field("occurred_at") String occurredAt);

    /**
     * 추천 노출
     *
     * @param creative         추천 종류
     * @param source           출처
     * @param trackingCode     트래킹 코드
     * @param occurredAt       노출 시간
     * @return Observable
     */
    @POST("recommends/exposures.json")
    @FormUrlEncoded
    Observable<Response> recommendExpose(@Field("creative") String creative,
                                         @Field("source") String source,
                                         @Field("tracking_code") String trackingCode,
                                         @Field("occurred_at") String occurredAt);

    /**
     * 추천 클릭
     *
     * @param creative         추천 종류
     * @param channel          추천 채널
     * @param source           출처
     * @param trackingCode     트래킹 코드
     * @param occurredAt       클릭 시간
     * @return Observable
     */
    @POST("recommends/clicks.json")
    @FormUrlEncoded
    Observable<Response> recommendClick(@Field("creative") String creative,
                                        @Field("channel") String channel,
                                        @Field("source") String source,
                                        @Field("tracking_code") String trackingCode,
                                        @Field("occurred_at") String occurredAt);
}
