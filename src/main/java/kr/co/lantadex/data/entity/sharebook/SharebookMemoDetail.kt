/*
 * Holds one memo record as mutable, nullable data, nesting the stack and member it refers to;
 * every property has a default, so each class can be created empty and filled in later.
 */
package kr.co.lantadex.data.entity.sharebook

import java.util.Date
import kr.co.lantadex.data.entity.card.Image
import kr.co.lantadex.data.entity.card.SharebookCard

data class SharebookMemoDetail(
    var id: Long? = null,
    var stack: Stack? = null,
    var member: Member? = null,
    var value: String? = null,
    var createdAt: Date? = null,
    var updatedAt: Date? = null,
) {
    data class Stack(
        var id: Long? = null,
        var mainCard: SharebookCard? = null,
        var createdAt: Date? = null,
        var updatedAt: Date? = null,
    )

    /**
     * Role and status stay raw strings, so no set of allowed values is checked here.
     */
    data class Member(
        var id: Long? = null,
        var role: String? = null,
        var status: String? = null,
        var createdAt: Date? = null,
        var updatedAt: Date? = null,
        var teamMemberId: Long? = null,
        var nickname: String? = null,
        var avatar: Image? = null,
    )
}
