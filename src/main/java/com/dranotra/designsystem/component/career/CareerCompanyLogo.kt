/*
 * Shows a logo inside a rounded card whose image, tint, card color and outline or elevation are
 * all chosen from one Argument. Assigning argument runs setImage, setColor and setStyle, and each
 * step reads the sealed subtype and its shared style. One image view is built with a default logo
 * and reused, so each step overwrites or resets what an earlier argument left on the view.
 */
package com.dranotra.designsystem.component.career

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.dranotra.designsystem.R

class CareerCompanyLogo @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : CardView(context, attrs, defStyle) {

    /**
     * Assigning a value redraws the whole logo. Assigning null returns before anything is stored,
     * so the previous argument and its drawing remain.
     */
    var argument: CareerCompanyLogo.Argument? = null
        set(value) {
            if (value ?: return == null) return
            field = value
            value.setImage()
            value.setColor()
            value.setStyle()
        }

    /**
     * One radius serves both the card corners and Glide's RoundedCorners, so a loaded bitmap's
     * corners match the card.
     */
    private val cornerRadius = resources.getDimensionPixelSize(R.dimen.spacing_4)

    /**
     * The image fills the card and starts with the default company drawable, which stays until an
     * argument replaces it.
     */
    private val logoImage = AppCompatImageView(context).also {

        it.layoutParams =
            FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        // This sets clipping on the card itself, while clipToOutline below applies to the image.
        clipToPadding = true
        it.clipToOutline = true

        it.setImageDrawable(
            AppCompatResources.getDrawable(
                context,
                R.drawable.img_company_default
            )
        )
    }

    init {
        radius = cornerRadius.toFloat()
        cardElevation = 0f

        addView(logoImage)
    }

    private fun Argument.setImage() {
        // Cancels any earlier Glide request on the view, so a slow URL load cannot later overwrite
        // a Headhunter or Drawable image set below.
        Glide.with(context).clear(logoImage)
        when (this) {
            is Argument.Company -> {
                // The default logo shows while loading and again if the load fails. The bitmap's
                // corners are rounded with the card's radius.
                val option = RequestOptions()
                    .placeholder(R.drawable.img_company_default)
                    .error(R.drawable.img_company_default)
                    .transform(RoundedCorners(cornerRadius))

                Glide.with(context).load(logoUrl).apply(option).into(logoImage)
            }
            is Argument.Headhunter -> {
                logoImage.setImageDrawable(
                    AppCompatResources.getDrawable(
                        context,
                        R.drawable.image_headhunter_default
                    )
                )
            }
            is Argument.Drawable -> {
                logoImage.setImageDrawable(
                    AppCompatResources.getDrawable(
                        context,
                        resource
                    )
                )
            }
        }
    }

    private fun Argument.setColor() {
        // Zero is a fully transparent color int. Company and Drawable get a transparent tint
        // instead of a palette one, and a Drawable argument also makes the card background
        // transparent.
        val (accentColor: Int, backgroundColor: Int) = when (this) {
            is Argument.Company -> {
                Pair(
                    0,
                    ContextCompat.getColor(context, R.color.background100)
                )
            }
            is Argument.Headhunter -> {
                // A null organizationId falls back to slot 0. For example, id 7 gives 7 % 5 = 2,
                // the third accent and background entries, so the same id always gets the same
                // pair.
                Pair(
                    accentColorAt(organizationId ?: 0),
                    backgroundColorAt(organizationId ?: 0)
                )
            }
            is Argument.Drawable -> {
                Pair(0, 0)
            }
        }

        // The tint is set for every argument, so a palette tint from an earlier Headhunter does
        // not stay on a later image.
        logoImage.setColorFilter(accentColor)
        setCardBackgroundColor(backgroundColor)
    }

    private fun Argument.setStyle() {
        // Elevation and the image background are reset first. Switching from OUTLINE or ELEVATION
        // to another style then drops the old decoration.
        cardElevation = 0f
        logoImage.background = null
        when (style) {
            Style.OUTLINE -> {
                // Headhunter gets its own stroke drawable, while Company and Drawable share one.
                val background = when (this) {
                    is Argument.Company -> AppCompatResources.getDrawable(context, R.drawable.bg_rect_stroke_background_white_fixed_radius4)
                    is Argument.Headhunter -> AppCompatResources.getDrawable(context, R.drawable.bg_rect_stroke_transparent_radius4)
                    is Argument.Drawable -> AppCompatResources.getDrawable(context, R.drawable.bg_rect_stroke_background_white_fixed_radius4)
                }

                logoImage.background = background
            }
            Style.ELEVATION -> {
                // Only card elevation is set in this style, and the image has no outline drawable.
                cardElevation = resources.getDimensionPixelSize(R.dimen.spacing_2).toFloat()
            }
            Style.NONE -> {}
        }
    }

    /**
     * Picks from a fixed five-entry palette by index modulo 5. The list is rebuilt and the string
     * parsed on each call.
     */
    private fun accentColorAt(index: Int): Int {
        val accentColorNames = listOf(
            "#DBCDCD", "#D8D3C4", "#CDD7CB", "#CAD2D4", "#D2CFD7"
        )
        return Color.parseColor(accentColorNames[index % 5])
    }

    private fun backgroundColorAt(index: Int): Int {
        val backgroundColorNames = listOf(
            "#F4F2F2", "#F6F5EE", "#F3F6F4", "#F0F3F8", "#F3F1F4"
        )
        return Color.parseColor(backgroundColorNames[index % 5])
    }

    /**
     * Every subtype carries a style, which setStyle reads. setColor and setStyle switch on the
     * subtype with when expressions, so a new subtype must be handled in both.
     */
    sealed class Argument(open val style: Style) {
        /**
         * resource is a drawable resource id, loaded through AppCompatResources.
         */
        data class Drawable(
            override val style: Style,
            val resource: Int
        ) : CareerCompanyLogo.Argument(style)

        data class Company(
            override val style: Style,
            val logoUrl: String?
        ) : CareerCompanyLogo.Argument(style)

        data class Headhunter(
            override val style: Style,
            val organizationId: Int?
        ) : CareerCompanyLogo.Argument(style)
    }

    enum class Style {
        OUTLINE, ELEVATION, NONE
    }
}
