/*
 * Location-filtered query: setters store a reference point, an optional radius, a user-location
 * flag and a teambook ID list, and build() adds them to the paging map from ApiQuery. Latitude and
 * longitude are primitives and are always written, as 0.0 if setLatLng was never called. The other
 * three fields are boxed or list types and are written only when they are not null.
 */
package kr.co.lantadex.data.retrofit.query;

import com.google.android.gms.maps.model.LatLng;

import java.util.HashMap;
import java.util.List;

public class LocationQuery extends ApiQuery {
    /**
     * 기준 위도
     */
    private double latitude;
    /**
     * 기준 경도
     */
    private double longitude;
    /**
     * 기준 위/경도 반경
     */
    private Integer radius;
    /**
     * 사용자 위치 기준 필터링 여부
     */
    private Boolean userLocation;
    /**
     * 팀북 ID 배열
     */
    private List<Long> teambookIds;

    @Override
    public LocationQuery setPage(int page) {
        this.page = page;
        return this;
    }

    @Override
    public LocationQuery setPer(int per) {
        this.per = per;
        return this;
    }

    /**
     * Reads both coordinates right away, so a null LatLng fails here rather than later in build().
     */
    public LocationQuery setLatLng(LatLng latLng) {
        this.latitude = latLng.latitude;
        this.longitude = latLng.longitude;
        return this;
    }

    public LocationQuery setRadius(int radius) {
        this.radius = radius;
        return this;
    }

    public LocationQuery setUserLocation(boolean userLocation) {
        this.userLocation = userLocation;
        return this;
    }

    public LocationQuery setTeambookIds(List<Long> teambookIds) {
        this.teambookIds = teambookIds;
        return this;
    }

    @Override
    public HashMap<String, Object> build() {
        // Calls super.build() first, so page and per are already in the map before the location
        // keys are added.
        HashMap<String, Object> builder = super.build();
        buildLatLng(builder);
        buildRadius(builder);
        buildUserLocation(builder);
        buildTeambookIds(builder);
        return builder;
    }

    private void buildLatLng(HashMap<String, Object> builder) {
        builder.put("latitude", latitude);
        builder.put("longitude", longitude);
    }

    private void buildRadius(HashMap<String, Object> builder) {
        if (radius != null)
            builder.put("radius", radius);
    }

    private void buildUserLocation(HashMap<String, Object> builder) {
        if (userLocation != null)
            builder.put("user_location", userLocation);
    }

    /**
     * An empty list is still put in the map; only null leaves the key out.
     */
    private void buildTeambookIds(HashMap<String, Object> builder) {
        if (teambookIds != null)
            builder.put("teambook_ids", teambookIds);
    }
}
