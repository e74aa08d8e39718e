/*
 * Builds GetMyExpertProfile as a new GetMyExpertProfileUseCase on each call, with the given
 * ExpertOptionsSource passed as its downloader.
 */
package kr.co.lantadex.di.usecase

import kr.co.lantadex.data.downloader.ExpertOptionsSource
import kr.co.lantadex.domain.usecase.expert.GetMyExpertProfile
import kr.co.lantadex.domain.usecase.expert.GetMyExpertProfileUseCase

object CachedProfileModule {

	fun provideGetCachedProfileUseCase(
        expertDownloadInteractor: ExpertOptionsSource
	): GetMyExpertProfile = GetMyExpertProfileUseCase(
            downloader = expertDownloadInteractor
    )
}
