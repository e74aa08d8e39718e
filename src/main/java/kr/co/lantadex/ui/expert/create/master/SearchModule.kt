/*
 * Provides a new SearchModel and the job-category view for the category presenter's injection.
 */
package kr.co.lantadex.ui.expert.create.master

import dagger.Module
import dagger.Provides
import kr.co.lantadex.dagger.injection.InjectionFragment
import kr.co.lantadex.data.entity.model.SearchModel

@Module
class SearchModule {
    @Provides
    fun provideSearchModel() = SearchModel()

    /**
     * The cast throws at injection time unless the injected fragment implements the presenter's
     * JobCategoryView.
     */
    @Provides
    fun provieView(fragment: InjectionFragment) = fragment as ExpertCreateWithMasterJobCategoryPresenter.JobCategoryView
}
