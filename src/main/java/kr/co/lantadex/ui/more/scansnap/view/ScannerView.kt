/*
 * Shows one scanner as a checkable card with two centered, stacked text lines: product name and
 * device name. When checked, both texts switch to their checked colors and the card pulses its
 * alpha 1 → 0.5 → 1 over 2 seconds, repeating without end. When unchecked, the colors are
 * restored, alpha is reset and the pulse is cancelled. After either change, the listener is told
 * this view's position and its new state.
 */
package kr.co.lantadex.ui.more.scansnap.view

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Typeface
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import kr.co.lantadex.R
import kr.co.lantadex.util.decoration.ViewUtils

class ScannerView : CheckableLinearLayout {

    interface OnCheckedChangeListener {
        fun onCheckedChanged(position: Int, checked: Boolean)
    }

    private lateinit var productIdTextView: TextView
    private lateinit var deviceNameTextView: TextView

    val position: Int
    private val listener: OnCheckedChangeListener

    /**
     * Colors are resolved in property initializers, which run before the constructor body, so
     * addTextViews can already use them.
     */
    private val productIdColor = ContextCompat.getColor(context, R.color.contents000)
    private val checkedProductIdColor = ContextCompat.getColor(context, R.color.contents999)

    private val deviceNameColor = ContextCompat.getColor(context, R.color.contents150)
    private val checkedDeviceNameColor = ContextCompat.getColor(context, R.color.contents200)

    /**
     * The "alpha" property name makes the animator drive this view's setAlpha.
     */
    private val blinkAnimator = ObjectAnimator.ofFloat(this, "alpha", 1f, 0.5f, 1f).apply {
        duration = 2000
        repeatCount = ObjectAnimator.INFINITE
    }

    constructor(context: Context, position: Int, productId: String, deviceName: String, listener: OnCheckedChangeListener)
            : super(context) {
        this.position = position
        this.listener = listener
        // The text views must exist before any checked change, because the callback writes to
        // these lateinit fields.
        addTextViews(productId, deviceName)
        initLayout()
    }

    private fun initLayout() {
        background = ContextCompat.getDrawable(context, R.drawable.round_bg_checkable_scanner)
        gravity = Gravity.CENTER
        orientation = LinearLayout.VERTICAL
        checkedChangeCallback = {
            if (it) {
                productIdTextView.setTextColor(checkedProductIdColor)
                deviceNameTextView.setTextColor(checkedDeviceNameColor)

                blinkAnimator.start()
            } else {
                productIdTextView.setTextColor(productIdColor)
                deviceNameTextView.setTextColor(deviceNameColor)

                // Cancelling leaves alpha wherever the pulse stopped, for example 0.7, so it is
                // set back to fully opaque explicitly.
                alpha = 1f
                blinkAnimator.cancel()
            }

            listener.onCheckedChanged(position, it)
        }
    }

    private fun addTextViews(productId: String, deviceName: String) {
        AppCompatTextView(context).also {
            it.text = productId
            it.setTextColor(productIdColor)
            it.setTextSize(16f)
            it.setTypeface(it.typeface, Typeface.BOLD)

            addView(it)
            productIdTextView = it
        }

        AppCompatTextView(context).also {
            // Only the second line gets explicit params, adding a 6dp gap below the product name.
            it.layoutParams = LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).also { layoutParams ->
                layoutParams.topMargin = ViewUtils.dpToPx(6)
            }
            it.text = deviceName
            it.setTextColor(deviceNameColor)
            it.setTextSize(16f)

            addView(it)
            deviceNameTextView = it
        }
    }
}
