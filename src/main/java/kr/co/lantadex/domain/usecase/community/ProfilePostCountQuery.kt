/*
 * Contract for a member's post count: NonZero or Zero carry the total, and None means no count.
 */
package kr.co.lantadex.domain.usecase.community

interface ProfilePostCountQuery {
    operator fun invoke(
        memberId: Long?,
        boardId: Long?
    ): ProfilePostCountResult

    sealed class ProfilePostCountResult {
        class NonZero(val totalCount: Long) : ProfilePostCountResult()
        class Zero(val totalCount: Long) : ProfilePostCountResult()
        object None : ProfilePostCountResult()
    }
}
