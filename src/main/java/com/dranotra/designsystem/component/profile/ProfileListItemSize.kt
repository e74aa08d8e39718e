/*
 * Six item variants, resolved from an integer by declaration order.
 */
package com.dranotra.designsystem.component.profile

enum class ProfileListItemSize {
    MAX_NAVIGATION,
    MAX_INFORMATION,
    MID_NAVIGATION,
    MID_INFORMATION,
    MIN_NAVIGATION,
    MIN_INFORMATION;

    companion object {

        /**
         * Matches ordinal: 0 gives MAX_NAVIGATION, 6 gives null.
         */
        fun findByValue(value: Int) = values().find {
            it.ordinal == value
        }
    }
}
