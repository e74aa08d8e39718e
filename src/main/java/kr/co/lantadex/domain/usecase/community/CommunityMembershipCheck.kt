/*
 * Declares a callable check that answers yes or no for a community id.
 */
package kr.co.lantadex.domain.usecase.community

interface CommunityMembershipCheck {
    operator fun invoke(id: Long): Boolean
}
