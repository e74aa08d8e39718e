/*
 * Stand-in for Kakao Navi SDK (not served): a destination with its route options.
 */
package com.kakao.kakaonavi;

public class KakaoNaviParams {
    private final Location destination;
    private final NaviOptions naviOptions;

    private KakaoNaviParams(Location destination, NaviOptions naviOptions) {
        this.destination = destination;
        this.naviOptions = naviOptions;
    }

    public static Builder newBuilder(Location destination) {
        return new Builder(destination);
    }

    public Location getDestination() {
        return destination;
    }

    public NaviOptions getNaviOptions() {
        return naviOptions;
    }

    public static class Builder {
        private final Location destination;
        private NaviOptions naviOptions = NaviOptions.newBuilder().build();

        Builder(Location destination) {
            this.destination = destination;
        }

        public Builder setNaviOptions(NaviOptions naviOptions) {
            this.naviOptions = naviOptions;
            return this;
        }

        public KakaoNaviParams build() {
            return new KakaoNaviParams(destination, naviOptions);
        }
    }
}
