/*
 * Parses a community member from JSON and converts it to the Member entity, running the nested
 * open profile and label conversions along the way. Optional flags and lists get defaults so the
 * entity does not carry nulls for them.
 */
package kr.co.lantadex.data.entity.community.api.response

import com.google.gson.annotations.SerializedName
import java.util.Date
import kr.co.lantadex.data.entity.community.Member
import kr.co.lantadex.data.entity.community.Nickname
import kr.co.lantadex.data.entity.community.Role

data class MemberResponse(
    @SerializedName("id")
    val id: Long,
    @SerializedName("community_id")
    val communityId: Long,
    @SerializedName("nickname")
    val nickname: Nickname?,
    @SerializedName("insighter")
    val insighter: Boolean?,
    @SerializedName("labels")
    val labels: List<LabelResponse>?,
    @SerializedName("role")
    val role: String,
    @SerializedName("open_profile")
    val memberProfile: MemberProfileResponse?,
    @SerializedName("created_at")
    val createdAt: Date,
    @SerializedName("updated_at")
    val updatedAt: Date
) {
    /**
     * Role matching is exact and case-sensitive: "admin" gives Role.ADMIN with isAdmin true,
     * "member" gives Role.MEMBER, and anything else, such as "Admin", gives Role.UNKNOWN with
     * isAdmin false. A missing insighter flag becomes false and a missing label list becomes
     * empty.
     */
    fun toMember(): Member {
        return Member(
            id = id,
            communityId = communityId,
            nickname = nickname,
            role = when (role) {
                "admin" -> Role.ADMIN
                "member" -> Role.MEMBER
                else -> Role.UNKNOWN
            },
            profile = memberProfile?.toMemberProfile(),
            createdAt = createdAt,
            updatedAt = updatedAt,
            isInsighter = insighter ?: false,
            isAdmin = role == "admin",
            labels = labels?.map { it.toEntity() } ?: emptyList()
        )
    }
}
