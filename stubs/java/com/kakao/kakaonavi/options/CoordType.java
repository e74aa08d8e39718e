/*
 * Stand-in for Kakao Navi SDK (com.kakao.sdk:kakaonavi, not served): the coordinate system of a
 * destination.
 */
package com.kakao.kakaonavi.options;

public enum CoordType {
    WGS84("wgs84");

    private final String value;

    CoordType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
