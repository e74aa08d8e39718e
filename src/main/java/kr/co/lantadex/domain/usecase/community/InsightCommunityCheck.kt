/*
 * Declares a callable yes-or-no check keyed by a community id.
 */
package kr.co.lantadex.domain.usecase.community

interface InsightCommunityCheck {
    operator fun invoke(communityId: Long): Boolean
}
