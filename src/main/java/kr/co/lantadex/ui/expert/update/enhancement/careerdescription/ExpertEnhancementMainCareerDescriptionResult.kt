/*
 * Carries the updated expert profile back as a Parcelable result, writing and reading it only
 * through ExpertProfile's own parcel methods.
 */
package kr.co.lantadex.ui.expert.update.enhancement.careerdescription

import android.os.Parcel
import android.os.Parcelable

import kr.co.lantadex.data.entity.expert.ExpertProfile

data class ExpertEnhancementMainCareerDescriptionResult(
    val updatedProfile: ExpertProfile
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Nothing else is written, so createFromParcel can read the profile directly from where
        // this object starts in the parcel.
        updatedProfile.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ExpertEnhancementMainCareerDescriptionResult> {
            override fun createFromParcel(source: Parcel): ExpertEnhancementMainCareerDescriptionResult {
                // This read must stay in step with ExpertProfile.writeToParcel, since no other
                // field framing is added.
                return ExpertEnhancementMainCareerDescriptionResult(
                    updatedProfile = ExpertProfile.CREATOR.createFromParcel(source)
                )
            }

            override fun newArray(size: Int): Array<ExpertEnhancementMainCareerDescriptionResult?> {
                return arrayOfNulls(size)
            }
        }
    }
}
