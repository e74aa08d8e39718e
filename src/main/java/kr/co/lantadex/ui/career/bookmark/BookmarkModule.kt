/*
 * Dagger module for the bookmark screen. It exposes the injecting activity as
 * BookmarkPresenter.View and binds the toggle-bookmark and job-posting-list use-case interfaces to
 * their implementations.
 */
package kr.co.lantadex.ui.career.bookmark

import dagger.Module
import dagger.Provides
import kr.co.lantadex.dagger.injection.InjectionActivity
import kr.co.lantadex.domain.usecase.bookmark.JobPostingListImpl
import kr.co.lantadex.domain.usecase.bookmark.JobPostingListUseCase
import kr.co.lantadex.domain.usecase.bookmark.ToggleBookmarkImpl
import kr.co.lantadex.domain.usecase.bookmark.ToggleBookmarkUseCase

@Module
class BookmarkModule() {

    /**
     * The unchecked cast throws ClassCastException if the injecting activity does not implement
     * BookmarkPresenter.View; BookmarkListActivity does implement it.
     */
    @Provides
    fun provideView(activity: InjectionActivity): BookmarkPresenter.View = activity as BookmarkPresenter.View

    @Provides
    fun provideBookmarkJobPostingUseCase(
        useCaseImpl: ToggleBookmarkImpl
    ): ToggleBookmarkUseCase = useCaseImpl

    @Provides
    fun provideGetBookmarkJobPostingUseCase(useCaseImpl: JobPostingListImpl): JobPostingListUseCase = useCaseImpl
}
