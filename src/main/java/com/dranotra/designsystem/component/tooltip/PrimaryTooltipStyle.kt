/*
 * Names the twelve tooltip tail positions, side first, then the place along that side.
 */
package com.dranotra.designsystem.component.tooltip

enum class PrimaryTooltipStyle {
    TOP_START,
    TOP_CENTER,
    TOP_END,
    BOTTOM_START,
    BOTTOM_CENTER,
    BOTTOM_END,
    START_TOP,
    START_CENTER,
    START_BOTTOM,
    END_TOP,
    END_CENTER,
    END_BOTTOM;

    companion object {
        /**
         * Matching is by ordinal, so reordering entries changes the XML mapping; an out-of-range
         * value gives null.
         */
        fun findByValue( value: Int ) : PrimaryTooltipStyle? {
            for( v in values() ){
                if( v.ordinal == value ) return v
            }
            return null
        }
    }
}
