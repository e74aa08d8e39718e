/*
 * Visual input states, with a lookup from ordinal that falls back to IDLE.
 */
package com.dranotra.designsystem.component.inputField

enum class ExtraInputState {
    IDLE, ERROR, VALID;

    companion object {
        fun get(ordinal: Int): ExtraInputState {
            return values().firstOrNull { it.ordinal == ordinal } ?: IDLE
        }
    }
}
