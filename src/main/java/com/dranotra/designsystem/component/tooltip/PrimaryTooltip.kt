/*
 * Builds a speech-bubble tooltip from a text view and an arrow image inflated from a layout, and
 * places the arrow at one of twelve spots around the text. At construction, the XML attributes are
 * read into an Argument and the typed array is recycled. Only after the layout is inflated and the
 * child views are found are the text and tail applied, since both need those views. applyTail
 * sends each style to one of four layout methods. Each of these clones the current constraints,
 * rewires the text and arrow, sets bias and margins, and rotates the arrow. showWithAnimation
 * later scales the whole view up from zero to full size.
 */
package com.dranotra.designsystem.component.tooltip

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.dranotra.designsystem.R

class PrimaryTooltip @JvmOverloads constructor(
    context : Context,
    attrs : AttributeSet? = null,
    defStyleAttr : Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The setter pushes each value straight into the text view; init assigns it only after
     * textView has been found.
     */
    var text : String = ""
        set( newValue ) {
            field = newValue
            textView.text = field
        }

    private val textView : TextView
    private val arrowView : ImageView

    init {
        val a = context.theme.obtainStyledAttributes( attrs, R.styleable.PrimaryTooltip, defStyleAttr, 0 )
        val arugment = try{
            // Missing content falls back to an empty string, an absent or out-of-range
            // tailLocation integer falls back to BOTTOM_CENTER, and every margin defaults to 0
            // pixels.
            Argument(
                content = a.getString(R.styleable.PrimaryTooltip_tooltip_content) ?: "",
                tailLocation = PrimaryTooltipStyle.findByValue(a.getInt(R.styleable.PrimaryTooltip_tooltip_tailLocation, 0)) ?: PrimaryTooltipStyle.BOTTOM_CENTER,
                tailMarginTop = a.getDimensionPixelSize(R.styleable.PrimaryTooltip_tooltip_tailMarginTop, 0),
                tailMarginBottom = a.getDimensionPixelSize(R.styleable.PrimaryTooltip_tooltip_tailMarginBottom, 0),
                tailMarginStart = a.getDimensionPixelSize(R.styleable.PrimaryTooltip_tooltip_tailMarginStart, 0),
                tailMarginEnd = a.getDimensionPixelSize(R.styleable.PrimaryTooltip_tooltip_tailMarginEnd, 0)
            )
        }finally {
            // Recycling in finally returns the typed array even if reading an attribute throws.
            a.recycle()
        }

        // Inflates the layout into this view itself, so the ids below are looked up among its own
        // children.
        inflate( context, R.layout.view_primary_tooltip, this )
        textView = findViewById(R.id.txt_tooltip_textview)
        arrowView = findViewById(R.id.img_arrow_imageview)

        // Goes through the text setter, so the text view shows the content.
        text = arugment.content

        // Must follow inflate, because each layout method clones the constraints of the inflated
        // children.
        applyTail(
            tailLocation = arugment.tailLocation,
            tailMarginTop = arugment.tailMarginTop,
            tailMarginBottom = arugment.tailMarginBottom,
            tailMarginStart = arugment.tailMarginStart,
            tailMarginEnd = arugment.tailMarginEnd
        )
    }

    /**
     * Each call first snaps the scale to zero, then grows the view back to full size over 150 ms
     * after a 250 ms delay.
     */
    fun showWithAnimation() {
        scaleX = 0f
        scaleY = 0f

        animate().apply {
            setListener(object : Animator.AnimatorListener {
                // Scale up from the bottom-start corner
                override fun onAnimationStart(animator: Animator) { pivotX = 0f
                    // measuredHeight is read when the animation starts, after the delay, not when
                    // this method is called.
                    pivotY = measuredHeight.toFloat() }

                // The remaining callbacks are required by the interface and do nothing.
                override fun onAnimationEnd(animator: Animator) { }
                override fun onAnimationCancel(animator: Animator) { }
                override fun onAnimationRepeat(animator: Animator) { }
            })

            scaleX(1f).scaleY(1f)
                .setDuration(150)
                .setStartDelay( 250 )
                .start()
        }
    }



    private fun applyTail(
        tailLocation : PrimaryTooltipStyle,
        tailMarginTop: Int,
        tailMarginBottom: Int,
        tailMarginStart: Int,
        tailMarginEnd: Int
    ){
        // Top and bottom tails take only the start and end margins, and side tails take only the
        // top and bottom margins, so the other two Argument margins are ignored for that style.
        when( tailLocation ) {
            PrimaryTooltipStyle.TOP_START, PrimaryTooltipStyle.TOP_CENTER, PrimaryTooltipStyle.TOP_END -> layoutTopTail( tailLocation, tailMarginStart, tailMarginEnd )
            PrimaryTooltipStyle.BOTTOM_START, PrimaryTooltipStyle.BOTTOM_CENTER, PrimaryTooltipStyle.BOTTOM_END -> layoutBottomTail( tailLocation, tailMarginStart, tailMarginEnd )
            PrimaryTooltipStyle.START_TOP, PrimaryTooltipStyle.START_CENTER, PrimaryTooltipStyle.START_BOTTOM -> layoutStartTail( tailLocation, tailMarginTop, tailMarginBottom )
            PrimaryTooltipStyle.END_TOP, PrimaryTooltipStyle.END_CENTER, PrimaryTooltipStyle.END_BOTTOM -> layoutEndTail( tailLocation, tailMarginTop, tailMarginBottom )
        }
    }

    /**
     * Puts the arrow above the text. The arrow is pinned to the parent top, the text hangs below
     * it, and the arrow is bounded by the text's start and end, so horizontal bias slides it along
     * the text width.
     */
    private fun layoutTopTail( tailLocation : PrimaryTooltipStyle, tailMarginStart: Int, tailMarginEnd: Int ) {
        ConstraintSet().apply {
            // clone starts from the current constraints, so any side not reconnected below keeps
            // whatever the layout file or an earlier call left.
            clone(this@PrimaryTooltip)
            connect( R.id.img_arrow_imageview, ConstraintSet.TOP,  ConstraintSet.PARENT_ID, ConstraintSet.TOP)

            connect( R.id.txt_tooltip_textview, ConstraintSet.TOP, R.id.img_arrow_imageview, ConstraintSet.BOTTOM)
            connect( R.id.txt_tooltip_textview, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)


            connect( R.id.img_arrow_imageview, ConstraintSet.START, R.id.txt_tooltip_textview, ConstraintSet.START )
            connect( R.id.img_arrow_imageview, ConstraintSet.END, R.id.txt_tooltip_textview, ConstraintSet.END )

            // Margins narrow the range the bias moves in; for example, TOP_START with a 12px start
            // margin puts the arrow's start 12px in from the text's start edge.
            setMargin(R.id.img_arrow_imageview, ConstraintSet.START, tailMarginStart)
            setMargin(R.id.img_arrow_imageview, ConstraintSet.END, tailMarginEnd)

            when( tailLocation ) {
                PrimaryTooltipStyle.TOP_START -> setHorizontalBias(R.id.img_arrow_imageview, 0f )
                PrimaryTooltipStyle.TOP_END -> setHorizontalBias(R.id.img_arrow_imageview, 1f )
                else -> setHorizontalBias(R.id.img_arrow_imageview, 0.5f )
            }

        } .applyTo(this)
        // Rotation 180 turns the arrow to face the opposite way from the bottom tail, which uses
        // the image unrotated.
        arrowView.rotation = 180f
    }

    /**
     * Puts the text at the top with the arrow below it, using the same start, center and end bias
     * scheme as the top tail.
     */
    private fun layoutBottomTail( tailLocation : PrimaryTooltipStyle, tailMarginStart: Int, tailMarginEnd: Int ) {
        ConstraintSet().apply {
            clone(this@PrimaryTooltip)
            connect( R.id.txt_tooltip_textview, ConstraintSet.TOP,  ConstraintSet.PARENT_ID, ConstraintSet.TOP)

            connect( R.id.img_arrow_imageview, ConstraintSet.TOP, R.id.txt_tooltip_textview, ConstraintSet.BOTTOM)
            connect( R.id.txt_tooltip_textview, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)


            connect( R.id.img_arrow_imageview, ConstraintSet.START, R.id.txt_tooltip_textview, ConstraintSet.START )
            connect( R.id.img_arrow_imageview, ConstraintSet.END, R.id.txt_tooltip_textview, ConstraintSet.END )

            setMargin(R.id.img_arrow_imageview, ConstraintSet.START, tailMarginStart)
            setMargin(R.id.img_arrow_imageview, ConstraintSet.END, tailMarginEnd)

            when( tailLocation ) {
                PrimaryTooltipStyle.BOTTOM_START -> setHorizontalBias(R.id.img_arrow_imageview, 0f )
                PrimaryTooltipStyle.BOTTOM_END -> setHorizontalBias(R.id.img_arrow_imageview, 1f )
                else -> setHorizontalBias(R.id.img_arrow_imageview, 0.5f )
            }


        } .applyTo(this)
        arrowView.rotation = 0f
    }

    /**
     * Puts the arrow on the start side. The text is pinned to the parent's top and end, the
     * arrow's end meets the text's start, and the arrow's top and bottom are bounded by the text,
     * so vertical bias slides it along the text height.
     */
    private fun layoutStartTail( tailLocation : PrimaryTooltipStyle, tailMarginTop: Int, tailMarginBottom: Int ) {
        ConstraintSet().apply {
            clone(this@PrimaryTooltip)
            connect( R.id.txt_tooltip_textview, ConstraintSet.TOP,  ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            connect( R.id.txt_tooltip_textview, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)

            connect( R.id.img_arrow_imageview, ConstraintSet.END, R.id.txt_tooltip_textview, ConstraintSet.START )
            connect( R.id.img_arrow_imageview, ConstraintSet.TOP, R.id.txt_tooltip_textview, ConstraintSet.TOP )
            connect( R.id.img_arrow_imageview, ConstraintSet.BOTTOM, R.id.txt_tooltip_textview, ConstraintSet.BOTTOM )

            // For example, START_BOTTOM with an 8px bottom margin puts the arrow's bottom 8px
            // above the text's bottom edge.
            setMargin(R.id.img_arrow_imageview, ConstraintSet.TOP, tailMarginTop)
            setMargin(R.id.img_arrow_imageview, ConstraintSet.BOTTOM, tailMarginBottom)

            when( tailLocation ) {
                PrimaryTooltipStyle.START_TOP -> setVerticalBias(R.id.img_arrow_imageview, 0f )
                PrimaryTooltipStyle.START_BOTTOM -> setVerticalBias(R.id.img_arrow_imageview, 1f )
                else -> setVerticalBias(R.id.img_arrow_imageview, 0.5f )
            }

        } .applyTo(this)
        // A 90 degree turn points the arrow image toward the start side.
        arrowView.rotation = 90f
    }

    /**
     * Mirrors layoutStartTail. The text is pinned to the parent start and the arrow sits past the
     * text's end, with the same vertical bias rules.
     */
    private fun layoutEndTail( tailLocation : PrimaryTooltipStyle, tailMarginTop: Int, tailMarginBottom: Int ){
        ConstraintSet().apply {
            clone(this@PrimaryTooltip)
            connect( R.id.txt_tooltip_textview, ConstraintSet.TOP,  ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            connect( R.id.txt_tooltip_textview, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)

            connect( R.id.img_arrow_imageview, ConstraintSet.START, R.id.txt_tooltip_textview, ConstraintSet.END )
            connect( R.id.img_arrow_imageview, ConstraintSet.TOP, R.id.txt_tooltip_textview, ConstraintSet.TOP )
            connect( R.id.img_arrow_imageview, ConstraintSet.BOTTOM, R.id.txt_tooltip_textview, ConstraintSet.BOTTOM )

            setMargin(R.id.img_arrow_imageview, ConstraintSet.TOP, tailMarginTop)
            setMargin(R.id.img_arrow_imageview, ConstraintSet.BOTTOM, tailMarginBottom)

            when( tailLocation ) {
                PrimaryTooltipStyle.END_TOP -> setVerticalBias(R.id.img_arrow_imageview, 0f )
                PrimaryTooltipStyle.END_BOTTOM -> setVerticalBias(R.id.img_arrow_imageview, 1f )
                else -> setVerticalBias(R.id.img_arrow_imageview, 0.5f )
            }

        } .applyTo(this)
        // A 270 degree turn points the arrow image toward the end side.
        arrowView.rotation = 270f
    }

    /**
     * Holds the attribute values read in init before the child views exist; the margins are pixel
     * sizes.
     */
    data class Argument(
        val content: String,
        val tailLocation : PrimaryTooltipStyle,
        val tailMarginTop : Int = 0,
        val tailMarginBottom : Int = 0,
        val tailMarginStart : Int = 0,
        val tailMarginEnd : Int = 0
    )

}
