/*
 * Maps the stored reaction name back to a ReactionType, falling back to NONE for unknown names.
 */
@file:JvmName("ReactionKt")

package kr.co.lantadex.data.entity.community

fun Reaction.getMyReactionType(): ReactionType {
    return ReactionType.values().firstOrNull { it.typeName == myReaction } ?: ReactionType.NONE
}
