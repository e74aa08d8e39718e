/*
 * Fetches new-post counts on the I/O scheduler each time the Observable is subscribed. A failed
 * fetch reaches subscribers as an empty list instead of an error.
 */
package kr.co.lantadex.domain.usecase.community

import kr.co.lantadex.data.entity.community.NewPostCount
import kr.co.lantadex.data.helper.community.NewPostCountRepository
import kr.co.lantadex.util.scheduler.SchedulerProvider
import rx.Observable

class NewPostCountUseCase(
    private val newPostCountInteractor: NewPostCountRepository,
    private val scheduler: SchedulerProvider
) : NewPostCountQuery {
    override fun invoke(): Observable<List<NewPostCount>> {
        return Observable.fromCallable { newPostCountInteractor.list() }
            .onErrorReturn { emptyList() }
            .subscribeOn(scheduler.io())
    }
}
