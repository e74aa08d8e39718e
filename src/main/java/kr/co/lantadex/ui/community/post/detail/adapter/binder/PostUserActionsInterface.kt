/*
 * Supplies the post's reaction state that PostUserActionBinder reads when it creates and binds its
 * row.
 */
package kr.co.lantadex.ui.community.post.detail.adapter.binder

import kr.co.lantadex.data.entity.community.ReactionType

interface PostUserActionsInterface {

    val active: Boolean

    val reactionType: ReactionType

    val reactionCount: Int
}
