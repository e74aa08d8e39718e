/*
 * getMyReactionType matches myReaction against typeName, so a null name resolves to NONE.
 */
package kr.co.lantadex.data.entity.community

enum class ReactionType(val typeName: String?) {
    NONE(null),
    LIKE("like")
}
