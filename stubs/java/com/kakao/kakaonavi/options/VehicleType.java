/*
 * Stand-in for Kakao Navi SDK (not served): the toll class of the vehicle to route for.
 */
package com.kakao.kakaonavi.options;

public enum VehicleType {
    FIRST(1);

    private final int value;

    VehicleType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
