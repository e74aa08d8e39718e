/*
 * Builds the two stack use cases. Candidate lookup gets fixed io and main-thread schedulers, while
 * inviting takes both its schedulers and its StackApiHelper from the caller.
 */
package kr.co.lantadex.di.usecase

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import kr.co.lantadex.data.helper.stack.StackApiHelper
import kr.co.lantadex.domain.usecase.stack.FindCandidateStacks
import kr.co.lantadex.domain.usecase.stack.FindCandidateStacksImpl
import kr.co.lantadex.domain.usecase.stack.InviteStacks
import kr.co.lantadex.domain.usecase.stack.InviteStacksImpl
import kr.co.lantadex.util.scheduler.SchedulerProvider

/**
 * Holds no state, and every provider call returns a new instance.
 */
class StackUseCaseModule {

	/**
	 * Takes no dependencies, so the FindCandidateStacksImpl is built from the two schedulers
	 * alone.
	 */
	fun provideGetLiveCandidateStacksUseCase(): FindCandidateStacks = FindCandidateStacksImpl(
            subscribeScheduler = Schedulers.io(),
            observeScheduler = AndroidSchedulers.mainThread()
    )

    /**
     * Schedulers come from the provider, so callers can substitute them.
     */
    fun provideInviteStacksUseCase(
            schedulers: SchedulerProvider,
            stackHelper: StackApiHelper
    ): InviteStacks = InviteStacksImpl(
            stackHelper = stackHelper,
            subscribeScheduler = schedulers.io(),
            observeScheduler = schedulers.ui()
    )
}
