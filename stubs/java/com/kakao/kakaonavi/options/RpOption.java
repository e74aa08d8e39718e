/*
 * Stand-in for Kakao Navi SDK (not served): which route to prefer.
 */
package com.kakao.kakaonavi.options;

public enum RpOption {
    SHORTEST(3);

    private final int value;

    RpOption(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
