/*
 * Binds the skill presenter's SkillView to the injected fragment by casting it, which throws
 * ClassCastException if that interface is missing.
 */
package kr.co.lantadex.ui.expert.create

import dagger.Module
import dagger.Provides
import kr.co.lantadex.dagger.injection.InjectionFragment
import kr.co.lantadex.ui.expert.update.extra.ExpertSkillPresenter

@Module
class ExpertExtraSkillModule {

    @Provides
    fun provideView(fragment: InjectionFragment): ExpertSkillPresenter.SkillView {
        return fragment as ExpertSkillPresenter.SkillView
    }

}
