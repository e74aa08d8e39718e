/*
 * Dagger subcomponent that injects TemporalCareerEditActivity with the bindings from
 * TemporalCareerEditModule.
 */
package kr.co.lantadex.ui.expert

import dagger.Subcomponent
import kr.co.lantadex.ui.expert.update.career.TemporalCareerEditActivity

@Subcomponent(modules = [(TemporalCareerEditModule::class)])
interface TemporalCareerEditComponent {
	
	fun inject(temporalCareerEditActivity: TemporalCareerEditActivity)
}
