/*
 * Supplies the status screen's dependencies: the injected fragment serves as the presenter's view,
 * and each use case interface is bound to its concrete implementation.
 */
package kr.co.lantadex.ui.career.status

import kr.co.lantadex.dagger.injection.InjectionFragment
import kr.co.lantadex.domain.usecase.bookmark.JobApplicationCountImpl
import kr.co.lantadex.domain.usecase.bookmark.JobApplicationCountUseCase
import kr.co.lantadex.domain.usecase.bookmark.JobApplicationListImpl
import kr.co.lantadex.domain.usecase.bookmark.JobApplicationListUseCase

class JobApplicationStatusModule {
    /**
     * Throws ClassCastException if the injected fragment does not implement JobApplicationStatusPresenter.View.
     */
    fun provideView(fragment: InjectionFragment): JobApplicationStatusPresenter.View =
        fragment as JobApplicationStatusPresenter.View

    /**
     * Returns the implementation unchanged but typed as its interface, so consumers depend only on
     * JobApplicationListUseCase.
     */
    fun provideGetJobApplicationUseCase(useCaseImpl: JobApplicationListImpl): JobApplicationListUseCase =
        useCaseImpl

    /**
     * Binds the count use case the same way.
     */
    fun provideGetJobApplicationCountUseCase(useCaseImpl: JobApplicationCountImpl): JobApplicationCountUseCase =
        useCaseImpl
}
