/*
 * Dagger subcomponent that injects CareerEditActivity with the bindings from CareerEditModule.
 */
package kr.co.lantadex.ui.expert

import dagger.Subcomponent
import kr.co.lantadex.ui.expert.update.career.CareerEditActivity

@Subcomponent(modules = [(CareerEditModule::class)])
interface CareerEditComponent {
	fun inject(careerEditActivity: CareerEditActivity)
}
