/*
 * Reads the profile from ExpertOptionsSource.me with false as its argument. It wraps that profile,
 * possibly null, in Output.
 */
package kr.co.lantadex.domain.usecase.expert

import kr.co.lantadex.data.downloader.ExpertOptionsSource

class GetMyExpertProfileUseCase(
    private val downloader: ExpertOptionsSource
) : GetMyExpertProfile {
    override fun invoke(): GetMyExpertProfile.Output {
        return GetMyExpertProfile.Output(
            downloader.me(false)
        )
    }
}
