/*
 * Dagger subcomponent that injects AcademicHistoryEditActivity with the bindings from
 * AcademicHistoryEditModule.
 */
package kr.co.lantadex.ui.expert

import dagger.Subcomponent
import kr.co.lantadex.ui.expert.update.academy.AcademicHistoryEditActivity

@Subcomponent(modules = [(AcademicHistoryEditModule::class)])
interface AcademicHistoryEditComponent {
    fun inject(academicHistoryEditActivity: AcademicHistoryEditActivity)
}
