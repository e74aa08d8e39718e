/*
 * Shows a banner whose single-line messages rotate in a ViewFlipper above a navigation button. The
 * layout and both child views are resolved in init, so argument can be assigned right after
 * construction. Each assignment rebuilds every message view and restarts the flipper rather than
 * appending to what is shown.
 */
package com.dranotra.designsystem.component.profile

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ViewFlipper
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.dranotra.designsystem.R
import com.dranotra.designsystem.component.boxbutton.Button

class ProfileDashboardBanner @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val flipper: ViewFlipper
    private val button: Button

    var argument: Argument? = null
        set(value) {
            field = value
            // Assigning null stores it but returns early, so the previously bound label and
            // messages stay on screen and keep flipping.
            value ?: return

            bindArgument(value)
        }

    init {
        View.inflate(context, R.layout.profile_dashboard_banner, this)
        setBackgroundResource(R.drawable.bg_rect_fill_background_200_radius_6)
        flipper = findViewById(R.id.flipper)
        button = findViewById(R.id.btn_navigation)
    }

    private fun bindArgument(argument: Argument) {
        button.label = Button.Label.Text(argument.navigation)
        // Clearing first keeps repeated binds from stacking messages; an empty messages list
        // leaves the flipper with no child to show.
        flipper.removeAllViews()
        argument.messages.forEach {
            flipper.addView(createMessageView(it))
        }
        flipper.run {
            // Each message stays for 3000 ms before the next one is animated in; both animations
            // are reloaded on every bind.
            setFlipInterval(3000)
            inAnimation = android.view.animation.AnimationUtils.loadAnimation(
                context, R.anim.profile_dashboard_banner_contents_in_up
            ).apply { interpolator = AccelerateDecelerateInterpolator() }
            outAnimation = android.view.animation.AnimationUtils.loadAnimation(
                context, R.anim.profile_dashboard_banner_contents_out_up
            ).apply { interpolator = AccelerateDecelerateInterpolator() }
            startFlipping()
        }
    }

    private fun createMessageView(message: String) = AppCompatTextView(
        ContextThemeWrapper(
            context,
            R.style.TextAppearance_DesignSystem_Subtitle2_Fixed
        ), null, 0
    ).apply {
        // The color is set after construction, so it takes precedence over any color coming from
        // the themed context.
        setTextColor(ContextCompat.getColor(context, R.color.contents000))
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT
        )
        gravity = Gravity.CENTER_VERTICAL or Gravity.START
        maxLines = 1
        ellipsize = TextUtils.TruncateAt.END
        text = message
    }

    data class Argument(
        val messages: List<String>, val navigation: String
    )

    companion object
}
