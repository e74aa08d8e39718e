/*
 * Resolves addresses into map data through two map APIs and keeps card coordinates in step with
 * them. daumMap and getMapImageUrl are single lookups. The two card methods geocode the card's
 * default address through dramaApi and check the response code and the parsed DramaMap on the main
 * thread. Then, on the io scheduler, they save latitude and longitude to CardRepository for Card
 * instances and write them into the card's Address object, delivering the same BaseCard on the
 * main thread. Empty results become a locally built ResponseException with code
 * "internal_server_error" and a localized message.
 */
package kr.co.lantadex.data.helper.stack;

import kr.co.lantadex.R;
import kr.co.lantadex.data.entity.card.Address;
import kr.co.lantadex.data.entity.card.BaseCard;
import kr.co.lantadex.data.entity.card.Card;
import kr.co.lantadex.data.entity.map.DaumMap;
import kr.co.lantadex.data.entity.map.DramaMap;
import kr.co.lantadex.data.json.GsonHolder;
import kr.co.lantadex.data.repository.card.CardRepository;
import kr.co.lantadex.data.retrofit.Response;
import kr.co.lantadex.data.retrofit.ResponseCode;
import kr.co.lantadex.data.retrofit.ResponseException;
import kr.co.lantadex.data.retrofit.service.map.DaumMapApi;
import kr.co.lantadex.data.retrofit.service.map.MapApi;
import kr.co.lantadex.util.ResourceUtil;

import rx.Observable;
import rx.Scheduler;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

public class MapHelper {
    public static final String DAUM_API_URL = "http://apis.daum.net/";

    private final DaumMapApi daumApi;
    private final MapApi dramaApi;

    public MapHelper(DaumMapApi daumApi, MapApi dramaApi) {
        this.daumApi = daumApi;
        this.dramaApi = dramaApi;
    }

    public Observable<DaumMap> daumMap(String address) {
        return daumApi.daumMap("YOUR_DAUM_API_KEY", address, "json")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(map -> {
                    // A null or empty DaumMap is turned into a made-up failed Response, so callers
                    // handle "no result for this address" through the same ResponseException path
                    // as server errors.
                    if (map == null || map.isEmpty()) {
                        Response failResponse = new Response();
                        failResponse.setMessage(ResourceUtil.getString(R.string.map_empty_address));
                        failResponse.setCode("internal_server_error");

                        throw new ResponseException(failResponse);
                    }

                    return map;
                });
    }

    public Observable<BaseCard> updateAddressByDramaMap(BaseCard baseCard) {
        Address address = baseCard.getData().getAddress();
        // Fast path: when the card already has coordinates it is emitted unchanged, with no
        // request and no repository write.
        if (!address.isEmptyCoordinate()) {
            return Observable.just(baseCard);
        }

        Scheduler scheduler;
        // One io scheduler is used both for the request and for each hop back off the main thread
        // below.
        scheduler = Schedulers.io();

        // The observeOn hops put the checks on the main thread and the Gson parsing and repository
        // writes on io, and the final observeOn delivers on the main thread.
        return dramaApi.dramaMap(address.getDefaultAddress())
                .subscribeOn(scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(response -> {
                    if (!ResponseCode.isSuccess(response.getCode()))
                        throw new ResponseException(response);
                })
                .observeOn(scheduler)
                .map(response -> GsonHolder.gson.fromJson(response.getData(), DramaMap.class))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(dramaMap -> {
                    if (dramaMap == null || dramaMap.isEmpty()) {
                        Response failResponse = new Response();
                        failResponse.setMessage(ResourceUtil.getString(R.string.map_empty_address));
                        failResponse.setCode("internal_server_error");

                        throw new ResponseException(failResponse);
                    }
                })
                .observeOn(scheduler)
                .map(dramaMap -> {
                    // Only Card instances have their coordinates persisted by id; any other
                    // BaseCard is updated in memory only.
                    if (baseCard instanceof Card) {
                        CardRepository.get().saveLatLng(((Card) baseCard).getId(), dramaMap.getLat(), dramaMap.getLng());
                    }
                    // The Address is the same object taken from baseCard.getData(), so changing it
                    // updates the card that is emitted.
                    address.setLatitude(dramaMap.getLat());
                    address.setLongitude(dramaMap.getLng());
                    return baseCard;
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same chain as updateAddressByDramaMap but without the coordinate check, so it always
     * geocodes and overwrites coordinates the card already has.
     */
    public Observable<BaseCard> updateCardAddress(BaseCard baseCard) {
        Address address = baseCard.getData().getAddress();

        Scheduler scheduler;
        scheduler = Schedulers.io();

        return dramaApi.dramaMap(address.getDefaultAddress())
                .subscribeOn(scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(response -> {
                    if (!ResponseCode.isSuccess(response.getCode()))
                        throw new ResponseException(response);
                })
                .observeOn(scheduler)
                .map(response -> GsonHolder.gson.fromJson(response.getData(), DramaMap.class))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(dramaMap -> {
                    if (dramaMap == null || dramaMap.isEmpty()) {
                        Response failResponse = new Response();
                        failResponse.setMessage(ResourceUtil.getString(R.string.map_empty_address));
                        failResponse.setCode("internal_server_error");

                        throw new ResponseException(failResponse);
                    }
                })
                .observeOn(scheduler)
                .map(dramaMap -> {
                    if (baseCard instanceof Card) {
                        CardRepository.get().saveLatLng(((Card) baseCard).getId(), dramaMap.getLat(), dramaMap.getLng());
                    }
                    address.setLatitude(dramaMap.getLat());
                    address.setLongitude(dramaMap.getLng());
                    return baseCard;
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<String> getMapImageUrl(double lat, double lng) {
        return dramaApi.mapImage(lat, lng)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(response -> {
                    if (!ResponseCode.isSuccess(response.getCode()))
                        throw new ResponseException(response);

                    // On success the image URL is read from the "image" key of the data object.
                    return response.getData().getAsJsonObject().get("image").getAsString();
                });
    }
}
