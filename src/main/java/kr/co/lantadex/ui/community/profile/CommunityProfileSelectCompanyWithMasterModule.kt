/*
 * Binds the injected fragment as the select company view and supplies an unscoped SearchModel, so
 * each injection gets a new one; the cast throws ClassCastException if the fragment lacks that
 * interface.
 */
package kr.co.lantadex.ui.community.profile

import dagger.Module
import dagger.Provides
import kr.co.lantadex.dagger.injection.InjectionFragment
import kr.co.lantadex.data.entity.model.SearchModel
import kr.co.lantadex.ui.expert.create.master.SelectCompanyPresenter

@Module
class CommunityProfileSelectCompanyWithMasterModule {

    @Provides
    fun provideView(fragment: InjectionFragment): SelectCompanyPresenter.SelectCompanyView =
        fragment as SelectCompanyPresenter.SelectCompanyView

    @Provides
    fun provideSearchModel() = SearchModel()
}
