package kr.co.lantadex.domain.usecase.stack

import kr.co.lantadex.data.entity.live.InvitationType
import rx.subscriptions.CompositeSubscription

/**
 * 카드 그룹들을 라이브로 초대한다.
 */
interface InviteStacks {

    /**
     * @property stackIds 초대할 카드 그룹 ID 목록
     * @property invitationType 라이브 초대 종류
     */
    data class Input(
        val subscription: CompositeSubscription,
        val stackIds: List<Long>,
        val invitationType: InvitationType
    )

    /**
     * @property onSuccess 모든 카드 그룹들을 성공적으로 초대한 경우
     * @property onProgress 일부 카드 그룹들만 초대한 경우
     * @property onFailure 문제가 발생한 경우
     */
    data class Output(
        val onSuccess: (List<Long>) -> Unit,
        val onProgress: (List<Long>, List<Long>) -> Unit,
        val onFailure: (Throwable) -> Unit
    )

    /**
     * 카드 그룹들을 라이브로 초대한다.
     */
    operator fun invoke(input: Input, output: Output)
}
