/*
 * Describes a community member and converts it to and from an Android Parcel, one field at a time.
 * writeToParcel and the CREATOR's createFromParcel must handle the fields in the same order,
 * because a Parcel carries no field names. Nested Nickname, MemberProfile and Label values are
 * written by their own writeToParcel and read back by their creators at the matching position.
 */
package kr.co.lantadex.data.entity.community

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class Member(
    val id: Long = 0L,
    val communityId: Long = 0L,
    val nickname: Nickname? = null,
    val role: Role = Role.UNKNOWN,
    val profile: MemberProfile? = null,
    val createdAt: Date = Date(),
    val updatedAt: Date = Date(),
    val isInsighter: Boolean = false,
    val isAdmin: Boolean = false,
    val isAnonymous: Boolean = true,
    val labels: List<Label> = listOf()
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeLong(communityId)
        // A nullable nested value is preceded by an int flag: 1 when present and 0 when null. The
        // reader uses the flag to know whether a nested record follows.
        nickname?.let {
            out.writeInt(1)
            it.writeToParcel(out, flags)
        } ?: run {
            out.writeInt(0)
        }
        // The role is written as its enum constant name. Reading it back with valueOf throws if
        // the name is not a constant of Role.
        out.writeString(role.name)
        profile?.let {
            out.writeInt(1)
            it.writeToParcel(out, flags)
        } ?: run {
            out.writeInt(0)
        }
        out.writeSerializable(createdAt)
        out.writeSerializable(updatedAt)
        // Each boolean is stored as an int, 1 for true and 0 for false. The reader treats any
        // nonzero value as true.
        out.writeInt(if (isInsighter) 1 else 0)
        out.writeInt(if (isAdmin) 1 else 0)
        out.writeInt(if (isAnonymous) 1 else 0)
        // The count is written first so the reader knows how many labels to create. For example, a
        // count of 2 is followed by two label records.
        out.writeInt(labels.size)
        for (label in labels) {
            label.writeToParcel(out, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<Member> {
        override fun createFromParcel(parcel: Parcel) = Member(
            id = parcel.readLong(),
            communityId = parcel.readLong(),
            nickname = if (parcel.readInt() == 0) {
                null
            } else {
                Nickname.CREATOR.createFromParcel(parcel)
            },
            role = Role.valueOf(parcel.readString()!!),
            profile = if (parcel.readInt() == 0) {
                null
            } else {
                MemberProfile.createFromParcel(parcel)
            },
            createdAt = parcel.readSerializable() as Date,
            updatedAt = parcel.readSerializable() as Date,
            isInsighter = parcel.readInt() != 0,
            isAdmin = parcel.readInt() != 0,
            isAnonymous = parcel.readInt() != 0,
            labels = mutableListOf<Label>().apply {
                val labelCount = parcel.readInt()
                for (i in 0 until labelCount) {
                    add(parcel.run { Label.CREATOR.createFromParcel(parcel) })
                }
            }
        )

        override fun newArray(size: Int) = arrayOfNulls<Member>(size)
    }
}
