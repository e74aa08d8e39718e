/*
 * Converts a latitude and longitude in degrees to plane X and Y coordinates in two steps that
 * share state. ConvDDD2Kal first runs datumShift, which leaves the shifted latitude in mRetX and
 * the shifted longitude in mRetY. It then passes those two values to toKatechXY, which overwrites
 * them with the final X and Y. Callers read the result from mRetX and mRetY, so each call on an
 * instance replaces the previous result.
 */
package com.skt.Tmap;

public class KatechConverter {
    public double mRetX;
    public double mRetY;

    // 내부 상수 값들.....
    double pi = 3.141592653589793;
    double earthRadius = 6377397.155;
    double eccentricitySq = 0.006674372231315;
    double falseEasting = 400000;
    double falseNorthing = 600000;
    double scaleFactor = 0.9999;
    double centralMeridian = 128;
    // meridianArc의 상수 값들.
    double meridianCoefA = 1.005037306048555;
    double meridianCoefB = 0.0050478492403;
    double meridianCoefC = 1.0563786831E-05;
    double meridianCoefD = 2.0633322E-08;
    
    /**
     * Double.parseDouble throws NumberFormatException for text that is not a number and
     * NullPointerException for null, before any field changes.
     */
    public void ConvDDD2Kal(String lat, String lon)
    {
     datumShift(Double.parseDouble(lat), Double.parseDouble(lon));
     toKatechXY(mRetX, mRetY);
    }
    
    public void ConvDDD2Kal(double lat, double lon)
    {
     datumShift(lat, lon);
     toKatechXY(mRetX, mRetY);
    }

    double toRadians(double degrees)
    {
        return degrees * pi / 180;
    }

    double meridianArc(double radlat)
    {              // Input in radians, output in meters
        // Every sine term is zero at a latitude of 0 radians, so meridianArc(0) returns 0.
        return earthRadius * (1 - eccentricitySq) * (meridianCoefA * radlat - meridianCoefB * 0.5 * Math.sin(2 * radlat)
                + meridianCoefC * 0.25 * Math.sin(4 * radlat) - meridianCoefD * 0.16666666666666666 * Math.sin(radlat * 6));
    }

    // 위도, 경도(도 단위)를 원점 위도 38도, 중앙 경선 128도 기준의 TM 좌표로 변환
    void toKatechXY(double lat, double lon)
    {
        double radlat0 = toRadians(38);
        // Longitude is measured from centralMeridian, so 128 gives 0 and 127 gives about -0.01745
        // rad, which puts X below falseEasting.
        double radlon0 = toRadians(lon - centralMeridian);
        double radlat = toRadians(lat);

        // This is zero when the latitude equals the 38-degree origin latitude.
        double meridianAlpha0 = meridianArc(radlat) - meridianArc(radlat0);

        double meridianRadius = earthRadius / Math.sqrt(1 - eccentricitySq * Math.pow(Math.sin(radlat), 2));
        double C = eccentricitySq / (1 - eccentricitySq) * Math.pow(Math.cos(radlat), 2);
        double tan = Math.tan(radlat);
        double T = tan * tan;

        double N = scaleFactor * (radlon0 * meridianRadius * Math.cos(radlat)
                + Math.pow(radlon0, 3) / 6 * meridianRadius * Math.pow(Math.cos(radlat), 3) * (1 - T + C)
                + Math.pow(radlon0, 5) / 120 * meridianRadius * Math.pow(Math.cos(radlat), 5) * (5 - 18 * tan * tan + Math.pow(tan, 4)));

        double E = scaleFactor * (meridianAlpha0
                + Math.pow(radlon0, 2) / 2 * meridianRadius * Math.sin(radlat) * Math.cos(radlat)
                + Math.pow(radlon0, 4) / 24 * meridianRadius * Math.sin(radlat) * Math.pow(Math.cos(radlat), 3) * (5 - T + 9 * C));

        // At the origin, toKatechXY(38, 128) makes both N and E zero, which gives X = 400000 and Y
        // = 600000.
        mRetX = N + falseEasting;
        mRetY = E + falseNorthing;
    }

    // WGS84 좌표계를 Bessel 1841 좌표계로 변환(위도,경도 모두 변화)
    void datumShift(double lat, double lon)
    {
        double radlat = pi / 180 * lat;
        double radlon = pi / 180 * lon;

        // WGS84 타원체의 묘유선 및 자오선 곡률반경
        double primeVerticalRadius = 6378137.0 / Math.pow(1 - Math.sin(radlat) * Math.sin(radlat) * 0.0066943799901413165, 0.5);
        double meridianRadius = 6.3354393272928195E06 / Math.pow(1 - 0.0066943799901413165 * (Math.sin(radlat) * Math.sin(radlat)), 1.5);

        double shiftX = 128;
        double shiftY = -481;
        double shiftZ = -664;

        // Dividing these metre offsets by the curvature radii gives radians, which are converted
        // back to degrees below.
        double dLat = (shiftZ * Math.cos(radlat) - Math.sin(radlat) * shiftX * Math.cos(radlon)
                - Math.sin(radlat) * shiftY * Math.sin(radlon) + -66.50099918989025 * Math.sin(2 * radlat)) / meridianRadius;
        // This divides by cos(latitude), so dLon grows without bound near the poles.
        double dLon = (shiftY * Math.cos(radlon) - shiftX * Math.sin(radlon)) / (primeVerticalRadius * Math.cos(radlat));

        mRetX = lat + dLat * (180 / pi);
        mRetY = lon + dLon * (180 / pi);
    }//datumShift

}//
