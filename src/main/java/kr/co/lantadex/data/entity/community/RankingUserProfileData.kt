/*
 * Writes a ranking user's profile details into a Parcel and rebuilds them through CREATOR, always
 * in one fixed field order. Strings rely on writeString to carry null. The nullable Int, the list
 * and the image each get a leading 0/1 flag instead. Writer and reader must change together,
 * because reads go only by position.
 */
package kr.co.lantadex.data.entity.community

import android.os.Parcel
import android.os.Parcelable
import kr.co.lantadex.data.entity.expert.ProfileImage

data class RankingUserProfileData(
        val name: String?,
        val company: String?,
        val careerYear: Int?,
        val jobCategories: List<Long>?,
        val department: String?,
        val position: String?,
        val profileImage: ProfileImage?,
): Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(company)
        // The flag comes first: a null careerYear writes only 0, so the reader never reads a value
        // for it.
        if(careerYear == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(careerYear)
        }
        if(jobCategories == null) out.writeInt(0) else {
            out.writeInt(1)
            // The list is written as its size followed by each Long. For example, [3, 7] becomes
            // 1, 2, 3, 7, and the reader sizes its ArrayList from that count. An empty list writes
            // 1, 0 and reads back as empty, not null.
            out.writeInt(jobCategories.size)
            jobCategories.forEach {out.writeLong(it)}
        }
        out.writeString(department)
        out.writeString(position)

        if(profileImage == null) out.writeInt(0) else {
            out.writeInt(1)
            profileImage.writeToParcel(out, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RankingUserProfileData> {
        override fun createFromParcel(parcel: Parcel): RankingUserProfileData {
            return RankingUserProfileData(
                parcel.readString(),
                parcel.readString(),
                    if(parcel.readInt() == 0) null else parcel.readInt(),
                if(parcel.readInt() == 0) null else parcel.readInt().let { size ->
                    ArrayList<Long>(size).apply {
                        repeat(size) {
                            add(parcel.readLong())
                        }
                    }
                },
                parcel.readString(),
                parcel.readString(),
                if(parcel.readInt() == 0) null else ProfileImage.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<RankingUserProfileData?> {
            return arrayOfNulls(size)
        }
    }
}
