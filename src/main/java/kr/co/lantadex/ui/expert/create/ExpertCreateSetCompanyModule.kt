package kr.co.lantadex.ui.expert.create

import dagger.Module
import dagger.Provides
import kr.co.lantadex.dagger.injection.InjectionFragment

@Module
class ExpertCreateSetCompanyModule {

    @Provides
    fun provideView(fragment: InjectionFragment): ExpertCareerPresenter.ExpertCareerView {
        // This cast throws at injection if the fragment lacks ExpertCareerPresenter.ExpertCareerView.
        return fragment as ExpertCareerPresenter.ExpertCareerView
    }
}
