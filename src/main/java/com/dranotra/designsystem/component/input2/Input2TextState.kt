/*
 * Public states for the multi-line input; get maps an ordinal to a state, and an unmatched ordinal
 * returns INACTIVE.
 */
package com.dranotra.designsystem.component.input2

enum class Input2TextState {
    INACTIVE,
    ACTIVATED,
    FOCUSED,
    ERROR;

    companion object {
        fun get(ordinal: Int): Input2TextState {
            values().forEach {
                if (it.ordinal == ordinal) {
                    return it
                }
            }

            return INACTIVE
        }
    }
}
