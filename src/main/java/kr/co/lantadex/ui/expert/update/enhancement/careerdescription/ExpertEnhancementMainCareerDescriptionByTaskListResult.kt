/*
 * Carries the updated profile back to the caller as the activity's OK result. The parcel holds
 * nothing but the profile's own bytes, which ExpertProfile writes and ExpertProfile.CREATOR reads
 * back, so the result can only be read correctly while ExpertProfile's write and read stay
 * matched.
 */
package kr.co.lantadex.ui.expert.update.enhancement.careerdescription

import android.os.Parcel
import android.os.Parcelable
import kr.co.lantadex.data.entity.expert.ExpertProfile

internal data class ExpertEnhancementMainCareerDescriptionByTaskListResult(
    val updatedProfile: ExpertProfile
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        updatedProfile.writeToParcel(out, flags)
    }

    override fun describeContents() = 0

    companion object {

        @JvmField
        val CREATOR =
            object : Parcelable.Creator<ExpertEnhancementMainCareerDescriptionByTaskListResult> {

                override fun createFromParcel(parcel: Parcel) =
                    ExpertEnhancementMainCareerDescriptionByTaskListResult(
                        updatedProfile = ExpertProfile.CREATOR.createFromParcel(parcel)
                    )

                override fun newArray(size: Int) =
                    arrayOfNulls<ExpertEnhancementMainCareerDescriptionByTaskListResult>(size)
            }
    }
}
