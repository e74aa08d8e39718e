/*
 * Lists the two navigation field states.
 */
package com.dranotra.designsystem.component.inputField

enum class NavigationInputFieldState {

    REQUIRED,
    OPTIONAL;

    companion object {

        /**
         * Returns the state with this ordinal; any other number, e.g. -1 or 2, yields REQUIRED.
         */
        fun get(ordinal: Int): NavigationInputFieldState {
            for (inputFieldState in values()) {
                if (inputFieldState.ordinal == ordinal) {
                    return inputFieldState
                }
            }
            return REQUIRED
        }
    }
}
