/*
 * Wraps the map endpoints of the injected MapService as RxJava Observables: nearby card clusters
 * for a point and radius, address autocomplete, and reverse lookup of an address from coordinates.
 * Each request runs on the io scheduler and its result is handled on the Android main thread, so
 * the JSON parsing in the map steps also runs there. Every pipeline first turns a response whose
 * code is not a success into a ResponseException, which reaches the subscriber's onError. It then
 * reads one named field from the response's data object with the shared Gson instance.
 */
package kr.co.lantadex.data.helper.guidemail;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kr.co.lantadex.data.entity.MetaInfo;
import kr.co.lantadex.data.entity.map.CardClusterItem;
import kr.co.lantadex.data.entity.map.KoreaAddress;
import kr.co.lantadex.data.entity.map.MapAddress;
import kr.co.lantadex.data.entity.sharebook.Sharebook;
import kr.co.lantadex.data.entity.team.Team;
import kr.co.lantadex.data.json.GsonHolder;
import kr.co.lantadex.data.retrofit.ApiClient;
import kr.co.lantadex.data.retrofit.PagedResponse;
import kr.co.lantadex.data.retrofit.ResponseCode;
import kr.co.lantadex.data.retrofit.ResponseException;
import kr.co.lantadex.data.retrofit.guidemail.MapService;
import kr.co.lantadex.data.retrofit.query.LocationQuery;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CardMapHelper {

    /**
     * Retrofit service that every method of this helper calls; it is set once in the constructor.
     */
    private final MapService api;

    public CardMapHelper(MapService api) {
        this.api = api;
    }

    /**
     * Always asks for page 1 and emits only the parsed cluster items, without paging info.
     */
    public Observable<List<CardClusterItem>> list(LatLng latLng, int radius, boolean showSearchButton, long bookId, Team team) {
        // Fixed page size of 50. The showSearchButton flag is passed straight through as the
        // query's user-location setting.
        LocationQuery query = new LocationQuery()
                .setPage(1)
                .setPer(50)
                .setLatLng(latLng)
                .setRadius(radius)
                .setUserLocation(showSearchButton);
        // A bookId of -1 means every book of the team, so team is read only in this branch and
        // must then be non-null. Any other value queries just that one book.
        if (bookId == -1) {
            List<Long> bookIds = new ArrayList<>();
            // Observable.from with no scheduler emits synchronously, so bookIds is fully filled
            // before it is handed to the query on the next line.
            Observable.from(team.getBooks())
                    .map(Sharebook::getId)
                    .subscribe(bookIds::add);
            query.setTeambookIds(bookIds);
        } else {
            query.setTeambookIds(Arrays.asList(bookId));
        }
        return listParams(query);
    }

    /**
     * Paged variant that builds the query the same way but with the caller's page, and keeps the
     * server's metainfo.
     */
    public Observable<PagedResponse<CardClusterItem>> list(LatLng latLng, int radius, boolean showSearchButton, long bookId, Team team, int page) {
        LocationQuery query = new LocationQuery()
                .setPage(page)
                .setPer(50)
                .setLatLng(latLng)
                .setRadius(radius)
                .setUserLocation(showSearchButton);
        // Same book selection as the page-1 overload: -1 expands to all of the team's book ids.
        if (bookId == -1) {

            List<Long> bookIds = new ArrayList<>();
            Observable.from(team.getBooks())
                    .map(Sharebook::getId)
                    .subscribe(bookIds::add);
            query.setTeambookIds(bookIds);
        } else {
            query.setTeambookIds(Arrays.asList(bookId));
        }
        return listParamsWithMetaInfo(query);
    }

    /**
     * Posts the built query as a JSON body and emits the list found under "coordinates".
     */
    public Observable<List<CardClusterItem>> listParams(LocationQuery query) {
        return api.list(ApiClient.getJsonBody(query.build()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(response -> {
                    // A non-success code is thrown inside map, so the second map is skipped and
                    // the subscriber gets onError.
                    if (ResponseCode.isSuccess(response.getCode())) {
                        return response;
                    } else throw new ResponseException(response);
                })
                .map(response -> {
                    JsonElement data = response.getData().getAsJsonObject()
                            .get("coordinates");
                    // The TypeToken keeps the generic element type so Gson builds CardClusterItem
                    // objects rather than generic maps.
                    Type t = new TypeToken<List<CardClusterItem>>() {
                    }.getType();
                    List list = GsonHolder.gson.fromJson(data, t);
                    // Gson returns a raw List; it is copied into a typed ArrayList for the
                    // declared return type.
                    return new ArrayList<CardClusterItem>(list);
                });
    }

    /**
     * Same request as listParams, but reads both "coordinates" and "metainfo" from the one data
     * object.
     */
    public Observable<PagedResponse<CardClusterItem>> listParamsWithMetaInfo(LocationQuery query) {
        return api.list(ApiClient.getJsonBody(query.build()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(response -> {
                    if (ResponseCode.isSuccess(response.getCode())) {
                        return response;
                    } else throw new ResponseException(response);
                })
                .map(response -> {
                    // get coordinates list
                    JsonElement data = response.getData().getAsJsonObject()
                            .get("coordinates");
                    Type t = new TypeToken<List<CardClusterItem>>() {
                    }.getType();
                    List list = GsonHolder.gson.fromJson(data, t);

                    // get meta info
                    JsonElement metaInfo = response.getData().getAsJsonObject().get("metainfo");
                    MetaInfo metaInfoData = GsonHolder.gson.fromJson(metaInfo, MetaInfo.class);
                    // The parsed list is passed into PagedResponse as is, without copying,
                    // together with the MetaInfo.
                    return new PagedResponse<CardClusterItem>(list, metaInfoData);
                });
    }

    /**
     * Emits the candidate addresses found under "addresses" for the typed text.
     */
    public Observable<List<MapAddress>> autocomplete(String address) {
        return api.autocomplete(address)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(response -> {
                    if (ResponseCode.isSuccess(response.getCode())) {
                        return response;
                    } else throw new ResponseException(response);
                })
                .map(response -> {
                    JsonElement data = response.getData().getAsJsonObject()
                            .get("addresses");
                    Type t = new TypeToken<List<MapAddress>>() {
                    }.getType();
                    List list = GsonHolder.gson.fromJson(data, t);
                    return new ArrayList<MapAddress>(list);
                });
    }

    /**
     * Reverse lookup: latitude and longitude go to the service as separate values, and the
     * "address" object comes back as a KoreaAddress.
     */
    public Observable<KoreaAddress> getAddress(LatLng latLng) {
        return api.getAddress(latLng.latitude, latLng.longitude)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(response -> {
                    if (ResponseCode.isSuccess(response.getCode())) {
                        return response;
                    } else throw new ResponseException(response);
                })
                .map(response -> {
                    JsonElement data = response.getData().getAsJsonObject()
                            .get("address");
                    return GsonHolder.gson.fromJson(data, KoreaAddress.class);
                });
    }
}
