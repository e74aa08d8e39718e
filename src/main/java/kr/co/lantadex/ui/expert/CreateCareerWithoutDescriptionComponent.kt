/*
 * Dagger subcomponent that injects CreateCareerWithoutDescriptionActivity using
 * CreateCareerWithoutDescriptionModule.
 */
package kr.co.lantadex.ui.expert

import dagger.Subcomponent
import kr.co.lantadex.ui.expert.create.career.CreateCareerWithoutDescriptionActivity

@Subcomponent(modules = [(CreateCareerWithoutDescriptionModule::class)])
interface CreateCareerWithoutDescriptionComponent {
	
	fun inject(activity: CreateCareerWithoutDescriptionActivity)
}
