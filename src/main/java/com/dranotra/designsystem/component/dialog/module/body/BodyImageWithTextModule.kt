/*
 * A vertical LinearLayout dialog body that inflates a layout holding an image and a text view, and
 * lets callers set the drawable, its size from dimension resources, and the text. The nested
 * Argument carries those same four values as a Parcelable so they can travel in a Bundle;
 * writeToParcel and createFromParcel must keep the same field order.
 */
package com.dranotra.designsystem.component.dialog.module.body

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import com.dranotra.designsystem.R

class BodyImageWithTextModule @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): LinearLayout(context, attrs, defStyleAttr), DialogBodyModule {

    private val imageView: ImageView
    private val bodyText: TextView

    init {
        // inflate adds the layout's views as children of this view, so the findViewById calls
        // below must run after it.
        inflate(context, R.layout.module_dialog_body_image_with_text, this)
        orientation = VERTICAL

        imageView = findViewById(R.id.img_body)
        bodyText = findViewById(R.id.txt_body)

        if (isInEditMode) {
            setBodyText("타이틀 입니다.")
            setImageResource(R.drawable.ico_vector_navigation_arrow)
        }
    }

    fun setBodyText(body: CharSequence?) {
        // Null, empty or whitespace-only text hides the view with GONE so it takes no space; for
        // example, "  " is blank, so the view is hidden.
        bodyText.visibility = if (body?.isBlank() == false) View.VISIBLE else View.GONE
        bodyText.text = body
    }

    fun setImageResource(@DrawableRes resId: Int) {
        imageView.setImageResource(resId)
    }

    /**
     * Takes dimension resource ids and converts them to pixels; passing null leaves that dimension
     * as it is.
     */
    fun setImageSize(@DimenRes width: Int?, @DimenRes height: Int?) {
        imageView.layoutParams.apply {
            width?.let { this.width = resources.getDimensionPixelSize(it) }
            height?.let { this.height = resources.getDimensionPixelSize(it) }
        }
    }

    data class Argument(
        @DrawableRes val drawableRes: Int,
        @DimenRes val drawableWidthRes: Int?,
        @DimenRes val drawableHeightRes: Int?,
        val body: CharSequence?
    ): Parcelable, DialogBodyModule.DialogBodyArgument {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Argument> = ArgumentCreator()

            private class ArgumentCreator : Parcelable.Creator<Argument> {
                override fun createFromParcel(parcel: Parcel): Argument {
                    return Argument(
                        parcel.readInt(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel)
                    )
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
            dest.writeInt(drawableRes)
            // Each nullable id is written as a presence flag followed by the value only when
            // present: a set width writes 1 then the id, and null writes just 0. createFromParcel
            // reads the flag and consumes the second int only when the flag is non-zero.
            drawableWidthRes?.let { dest.writeInt(1); dest.writeInt(it) } ?: dest.writeInt(0)
            drawableHeightRes?.let { dest.writeInt(1); dest.writeInt(it) } ?: dest.writeInt(0)
            // Keeps the CharSequence's spans, and CHAR_SEQUENCE_CREATOR reads it back, null
            // included.
            TextUtils.writeToParcel(body, dest, flags)
        }
    }
}
