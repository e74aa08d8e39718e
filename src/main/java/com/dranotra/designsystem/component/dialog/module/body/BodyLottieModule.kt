/*
 * A Lottie animation view used as a dialog body, given equal top and bottom padding from
 * spacing_12 when it is built. Its Argument holds only the animation file name and parcels it as a
 * single string.
 */
package com.dranotra.designsystem.component.dialog.module.body

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import com.airbnb.lottie.LottieAnimationView
import com.dranotra.designsystem.R

class BodyLottieModule @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LottieAnimationView(context, attrs, defStyleAttr), DialogBodyModule {

    init {
        val dimensionPixelSize = resources.getDimensionPixelSize(R.dimen.spacing_12)
        // Start and end padding stay zero; only vertical spacing is added.
        setPaddingRelative(0, dimensionPixelSize, 0, dimensionPixelSize)
    }

    data class Argument (
        val fileName: String
    ): Parcelable, DialogBodyModule.DialogBodyArgument {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Argument> = ArgumentCreator()

            private class ArgumentCreator: Parcelable.Creator<Argument> {
                override fun createFromParcel(parcel: Parcel): Argument {
                    // The non-null assertion throws if a null string sits at this position;
                    // writeToParcel always writes the non-null fileName here.
                    return Argument(parcel.readString()!!)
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
            dest.writeString(fileName)
        }
    }

}
