package kr.co.lantadex.ui.expert.update.introduction

import dagger.Provides
import kr.co.lantadex.dagger.injection.InjectionActivity

/**
 * The view is the injecting activity itself. The cast fails unless that activity implements View.
 */
class ExpertIntroductionEditModule {
    @Provides
    fun provideView(activity: InjectionActivity): ExpertIntroductionEditPresenter.View =
        activity as ExpertIntroductionEditPresenter.View
}
