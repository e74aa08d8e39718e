/*
 * Supplies the company-selection view by casting the fragment it is given, and a newly constructed
 * SearchModel on each call.
 */
package kr.co.lantadex.ui.expert.create.master

import kr.co.lantadex.dagger.injection.InjectionFragment
import kr.co.lantadex.data.entity.model.SearchModel

class ExpertCreateWithMasterModule {
    /**
     * Throws ClassCastException unless the fragment implements SelectCompanyView.
     */
    fun provideExpertCreateWithMasterSelectCompanyView(fragment: InjectionFragment): SelectCompanyPresenter.SelectCompanyView = fragment as SelectCompanyPresenter.SelectCompanyView

    fun provideSearchModel(): SearchModel {
        return SearchModel()
    }
}
