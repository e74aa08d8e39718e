package com.skt.Tmap;

/**
 * A WGS84 position. The Katech (TM, Bessel) values are worked out on demand with KatechConverter.
 */
public class TMapPoint {
    private final double latitude;
    private final double longitude;

    public TMapPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** Northing in metres. */
    public double getKatechLat() {
        KatechConverter converter = new KatechConverter();
        converter.ConvDDD2Kal(latitude, longitude);
        return converter.mRetY;
    }

    /** Easting in metres. */
    public double getKatechLon() {
        KatechConverter converter = new KatechConverter();
        converter.ConvDDD2Kal(latitude, longitude);
        return converter.mRetX;
    }

    @Override
    public String toString() {
        return "Lat " + latitude + " Lon " + longitude;
    }
}
