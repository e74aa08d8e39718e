/*
 * Dagger module for the recommendation screen. It exposes the injected activity as the presenter's
 * View and binds each use-case interface to its implementation class.
 */
package kr.co.lantadex.ui.career.recommedation

import dagger.Module
import dagger.Provides
import kr.co.lantadex.dagger.injection.InjectionActivity
import kr.co.lantadex.domain.usecase.bookmark.JobPostingPageImpl
import kr.co.lantadex.domain.usecase.bookmark.JobPostingPageUseCase
import kr.co.lantadex.domain.usecase.bookmark.RecommendationTraceImpl
import kr.co.lantadex.domain.usecase.bookmark.RecommendationTraceUseCase
import kr.co.lantadex.domain.usecase.bookmark.ToggleBookmarkImpl
import kr.co.lantadex.domain.usecase.bookmark.ToggleBookmarkUseCase

@Module
class RecommendationModule {

    @Provides
    fun provideView(activity: InjectionActivity) : RecommendedJobPostingsPresenter.View {
        // The cast throws ClassCastException if the activity does not implement
        // RecommendedJobPostingsPresenter.View.
        return activity as RecommendedJobPostingsPresenter.View
    }

    /**
     * Each provider returns its argument unchanged, so Dagger builds the implementation and hands
     * it out under the interface type.
     */
    @Provides
    fun provideBookmarkUseCase(useCaseImpl: ToggleBookmarkImpl) : ToggleBookmarkUseCase {
        return useCaseImpl
    }

    @Provides
    fun provideGetRecommendationUseCase(useCaseImpl: JobPostingPageImpl) : JobPostingPageUseCase {
        return useCaseImpl
    }

    @Provides
    fun provideTraceRecommendationUseCase(useCaseImpl: RecommendationTraceImpl) : RecommendationTraceUseCase {
        return useCaseImpl
    }
}
