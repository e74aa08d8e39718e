/*
 * Draws a row of equal-size dots for progress through a sequence of steps. The dot at
 * currentPosition uses the active drawable and every other dot uses the inactive one. The count,
 * the position and both drawables come from XML attributes, and the drawables fall back to yellow
 * and grey defaults. Changing the public properties later does not redraw anything until
 * initializeDots is called again.
 */
package kr.co.lantadex.ui.expert.update

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import kr.co.lantadex.R
import kr.co.lantadex.binding.ExpertProfileProgressBinding
import kr.co.lantadex.ui.base.view.BaseView
import kr.co.lantadex.util.ResourceUtil
import kr.co.lantadex.util.decoration.ViewUtils

class ExpertProfileProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseView(context, attrs, defStyleAttr) {

    private val binding = ExpertProfileProgressBinding.inflate(LayoutInflater.from(context), this, true)

    var totalCount: Int = 0
    var currentPosition: Int = 0
    var activeDrawable: Drawable? = null
    var inactiveDrawable: Drawable? = null

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ExpertProfileProgressView, defStyleAttr, 0)
        totalCount = typedArray.getInt(R.styleable.ExpertProfileProgressView_total_count, 0)
        currentPosition = typedArray.getInt(R.styleable.ExpertProfileProgressView_current_position, 0)
        activeDrawable = typedArray.getDrawable(R.styleable.ExpertProfileProgressView_active_tint) ?: ContextCompat.getDrawable(context, R.drawable.ic_pf_progress_yellow)
        inactiveDrawable = typedArray.getDrawable(R.styleable.ExpertProfileProgressView_inactive_tint) ?: ContextCompat.getDrawable(context, R.drawable.ic_pf_progress_grey)
        // Recycled only after every attribute has been read, since the TypedArray must not be used
        // after recycling.
        typedArray.recycle()

        initializeDots()
    }

    fun initializeDots() {
        // Cleared first so that repeated calls rebuild the dots rather than append to them.
        binding.listDot.removeAllViews()
        val dimension = ViewUtils.dpToPx(8)
        // A totalCount of 0 leaves the row empty. A currentPosition outside 0 until totalCount
        // makes every dot inactive; for example, position 3 with a count of 3.
        for (i in 0 until totalCount) {
            val dotImage = ImageView(context).apply {
                setImageDrawable(if (i == currentPosition) activeDrawable else inactiveDrawable)
                layoutParams = LinearLayout.LayoutParams(dimension, dimension).apply {
                    // Only a right margin is set for spacing, so the last dot also carries
                    // trailing space.
                    setMargins(0, 0, ResourceUtil.getDimension(R.dimen.half_medium).toInt(), 0)
                }
            }
            binding.listDot.addView(dotImage)
        }
    }
}
