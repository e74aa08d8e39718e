/*
 * Renders one CareerChip from an inflated layout that holds a box (boxChip) and a text view
 * (txtChip). On construction the box gets a right margin of spacing_4, which spaces chips apart
 * within a row. bind then applies the text appearance, text and color that every chip shares. For
 * solid and outline chips it also sets margins around the text and a tinted background drawable.
 * All colors and dimensions arrive as resource ids and are resolved against the view's context.
 */
package kr.co.lantadex.ui.career.main

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import kr.co.lantadex.R
import kr.co.lantadex.binding.CareerChipItemBinding

class CareerChipView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * The two-argument inflate attaches the layout's views directly to this view.
     */
    private val binding = CareerChipItemBinding.inflate(
        LayoutInflater.from(context),
        this,
    )

    init {
        applyBoxMargins()
    }

    fun bind(chip: CareerChip) {
        // 공통 사항
        setTextStyle(chip.textStyleRes)
        setText(chip.text)
        // The color is set after the text appearance, because setTextAppearance can replace the
        // text color with the one in the style.
        setTextColor(chip.textColorRes)

        // The when is exhaustive over the sealed class, so any new subclass must get a branch
        // here.
        when (chip) {
            is CareerChip.TextChip -> {}
            is CareerChip.SolidChip -> {
                applyTextMargins(
                    marginVerticalRes = chip.marginVerticalRes,
                    marginHorizontalRes = chip.marginHorizontalRes
                )
                setSolidBackground(chip.chipColorRes)
            }

            is CareerChip.OutlineChip -> {
                applyTextMargins(
                    marginVerticalRes = chip.marginVerticalRes,
                    marginHorizontalRes = chip.marginHorizontalRes
                )
                setOutlineBackground(chip.borderColorRes)
            }
        }
    }

    private fun setTextStyle(styleRes: Int) {
        TextViewCompat.setTextAppearance(binding.txtChip, styleRes)
    }

    private fun setText(text: String) {
        binding.txtChip.text = text
    }

    private fun setTextColor(colorRes: Int) {
        binding.txtChip.setTextColor(
            ContextCompat.getColor(
                binding.txtChip.context,
                colorRes
            )
        )
    }

    /**
     * The margins sit on txtChip inside boxChip, so they set the gap between the text and the edge
     * of the chip background.
     */
    private fun applyTextMargins(
        marginVerticalRes: Int,
        marginHorizontalRes: Int,
    ) {

        binding.txtChip.apply {
            applyMargins(
                left = marginHorizontalRes,
                top = marginVerticalRes,
                right = marginHorizontalRes,
                bottom = marginVerticalRes
            )
        }
    }

    private fun setSolidBackground(
        colorRes: Int
    ) {
        binding.boxChip.apply {
            // The shape is tinted rather than swapped, so one fill drawable serves every chip
            // color.
            setBackgroundResource(R.drawable.bg_rect_fill_contents000_radius_4)
            backgroundTintList = ColorStateList.valueOf(
                ContextCompat.getColor(context, colorRes)
            )
        }
    }

    private fun setOutlineBackground(
        colorRes: Int
    ) {
        binding.boxChip.apply {
            // Uses the same tinting as the solid case, applied to the stroke drawable.
            setBackgroundResource(R.drawable.bg_rect_stroke_border_radius_4)
            backgroundTintList = ColorStateList.valueOf(
                ContextCompat.getColor(context, colorRes)
            )
        }
    }

    /**
     * Runs once from init; the spacing_4 right margin separates this chip from the next one in its
     * row.
     */
    private fun applyBoxMargins() {
        binding.boxChip.apply {
            applyMargins(
                left = R.dimen.spacing_0,
                top = R.dimen.spacing_0,
                right = R.dimen.spacing_4,
                bottom = R.dimen.spacing_0
            )
        }
    }

    /**
     * Converts the ids to pixels and sets them only when the view's layout params support margins;
     * otherwise it does nothing. Left and top use getDimensionPixelSize, which rounds, while right
     * and bottom use getDimensionPixelOffset, which truncates. A fractional dimension can
     * therefore differ by one pixel between sides.
     */
    private fun View.applyMargins(
        @DimenRes left: Int,
        @DimenRes top: Int,
        @DimenRes right: Int,
        @DimenRes bottom: Int
    ) {
        val r = context.resources

        (layoutParams as? MarginLayoutParams)?.apply {
            setMargins(
                r.getDimensionPixelSize(left),
                r.getDimensionPixelSize(top),
                r.getDimensionPixelOffset(right),
                r.getDimensionPixelOffset(bottom)
            )
        }
    }
}
