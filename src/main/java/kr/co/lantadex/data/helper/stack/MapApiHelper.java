/*
 * Wraps the map endpoints of MapApi as RxJava observables: nearby card clusters (the first page
 * alone, or a chosen page with its paging data), address autocompletion, and reverse lookup of a
 * coordinate to an address. Each call subscribes on the io scheduler and parses on the Android
 * main thread. A non-success code is thrown as a ResponseException and reaches the subscriber as
 * onError. Otherwise a named field under the response data is read with the shared Gson instance.
 */
package kr.co.lantadex.data.helper.stack;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import kr.co.lantadex.data.entity.MetaInfo;
import kr.co.lantadex.data.entity.map.CardClusterItem;
import kr.co.lantadex.data.entity.map.KoreaAddress;
import kr.co.lantadex.data.entity.map.MapAddress;
import kr.co.lantadex.data.json.GsonHolder;
import kr.co.lantadex.data.retrofit.ApiClient;
import kr.co.lantadex.data.retrofit.PagedResponse;
import kr.co.lantadex.data.retrofit.Response;
import kr.co.lantadex.data.retrofit.ResponseCode;
import kr.co.lantadex.data.retrofit.ResponseException;
import kr.co.lantadex.data.retrofit.query.LocationQuery;
import kr.co.lantadex.data.retrofit.service.MapApi;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MapApiHelper {
    private final MapApi api;

    public MapApiHelper(MapApi api) {
        this.api = api;
    }

    /**
     * Fixes the query at page 1 with 50 items, so only the clusters on that first page come back;
     * use the paged overload to reach later results.
     */
    public Observable<List<CardClusterItem>> list(LatLng center, int radius, boolean isUserLocation){
        LocationQuery query = new LocationQuery()
                .setPage(1)
                .setPer(50)
                .setLatLng(center)
                .setRadius(radius)
                .setUserLocation(isUserLocation);

        return fetchClusters(query);
    }

    /**
     * Builds the same query as the first-page overload except for the page number, which is passed
     * on unchecked. The result carries the page's MetaInfo alongside the clusters.
     */
    public Observable<PagedResponse<CardClusterItem>> list(LatLng center, int radius, boolean isUserLocation, int page){
        LocationQuery query = new LocationQuery()
                .setPage(page)
                .setPer(50)
                .setLatLng(center)
                .setRadius(radius)
                .setUserLocation(isUserLocation);

        return fetchClusterPage(query);
    }

    /**
     * The query is posted as a JSON body. Because observeOn comes before map, parsing runs on the
     * main thread, and the subscriber receives an ArrayList copy of the parsed list.
     */
    private Observable<List<CardClusterItem>> fetchClusters(LocationQuery query) {
        return api.list(ApiClient.getJsonBody(query.build()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(response -> {
                    // Throwing inside map makes RxJava emit onError instead of a list.
                    if (!ResponseCode.isSuccess(response.getCode())) {
                        throw new ResponseException(response);
                    }

                    // Clusters sit under data.coordinates. The anonymous TypeToken keeps the List
                    // element type that erasure would otherwise drop.
                    JsonElement data = response.getData().getAsJsonObject().get("coordinates");
                    Type type = new TypeToken<List<CardClusterItem>>() {
                    }.getType();
                    List<CardClusterItem> list = GsonHolder.gson.fromJson(data, type);
                    ArrayList<CardClusterItem> convertedList = new ArrayList<>(list);
                    return convertedList;
                });
    }

    private Observable<PagedResponse<CardClusterItem>> fetchClusterPage(LocationQuery query) {
        return api.list(ApiClient.getJsonBody(query.build()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(response -> {
                    if (!ResponseCode.isSuccess(response.getCode())) {
                        throw new ResponseException(response);
                    }

                    JsonElement data = response.getData().getAsJsonObject().get("coordinates");
                    Type type = new TypeToken<List<CardClusterItem>>() {}.getType();
                    List<CardClusterItem> list = GsonHolder.gson.fromJson(data, type);

                    // Paging data is read from the sibling metainfo field of the same data object.
                    JsonElement metaInfo = response.getData().getAsJsonObject().get("metainfo");
                    MetaInfo paging = GsonHolder.gson.fromJson(metaInfo, MetaInfo.class);

                    return new PagedResponse<>(list, paging);
                });
    }

    /**
     * Sends the search text to the API as given. Results come from data.addresses and are copied
     * into an ArrayList, with errors signalled the same way as in the cluster calls.
     */
    public Observable<List<MapAddress>> autocomplete(String query) {
        return api.autocomplete(query)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(response -> {
                    if (!ResponseCode.isSuccess(response.getCode())) {
                        throw new ResponseException(response);
                    }

                    JsonElement data = response.getData().getAsJsonObject().get("addresses");
                    Type type = new TypeToken<List<MapAddress>>() {
                    }.getType();
                    List<MapAddress> list = GsonHolder.gson.fromJson(data, type);
                    ArrayList<MapAddress> convertedList = new ArrayList<>(list);
                    return convertedList;
                });
    }

    /**
     * Sends latitude and longitude as separate values and emits one KoreaAddress built from
     * data.address.
     */
    public Observable<KoreaAddress> getAddress(LatLng latLng){
        return api.getAddress(latLng.latitude, latLng.longitude)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(MapApiHelper::parseKoreaAddress);
    }

    private static KoreaAddress parseKoreaAddress(Response response) {
        if (!ResponseCode.isSuccess(response.getCode())) {
            throw new ResponseException(response);
        }

        JsonElement data = response.getData().getAsJsonObject().get("address");

        return GsonHolder.gson.fromJson(data, KoreaAddress.class);
    }
}
