/*
 * Defines the row kinds that RadioAdapter displays and makes each one Parcelable by hand.
 * RadioItemModel delegates its parcel content to Radio. TitleModel writes three ints. The three
 * singleton objects write a placeholder int and return the same instance when read. Each CREATOR
 * must read exactly what its writeToParcel wrote, in the same order. No subtype tag is written, so
 * whoever reads the parcel must already know which subtype to expect.
 */
package kr.co.lantadex.ui.community.dialog

import android.os.Parcel
import android.os.Parcelable

sealed class RadioUIModel : Parcelable {
    /**
     * The parcel holds only Radio's own fields, which CREATOR reads back through Radio.CREATOR.
     */
    class RadioItemModel(val radio: Radio) : RadioUIModel(), Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            radio.writeToParcel(out, flags)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<RadioItemModel> = object : Parcelable.Creator<RadioItemModel> {
                override fun createFromParcel(parcel: Parcel): RadioItemModel {
                    return RadioItemModel(Radio.CREATOR.createFromParcel(parcel))
                }

                override fun newArray(size: Int): Array<RadioItemModel?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * title and helpMessage are string resource ids passed to setText; a helpMessage of 0 means
     * there is no help text.
     */
    class TitleModel(
        val title: Int,
        val showHelpMessage: Boolean = false,
        val helpMessage: Int = 0
    ) :
        RadioUIModel(), Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(title)
            // The flag is stored as 1 or 0 and restored as "not 0".
            out.writeInt(if (showHelpMessage) 1 else 0)
            out.writeInt(helpMessage)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<TitleModel> =
                object : Parcelable.Creator<TitleModel> {
                    override fun createFromParcel(parcel: Parcel): TitleModel {
                        // Kotlin evaluates arguments left to right, so the reads follow the write
                        // order: title, then the flag, then helpMessage.
                        return TitleModel(parcel.readInt(), parcel.readInt() != 0, parcel.readInt())
                    }

                    override fun newArray(size: Int): Array<TitleModel?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }


    object SeparatorModel : RadioUIModel(), Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        // Singletons only write a marker value; the instance itself is restored on read.
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<SeparatorModel> =
            object : Parcelable.Creator<SeparatorModel> {
                override fun createFromParcel(parcel: Parcel): SeparatorModel {
                    // The placeholder is read and discarded so that the parcel position stays in
                    // step with writeToParcel.
                    parcel.readInt()
                    return SeparatorModel
                }

                override fun newArray(size: Int): Array<SeparatorModel?> {
                    return arrayOfNulls(size)
                }
            }
    }

    /**
     * Uses the same placeholder scheme as SeparatorModel; the adapter draws it as a spacing row.
     */
    object SpacerModel : RadioUIModel(), Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<SpacerModel> = object : Parcelable.Creator<SpacerModel> {
            override fun createFromParcel(parcel: Parcel): SpacerModel {
                parcel.readInt()
                return SpacerModel
            }

            override fun newArray(size: Int): Array<SpacerModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Uses the same placeholder scheme; the adapter draws it as the footer row.
     */
    object FooterModel : RadioUIModel(), Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<FooterModel> = object : Parcelable.Creator<FooterModel> {
            override fun createFromParcel(parcel: Parcel): FooterModel {
                parcel.readInt()
                return FooterModel
            }

            override fun newArray(size: Int): Array<FooterModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
