/*
 * Holds a member's profile details and writes them to and reads them from an Android Parcel in one
 * fixed order. Nullable strings go through writeString directly. The nullable Int, list and
 * ProfileImage fields are each preceded by an int presence flag, which createFromParcel checks
 * before reading the value.
 */
package kr.co.lantadex.data.entity.community

import android.os.Parcel
import android.os.Parcelable
import kr.co.lantadex.data.entity.expert.ProfileImage

data class MemberProfile(
    val id: Long,
    val name: String?,
    val company: String?,
    val careerYear: Int?,
    val jobCategories: List<Long>?,
    val department: String?,
    val position: String?,
    val profileImage: ProfileImage?
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeString(name)
        out.writeString(company)
        // careerYear is written as a flag followed by the value. For example, 5 years becomes 1,
        // 5, and a missing year becomes a single 0.
        careerYear?.let {
            out.writeInt(1)
            out.writeInt(it)
        } ?: run {
            out.writeInt(0)
        }
        jobCategories?.let {
            out.writeInt(1)
            // The list is written as a flag, then the size, then each id, so ids 3 and 7 give 1,
            // 2, 3, 7. A null list is just 0, while an empty list is 1, 0 and reads back as an
            // empty list rather than null.
            out.writeInt(it.size)
            it.forEach { jobCategory ->
                out.writeLong(jobCategory)
            }
        } ?: run {
            out.writeInt(0)
        }
        out.writeString(department)
        out.writeString(position)
        // After the flag, the image is written by ProfileImage's own writeToParcel and is read
        // back by its CREATOR at the same position.
        profileImage?.let {
            out.writeInt(1)
            it.writeToParcel(out, flags)
        } ?: run {
            out.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<MemberProfile> {
        override fun createFromParcel(parcel: Parcel) = MemberProfile(
            id = parcel.readLong(),
            name = parcel.readString(),
            company = parcel.readString(),
            careerYear = run {
                // The second int is read only when the presence flag is nonzero, which keeps the
                // read position aligned with what writeToParcel produced.
                if (parcel.readInt() != 0)
                    parcel.readInt()
                else
                    null
            },
            jobCategories = run {
                if (parcel.readInt() != 0) {
                    val length = parcel.readInt()
                    mutableListOf<Long>().apply {
                        for (i in 0 until length) {
                            add(parcel.readLong())
                        }
                    }
                } else {
                    null
                }
            },
            department = parcel.readString(),
            position = parcel.readString(),
            profileImage = if (parcel.readInt() == 0) {
                null
            } else {
                ProfileImage.CREATOR.createFromParcel(parcel)
            }
        )

        override fun newArray(size: Int) = arrayOfNulls<MemberProfile>(size)
    }
}
