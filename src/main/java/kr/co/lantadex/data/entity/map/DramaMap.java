package kr.co.lantadex.data.entity.map;

import com.google.gson.annotations.SerializedName;

/**
 * The coordinates the server's geocoder found for an address.
 */
public class DramaMap {

    @SerializedName("latitude")
    private double lat;

    @SerializedName("longitude")
    private double lng;

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    /**
     * 0.0, 0.0 means the geocoder found nothing.
     */
    public boolean isEmpty() {
        return lat == 0.0 && lng == 0.0;
    }
}
