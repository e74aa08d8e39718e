/*
 * Dagger subcomponent that injects ExpertExtraCareerFragment using ExpertExtraCareerModule.
 */
package kr.co.lantadex.ui.expert

import dagger.Subcomponent
import kr.co.lantadex.ui.expert.update.extra.ExpertExtraCareerFragment

@Subcomponent(modules = [(ExpertExtraCareerModule::class)])
interface ExpertExtraCareerComponent {
	fun inject(careerYearFragment: ExpertExtraCareerFragment)
}
