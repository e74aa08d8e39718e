/*
 * Dagger module supplying the presenter's View by casting the InjectionActivity, which therefore
 * must implement that View interface.
 */
package kr.co.lantadex.ui.expert.update.introduction

import dagger.Module
import dagger.Provides
import kr.co.lantadex.dagger.injection.InjectionActivity

@Module
class ExpertIntroductionEditModule {
    @Provides
    fun provideView(activity: InjectionActivity): ExpertIntroductionEditPresenter.View =
        activity as ExpertIntroductionEditPresenter.View
}
