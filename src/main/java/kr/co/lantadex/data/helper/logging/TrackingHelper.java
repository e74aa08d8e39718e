/*
 * Sends tracking events to the log API: banner exposures (single or several at once), banner
 * clicks, and exposures and clicks of recommended content. Each method converts the event's
 * occurrence time with DateUtils.convertServerFormat. It then calls the matching TrackingApi
 * endpoint with the platform string "android" and the event's tracking code. It emits true on a
 * success code and otherwise errors with a ResponseException. Requests run on the io scheduler and
 * results are delivered on the Android main thread.
 */
package kr.co.lantadex.data.helper.logging;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kr.co.lantadex.data.db.entity.trace.BannerClickEvent;
import kr.co.lantadex.data.db.entity.trace.BannerClickRecord;
import kr.co.lantadex.data.db.entity.trace.InteractionEvent;
import kr.co.lantadex.data.db.entity.trace.MultiBannerEvent;
import kr.co.lantadex.data.retrofit.ResponseCode;
import kr.co.lantadex.data.retrofit.ResponseException;
import kr.co.lantadex.data.retrofit.RetrofitManager;
import kr.co.lantadex.data.retrofit.service.log.TrackingApi;
import kr.co.lantadex.util.DateUtils;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TrackingHelper {

    /**
     * Not final, because resetApi replaces it.
     */
    private TrackingApi api;

    public TrackingHelper() {
        resetApi();
    }

    /**
     * Fetches a fresh TrackingApi from RetrofitManager. The constructor calls this, and it can be
     * called later to pick up whatever instance the manager now returns.
     */
    public void resetApi() {
        api = RetrofitManager.get().getInstance(TrackingApi.class);
    }

    /**
     * 배너 노출 단건 전송.
     *
     * @param record 기록
     * @return 전송 결과
     */
    public Observable<Boolean> bannerExpose(BannerClickRecord record) {
        String occurredAt = DateUtils.convertServerFormat(record.getOccurredAt());
        // A single banner id is wrapped in a one-element list so single and multiple exposures
        // share one request path.
        return postBannerExpose(Arrays.asList(record.getBannerId()), record.getTrackingCode(), occurredAt);
    }

    /**
     * 배너 노출 멀티 전송.
     *
     * @param multiBannerEvent 이벤트
     * @return 전송 결과
     */
    public Observable<Boolean> bannerExpose(MultiBannerEvent multiBannerEvent) {
        String occurredAt = DateUtils.convertServerFormat(multiBannerEvent.getOccurredAt());
        // Banner ids arrive as one comma-separated string, such as "12,7,30", which gives three
        // parts.
        String[] bannerIds = multiBannerEvent.getBannerIds().split(",");
        List<Long> bannerIdList = new ArrayList<>();
        // The try wraps the whole loop, so the first part that fails to parse ends it. The ids
        // parsed so far are still sent: "12,x,7" sends [12], and an empty string sends an empty
        // list. Parts with spaces, such as " 7", also fail to parse.
        try {
            for (String id : bannerIds) {
                bannerIdList.add(Long.parseLong(id));
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return postBannerExpose(bannerIdList, multiBannerEvent.getTrackingCode(), occurredAt);
    }

    /**
     * Shared sender for both bannerExpose overloads. The boolean is only ever true; a failure
     * arrives as onError.
     */
    private Observable<Boolean> postBannerExpose(List<Long> bannerIds, String trackingCode, String occurredAt) {
        return api.bannerExpose(bannerIds, "android", trackingCode, occurredAt)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(response -> {
                    if (ResponseCode.isSuccess(response.getCode())) {
                        return true;
                    } else {
                        throw new ResponseException(response);
                    }
                });
    }

    /**
     * 배너 클릭 단건 전송.
     *
     * @param bannerClickEvent 이벤트
     * @return 전송 결과
     */
    public Observable<Boolean> bannerClick(BannerClickEvent bannerClickEvent) {
        String occurredAt = DateUtils.convertServerFormat(bannerClickEvent.getOccurredAt());
        // Same success-or-throw handling as postBannerExpose, but against the click endpoint.
        return api.bannerClick(Arrays.asList(bannerClickEvent.getBannerId()), "android", bannerClickEvent.getTrackingCode(), occurredAt)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(response -> {
                    if (ResponseCode.isSuccess(response.getCode())) {
                        return true;
                    } else {
                        throw new ResponseException(response);
                    }
                });
    }

    /**
     * 추천 콘텐츠 노출 단건 전송.
     *
     * @param event 이벤트
     * @return 전송 결과
     */
    public Observable<Boolean> recommendExpose(InteractionEvent event) {
        String occurredAt = DateUtils.convertServerFormat(event.getOccurredAt());
        // Recommendation exposure sends the event's category instead of banner ids.
        return api.recommendExpose(event.getCategory(), "android", event.getTrackingCode(), occurredAt)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(response -> {
                    if (ResponseCode.isSuccess(response.getCode())) {
                        return true;
                    } else {
                        throw new ResponseException(response);
                    }
                });
    }

    /**
     * 추천 콘텐츠 클릭 단건 전송.
     *
     * @param event 이벤트
     * @return 전송 결과
     */
    public Observable<Boolean> recommendClick(InteractionEvent event) {
        String occurredAt = DateUtils.convertServerFormat(event.getOccurredAt());
        // Recommendation click adds the event's channel next to the category.
        return api.recommendClick(event.getCategory(), event.getChannel(), "android", event.getTrackingCode(), occurredAt)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(response -> {
                    if (ResponseCode.isSuccess(response.getCode())) {
                        return true;
                    } else {
                        throw new ResponseException(response);
                    }
                });
    }
}
