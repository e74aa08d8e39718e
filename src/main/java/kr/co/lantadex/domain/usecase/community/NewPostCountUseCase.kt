package kr.co.lantadex.domain.usecase.community

import kr.co.lantadex.data.entity.community.NewPostCount
import kr.co.lantadex.data.helper.community.NewPostCountRepository
import kr.co.lantadex.util.scheduler.SchedulerProvider
import rx.d_2

class NewPostCountUseCase(
    private val newPostCountInteractor: NewPostCountRepository,
    private val scheduler: SchedulerProvider
) : NewPostCountQuery {
    override fun invoke(): d_2<List<NewPostCount>> {
        // onErrorReturn turns any failure of list() into an empty list, so callers cannot tell a
        // failed fetch from no counts.
        return d_2.fromCallable { newPostCountInteractor.list() }
            .onErrorReturn { emptyList() }
            .subscribeOn(scheduler.io())
    }
}
