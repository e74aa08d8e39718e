/*
 * Builds six live-request use cases, each a new implementation whose only dependency is a
 * LiveCandidateHelper. The module keeps no state, so whether they share one helper depends on
 * whoever supplies it.
 */
package kr.co.lantadex.di.usecase

import kr.co.lantadex.data.helper.stack.LiveCandidateHelper
import kr.co.lantadex.domain.usecase.live.LiveBlockSource
import kr.co.lantadex.domain.usecase.live.LiveBlockSourceImpl
import kr.co.lantadex.domain.usecase.live.LiveCandidatesSource
import kr.co.lantadex.domain.usecase.live.LiveCandidatesSourceImpl
import kr.co.lantadex.domain.usecase.live.LiveConnectAllSource
import kr.co.lantadex.domain.usecase.live.LiveConnectAllSourceImpl
import kr.co.lantadex.domain.usecase.live.LiveConnectSource
import kr.co.lantadex.domain.usecase.live.LiveConnectSourceImpl
import kr.co.lantadex.domain.usecase.live.ProfileListUseCase
import kr.co.lantadex.domain.usecase.live.ProfileListUseCaseImpl
import kr.co.lantadex.domain.usecase.live.RequestCountUseCase
import kr.co.lantadex.domain.usecase.live.RequestCountUseCaseImpl

class LiveUseCaseModule {

	fun provideGetLiveContactCandidatesUseCase(
			liveHelper: LiveCandidateHelper
	): LiveCandidatesSource = LiveCandidatesSourceImpl(
		liveHelper = liveHelper
	)

	/**
	 * Returns a ProfileListUseCase built from the helper alone.
	 */
	fun provideGetLiveRequestsUseCase(
			liveHelper: LiveCandidateHelper
	): ProfileListUseCase = ProfileListUseCaseImpl(
		liveHelper = liveHelper
	)

	fun provideConnectLiveRequestUseCase(
			liveHelper: LiveCandidateHelper
	): LiveConnectSource = LiveConnectSourceImpl(
		liveHelper = liveHelper
	)

	/**
	 * Block and connect each get their own instance, and none of these use cases receives another
	 * as a dependency.
	 */
	fun provideBlockLiveRequestUseCase(
			liveHelper: LiveCandidateHelper
	): LiveBlockSource = LiveBlockSourceImpl(
		liveHelper = liveHelper
	)

	fun provideConnectAllRequestsUseCase(
			liveHelper: LiveCandidateHelper
	): LiveConnectAllSource = LiveConnectAllSourceImpl(
		liveHelper = liveHelper
	)

	/**
	 * No scheduler is chosen here, unlike the renewal and stack modules.
	 */
	fun provideGetLiveRequestCountUseCase(
			liveHelper: LiveCandidateHelper
	): RequestCountUseCase = RequestCountUseCaseImpl(
		liveHelper = liveHelper
	)
}
