/*
 * Parcelable wrapper that carries an updated expert profile as the result of an academic history
 * edit.
 */
package kr.co.lantadex.ui.expert.update.academy

import android.os.Parcel
import android.os.Parcelable
import kr.co.lantadex.data.entity.expert.ExpertProfile

data class AcademicHistoryEditResult(val updatedProfile: ExpertProfile) : Parcelable {
    /**
     * 0 means the parcel contents include no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes only the profile's own parcel data, so createFromParcel must read it back in the same
     * form through ExpertProfile.CREATOR.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        updatedProfile.writeToParcel(out, flags)
    }

    companion object CREATOR : Parcelable.Creator<AcademicHistoryEditResult> {
        override fun createFromParcel(parcel: Parcel): AcademicHistoryEditResult {
            return AcademicHistoryEditResult(ExpertProfile.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<AcademicHistoryEditResult?> {
            return arrayOfNulls(size)
        }

    }

}
