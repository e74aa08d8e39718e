/*
 * Shows one of two background drawables for a profile input field, default or filled. It loads
 * both in the constructor and applies the default right away. When an input layout is attached, it
 * swaps both for fresh instances from their constant state.
 */
package kr.co.lantadex.ui.common.view.component

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet

import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat

import com.google.android.material.textfield.TextInputLayout

import kr.co.lantadex.R

class DataInputProfileView : DataInputView {

    private var defaultBackground: Drawable? = null
    private var filledBackground: Drawable? = null

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        defaultBackground = ContextCompat.getDrawable(context, R.drawable.bg_input_profile)
        filledBackground = ContextCompat.getDrawable(context, R.drawable.bg_input_profile_filled)

        empty()
    }

    override fun setInputLayout(inputLayout: TextInputLayout?) {
        this.inputLayout = inputLayout

        // The new instances share the loaded resource's constant state but are separate Drawable
        // objects. If a resource failed to load, the field stays null.
        defaultBackground = defaultBackground?.constantState?.newDrawable()
        filledBackground = filledBackground?.constantState?.newDrawable()
    }

    public override fun empty() {
        // A null drawable clears the background.
        ViewCompat.setBackground(this, defaultBackground)
    }

    override fun showFilledBackground() {
        ViewCompat.setBackground(this, filledBackground)
    }
}
