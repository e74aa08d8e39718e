/*
 * Stand-in for Kakao Navi SDK (not served): route options of a navigation request.
 */
package com.kakao.kakaonavi;

import com.kakao.kakaonavi.options.CoordType;
import com.kakao.kakaonavi.options.RpOption;
import com.kakao.kakaonavi.options.VehicleType;

public class NaviOptions {
    private final CoordType coordType;
    private final VehicleType vehicleType;
    private final RpOption rpOption;

    private NaviOptions(Builder builder) {
        coordType = builder.coordType;
        vehicleType = builder.vehicleType;
        rpOption = builder.rpOption;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public CoordType getCoordType() {
        return coordType;
    }

    public VehicleType getVehicleType() {
        return vehicleType;
    }

    public RpOption getRpOption() {
        return rpOption;
    }

    public static class Builder {
        private CoordType coordType = CoordType.WGS84;
        private VehicleType vehicleType = VehicleType.FIRST;
        private RpOption rpOption = RpOption.SHORTEST;

        public Builder setCoordType(CoordType coordType) {
            this.coordType = coordType;
            return this;
        }

        public Builder setVehicleType(VehicleType vehicleType) {
            this.vehicleType = vehicleType;
            return this;
        }

        public Builder setRpOption(RpOption rpOption) {
            this.rpOption = rpOption;
            return this;
        }

        public NaviOptions build() {
            return new NaviOptions(this);
        }
    }
}
