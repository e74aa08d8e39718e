/*
 * Describes the chips that CareerChipView draws. A sealed base holds the text, the text color, the
 * text appearance and whether the chip starts a new row. Three data subclasses add nothing, a fill
 * color, or a border color, and the last two also carry margin dimensions for the text.
 * CareerChipGroupView reads isVertical to decide where rows break, and CareerChipView switches on
 * the subclass to choose a background.
 */
package kr.co.lantadex.ui.career.main

import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.StyleRes

/**
 * The properties are open so each data subclass can override them in its own constructor. That way
 * each subclass's equals, hashCode and copy cover all of its fields.
 */
sealed class CareerChip(
    open val text: String,
    @ColorRes open val textColorRes: Int,
    @StyleRes open val textStyleRes: Int,
    open val isVertical: Boolean,
) {
    /**
     * Only the shared text styling applies: CareerChipView sets no text margins and no background
     * for this kind.
     */
    data class TextChip(
        override val text: String,
        @ColorRes override val textColorRes: Int,
        @StyleRes override val textStyleRes: Int,
        override val isVertical: Boolean = false
    ) : CareerChip(
        text = text,
        textColorRes = textColorRes,
        textStyleRes = textStyleRes,
        isVertical = isVertical
    ) {
        /**
         * Each subclass overrides toString to print a short label (Text, Solid, Outline) in place
         * of the class name.
         */
        override fun toString(): String =
            "Text(text=$text, textColorRes=$textColorRes, textStyleRes=$textStyleRes, isVertical=$isVertical)"
    }

    /**
     * The margins are dimension resource ids that CareerChipView applies around the text inside
     * the filled box, and chipColorRes tints the fill drawable.
     */
    data class SolidChip(
        override val text: String,
        @ColorRes override val textColorRes: Int,
        @StyleRes override val textStyleRes: Int,
        @ColorRes val chipColorRes: Int,
        @DimenRes val marginVerticalRes: Int,
        @DimenRes val marginHorizontalRes: Int,
        override val isVertical: Boolean = false
    ) : CareerChip(
        text = text,
        textColorRes = textColorRes,
        textStyleRes = textStyleRes,
        isVertical = isVertical
    ) {
        override fun toString(): String =
            "Solid(text=$text, textColorRes=$textColorRes, textStyleRes=$textStyleRes, " +
                "chipColorRes=$chipColorRes, marginVerticalRes=$marginVerticalRes, " +
                "marginHorizontalRes=$marginHorizontalRes, isVertical=$isVertical)"
    }

    data class OutlineChip(
        override val text: String,
        @ColorRes override val textColorRes: Int,
        @StyleRes override val textStyleRes: Int,
        @ColorRes val borderColorRes: Int,
        @DimenRes val marginVerticalRes: Int,
        @DimenRes val marginHorizontalRes: Int,
        override val isVertical: Boolean = false
    ) : CareerChip(
        text = text,
        textColorRes = textColorRes,
        textStyleRes = textStyleRes,
        isVertical = isVertical
    ) {
        override fun toString(): String =
            "Outline(text=$text, textColorRes=$textColorRes, textStyleRes=$textStyleRes, " +
                "borderColorRes=$borderColorRes, marginVerticalRes=$marginVerticalRes, " +
                "marginHorizontalRes=$marginHorizontalRes, isVertical=$isVertical)"
    }
}
