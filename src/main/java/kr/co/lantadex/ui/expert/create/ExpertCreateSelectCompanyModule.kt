/*
 * Dagger module for the company selection fragment. It casts the injecting fragment to
 * ExpertCompanyView, which throws if the fragment doesn't implement it. It supplies a new,
 * unscoped SearchModel on each request.
 */
package kr.co.lantadex.ui.expert.create

import dagger.Module
import dagger.Provides
import kr.co.lantadex.dagger.injection.InjectionFragment
import kr.co.lantadex.data.entity.model.SearchModel

@Module
class ExpertCreateSelectCompanyModule {

    @Provides
    fun provideView(fragment: InjectionFragment): ExpertCompanyPresenter.ExpertCompanyView {
        return fragment as ExpertCompanyPresenter.ExpertCompanyView
    }

    @Provides
    fun provideSearchModel(): SearchModel {
        return SearchModel()
    }
}
