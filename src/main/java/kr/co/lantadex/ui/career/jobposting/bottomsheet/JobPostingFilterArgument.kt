/*
 * Carries the job posting filter state (profile, selected filter type, category pairs, skills,
 * career year model and company sizes) between screens as a hand-written Parcelable. writeToParcel
 * writes the fields in a fixed order, and createFromParcel reads them back in exactly that order.
 * Any field that is added or reordered must change both sides together.
 */
package kr.co.lantadex.ui.career.jobposting.bottomsheet

import android.os.Parcel
import android.os.Parcelable
import com.lantadex.domain.entity.career.JobPostingSearch
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.ui.career.jobposting.filter.JobPostingFilterType
import kr.co.lantadex.ui.career.jobposting.filter.careeryear.JobPostingCareerYearModel

data class JobPostingFilterArgument(
    val profile: ExpertProfile?,
    val selectedFilterType: JobPostingFilterType,
    val jobCategoryNames: List<Pair<String, String>>,
    val skills: List<String>,
    val careerYearModel: JobPostingCareerYearModel,
    val companySizes: List<JobPostingSearch.CompanySizeType>
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<JobPostingFilterArgument> {
        override fun createFromParcel(parcel: Parcel): JobPostingFilterArgument {
            // The profile is read first: a leading int of 0 means null, and any other value means
            // the profile's own parcel data follows.
            return JobPostingFilterArgument(
                profile = if (parcel.readInt() == 0) null else ExpertProfile.CREATOR.createFromParcel(
                    parcel
                ),
                selectedFilterType = JobPostingFilterType.valueOf(parcel.readString()!!),
                jobCategoryNames = List(parcel.readInt()) {
                    // The count read just before sizes the list, and each element comes back
                    // through readSerializable, so it is cast back to Pair.
                    parcel.readSerializable() as Pair<String, String>
                },
                skills = parcel.createStringArrayList()!!,
                careerYearModel = parcel.readParcelable(JobPostingFilterArgument::class.java.classLoader)!!,
                companySizes = List(parcel.readInt()) {
                    // Company sizes are stored by enum name, so valueOf throws if a written name
                    // no longer matches a constant.
                    JobPostingSearch.CompanySizeType.valueOf(parcel.readString()!!)
                }
            )
        }

        override fun newArray(size: Int): Array<JobPostingFilterArgument?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // profile
        if (profile == null) {
            // This 0 or 1 flag tells createFromParcel whether to read profile data next.
            out.writeInt(0)
        } else {
            out.writeInt(1)
            profile.writeToParcel(out, flags)
        }

        // filterType
        out.writeString(selectedFilterType.name)

        // jobCategoryNames
        out.writeInt(jobCategoryNames.size)
        jobCategoryNames.forEach(out::writeSerializable)

        // skills
        out.writeStringList(skills)

        // career year
        out.writeParcelable(careerYearModel, flags)

        // companySizes
        out.writeInt(companySizes.size)
        companySizes.forEach { out.writeString(it.name) }
    }
}
