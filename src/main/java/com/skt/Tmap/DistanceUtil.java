package com.skt.Tmap;

import java.io.Closeable;
import java.io.IOException;
import java.util.Locale;

/**
 * Distances between points, and the SDK-wide key settings that TMapData reads.
 */
public class DistanceUtil {
    private static final double EARTH_RADIUS_M = 6371008.8;

    /** The T map API key. */
    public static String mApiKey = "";
    /** Which T map service the key belongs to; TMapData checks the key only when one is set. */
    public static boolean mIsMapOp = false;
    public static boolean mIsMapPickat = false;
    /** Set once the key service accepted the key. */
    public static boolean keyVerified = false;

    private DistanceUtil() {
    }

    /** Great-circle distance in metres. */
    public static double getDistance(TMapPoint from, TMapPoint to) {
        double lat1 = Math.toRadians(from.getLatitude());
        double lat2 = Math.toRadians(to.getLatitude());
        double dLat = lat2 - lat1;
        double dLon = Math.toRadians(to.getLongitude() - from.getLongitude());
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * EARTH_RADIUS_M * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** "850m" under a kilometre, "1.2km" from there on. */
    public static String getFormattedDistance(int meters) {
        if (meters < 1000) return meters + "m";
        return String.format(Locale.US, "%.1fkm", meters / 1000.0);
    }

    public static void closeStream(Closeable stream) {
        if (stream == null) return;
        try {
            stream.close();
        } catch (IOException ignored) {
            // Nothing is left to release.
        }
    }
}
