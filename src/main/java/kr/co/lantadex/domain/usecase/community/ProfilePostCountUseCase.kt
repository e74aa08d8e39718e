/*
 * Reads a member's post count and sorts it into the three result cases.
 */
package kr.co.lantadex.domain.usecase.community

import kr.co.lantadex.data.helper.community.ProfilePostsCountContract

class ProfilePostCountUseCase(
    private val profilePostsCountInteractor: ProfilePostsCountContract
) : ProfilePostCountQuery {

    override fun invoke(memberId: Long?, boardId: Long?): ProfilePostCountQuery.ProfilePostCountResult {
        val profilePostCount = profilePostsCountInteractor.get(memberId, boardId)
        val totalCount = profilePostCount?.totalCount
        return when {
            // A null response makes totalCount null too, so this first check covers both; for
            // example, 3 gives NonZero(3) and 0 gives Zero(0).
            totalCount == null ||
                    profilePostCount == null -> ProfilePostCountQuery.ProfilePostCountResult.None
            totalCount != 0L -> ProfilePostCountQuery.ProfilePostCountResult.NonZero(
                totalCount
            )
            else -> ProfilePostCountQuery.ProfilePostCountResult.Zero(totalCount)
        }
    }
}
