package com.belnonex.pfu.mobile.device;

/**
 * Checks arguments given to the SDK before any state changes.
 */
class ParamValidator {
    private ParamValidator() {
    }

    /** A device key is the scanner's IPv4 address in dotted form, e.g. "192.168.0.12". */
    static boolean isValid(String deviceKey) {
        if (deviceKey == null) return false;
        String[] parts = deviceKey.trim().split("\\.", -1);
        if (parts.length != 4) return false;
        for (String part : parts) {
            if (part.isEmpty() || part.length() > 3 || !part.chars().allMatch(Character::isDigit)) return false;
            if (Integer.parseInt(part) > 255) return false;
        }
        return true;
    }
}
