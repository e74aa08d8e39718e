/*
 * Dagger subcomponent that injects ExpertMainCareerEditActivity with the bindings from
 * ExpertMainCareerEditModule.
 */
package kr.co.lantadex.ui.expert

import dagger.Subcomponent
import kr.co.lantadex.ui.expert.update.main.ExpertMainCareerEditActivity

@Subcomponent(modules = [(ExpertMainCareerEditModule::class)])
interface ExpertMainCareerEditComponent {
	
	fun inject(expertMainCareerEditActivity: ExpertMainCareerEditActivity)
}
