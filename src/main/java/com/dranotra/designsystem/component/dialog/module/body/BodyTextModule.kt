/*
 * A text view dialog body built on a ContextThemeWrapper so the Body1 fixed text appearance
 * supplies its defaults, then given the contents100 color and vertical spacing_12 padding. Its
 * Argument carries the body text as a parcelable CharSequence.
 */
package com.dranotra.designsystem.component.dialog.module.body

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.dranotra.designsystem.R

class BodyTextModule @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(
    ContextThemeWrapper(context, R.style.TextAppearance_DesignSystem_Body1_Fixed),
    attrs,
    defStyleAttr
), DialogBodyModule {

    init {
        setTextColor(ContextCompat.getColor(context, R.color.contents100))
        val dimensionPixelSize = resources.getDimensionPixelSize(R.dimen.spacing_12)
        setPaddingRelative(0, dimensionPixelSize, 0, dimensionPixelSize)
        if (isInEditMode) text = "바디문구 입니다."
    }

    data class Argument (
        val body: CharSequence
    ): Parcelable, DialogBodyModule.DialogBodyArgument {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Argument> = ArgumentCreator()

            private class ArgumentCreator : Parcelable.Creator<Argument> {
                override fun createFromParcel(parcel: Parcel): Argument {
                    // Mirrors writeToParcel, which writes only the body, so the parcel holds a
                    // single CharSequence with its spans.
                    return Argument(TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel))
                }

                override fun newArray(size: Int): Array<Argument?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            TextUtils.writeToParcel(body, dest, flags)
        }
    }
}
