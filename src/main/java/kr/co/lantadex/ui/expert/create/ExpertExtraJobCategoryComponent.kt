/*
 * Dagger subcomponent that injects ExpertExtraJobCategoryFragment with the bindings from
 * ExpertExtraJobCategoryModule.
 */
package kr.co.lantadex.ui.expert.create

import dagger.Subcomponent
import kr.co.lantadex.ui.expert.update.extra.ExpertExtraJobCategoryFragment

@Subcomponent(modules = [ExpertExtraJobCategoryModule::class])
interface ExpertExtraJobCategoryComponent {

    fun inject(fragment: ExpertExtraJobCategoryFragment)

}
