package kr.co.lantadex.domain.usecase.stack

import io.reactivex.rxjava3.disposables.CompositeDisposable
import kr.co.lantadex.data.entity.stack.Stack

/**
 * 라이브로 초대할 수 있는 카드 그룹 목록을 찾는다.
 */
interface FindCandidateStacks {

    /**
     * The load is added to this disposable, so clearing it stops any callback from being
     * delivered.
     */
    data class Input(val disposable: CompositeDisposable)

    /**
     * @property onSuccess 라이브로 초대할 수 있는 카드 그룹 목록이 있는 경우
     * @property onEmpty 라이브로 초대할 수 있는 카드 그룹 목록이 없는 경우
     * @property onFailure 문제가 발생한 경우
     */
    data class Output(
        val onSuccess: (List<Stack>) -> Unit,
        val onEmpty: () -> Unit,
        val onFailure: (Throwable) -> Unit
    )

    /**
     * 라이브로 초대할 수 있는 카드 그룹 목록을 찾는다.
     */
    operator fun invoke(input: Input, output: Output)
}
