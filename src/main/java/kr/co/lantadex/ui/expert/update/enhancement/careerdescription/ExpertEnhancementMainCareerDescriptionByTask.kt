/*
 * Holds a task title with an optional detail and an optional id, and is made Parcelable by hand so
 * it can travel in intents or bundles. Writing and reading must follow the same order: the id
 * flag, then the id if present, then the title, then the detail.
 */
package kr.co.lantadex.ui.expert.update.enhancement.careerdescription

import android.os.Parcel
import android.os.Parcelable

data class ExpertEnhancementMainCareerDescriptionByTask(
    var id: Int? = null,
    val title: String,
    val detail: String?
): Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // A null id is written as the flag 0 alone; otherwise the flag 1 is written, followed by
        // the value.
        if (id == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // Because id is a var, it cannot be smart-cast, so the elvis only satisfies the type
            // check inside this non-null branch.
            writeInt(id ?: 0)
        }
        writeString(title)
        writeString(detail)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExpertEnhancementMainCareerDescriptionByTask> =
            object : Parcelable.Creator<ExpertEnhancementMainCareerDescriptionByTask> {
                // The title uses !!, so a parcel holding a null title throws on read; detail may
                // stay null.
                override fun createFromParcel(
                    source: Parcel
                ): ExpertEnhancementMainCareerDescriptionByTask =
                    ExpertEnhancementMainCareerDescriptionByTask(
                        id = source.readInt().takeIf { it != 0 }?.let { source.readInt() },
                        title = source.readString()!!,
                        detail = source.readString()
                    )

                override fun newArray(size: Int): Array<ExpertEnhancementMainCareerDescriptionByTask?> = arrayOfNulls(size)
            }
    }
}
