/*
 * Dagger subcomponent that injects ExpertSearchSkillFragment with the bindings from
 * ExpertSearchSkillModule.
 */
package kr.co.lantadex.ui.expert

import dagger.Subcomponent
import kr.co.lantadex.ui.expert.search.skill.ExpertSearchSkillFragment

@Subcomponent(modules = [(ExpertSearchSkillModule::class)])
interface ExpertSearchSkillComponent {
	
	fun inject(expertSearchSkillFragment: ExpertSearchSkillFragment)
}
