/*
 * Wraps a callback so invoking this object forwards the updated community to it unchanged.
 */
package kr.co.lantadex.ui.community.post.detail

import kr.co.lantadex.data.entity.community.Community

internal class CommunityJoinSucceededAction(
    private val onJoinSucceeded: (Community) -> Unit
) : (Community) -> Unit {

    override fun invoke(updatedCommunity: Community): Unit =
        onJoinSucceeded(updatedCommunity)
}
