/*
 * Dagger subcomponent that injects ExpertExtraSkillFragment with the bindings from
 * ExpertExtraSkillModule.
 */
package kr.co.lantadex.ui.expert.create

import dagger.Subcomponent
import kr.co.lantadex.ui.expert.update.extra.ExpertExtraSkillFragment

@Subcomponent(modules = [ExpertExtraSkillModule::class])
interface ExpertExtraSkillComponent {

    fun inject(fragment: ExpertExtraSkillFragment)

}
