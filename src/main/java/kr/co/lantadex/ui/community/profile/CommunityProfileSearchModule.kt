/*
 * Binds the injected fragment as the company presenter's view and supplies a SearchModel; the
 * provider is unscoped, so each injection gets a new model.
 */
package kr.co.lantadex.ui.community.profile

import dagger.Module
import dagger.Provides
import kr.co.lantadex.dagger.injection.InjectionFragment
import kr.co.lantadex.data.entity.model.SearchModel
import kr.co.lantadex.ui.expert.create.ExpertCompanyPresenter

@Module
class CommunityProfileSearchModule {

    @Provides
    fun provideView(fragment: InjectionFragment): ExpertCompanyPresenter.ExpertCompanyView =
        fragment as ExpertCompanyPresenter.ExpertCompanyView

    @Provides
    fun provideSearchModel() = SearchModel()
}
