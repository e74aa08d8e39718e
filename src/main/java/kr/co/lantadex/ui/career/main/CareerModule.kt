/*
 * Supplies the career main screen's view, its three bookmark-package use cases and a remote config
 * value, each by a plain function taking its dependency as a parameter.
 */
package kr.co.lantadex.ui.career.main

import kr.co.lantadex.dagger.injection.InjectionFragment
import kr.co.lantadex.data.entity.third.remoteconfig.RemoteConfigCareerRecommendedJobPostings
import kr.co.lantadex.domain.usecase.bookmark.JobPostingPageImpl
import kr.co.lantadex.domain.usecase.bookmark.JobPostingPageUseCase
import kr.co.lantadex.domain.usecase.bookmark.RecommendationTraceImpl
import kr.co.lantadex.domain.usecase.bookmark.RecommendationTraceUseCase
import kr.co.lantadex.domain.usecase.bookmark.ToggleBookmarkImpl
import kr.co.lantadex.domain.usecase.bookmark.ToggleBookmarkUseCase
import kr.co.lantadex.third.RemoteConfigManager

class CareerModule {

    /**
     * The cast throws ClassCastException if the fragment passed in does not implement
     * CareerMainView.
     */
    fun provideView(fragment: InjectionFragment): CareerMainPresenter.CareerMainView {
        return fragment as CareerMainPresenter.CareerMainView
    }

    /**
     * Hands the concrete implementation back under its interface type, so consumers depend only on
     * ToggleBookmarkUseCase; the two functions below follow the same pattern.
     */
    fun provideBookmarkUseCase(useCaseImpl: ToggleBookmarkImpl): ToggleBookmarkUseCase {
        return useCaseImpl
    }

    fun provideGetRecommendationUseCase(useCaseImpl: JobPostingPageImpl): JobPostingPageUseCase {
        return useCaseImpl
    }

    fun provideTraceRecommendationUseCase(useCaseImpl: RecommendationTraceImpl): RecommendationTraceUseCase {
        return useCaseImpl
    }

    /**
     * Reads the remote config entry under the key "careerTabRecommendedJobPostings" as
     * RemoteConfigCareerRecommendedJobPostings; the return type is whatever
     * RemoteConfigManager.getConfigByType gives back.
     */
    fun provideCareerRecommendedJobPostingsConfig() = RemoteConfigManager.getConfigByType(RemoteConfigCareerRecommendedJobPostings::class.java, "careerTabRecommendedJobPostings")
}
