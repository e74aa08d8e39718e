/*
 * Binds MapSearchView and MapAddressSearchView to the same InjectionFragment by casting it, so
 * that fragment must implement both interfaces. SearchModel requests are served by a
 * StackSearchModel.
 */
package kr.co.lantadex.ui.map.mybook.search

import dagger.Module
import dagger.Provides
import kr.co.lantadex.dagger.injection.InjectionFragment
import kr.co.lantadex.data.entity.model.SearchModel
import kr.co.lantadex.data.entity.model.StackSearchModel

@Module
class MapSearchModule {

    @Provides
    fun provideView(fragment: InjectionFragment): MapSearchPresenter.MapSearchView {
        return fragment as MapSearchPresenter.MapSearchView
    }

    @Provides
    fun provideAddressView(fragment: InjectionFragment): MapAddressSearchPresenter.MapAddressSearchView {
        return fragment as MapAddressSearchPresenter.MapAddressSearchView
    }

    @Provides
    fun provideSearchModel(stackSearchModel: StackSearchModel): SearchModel {
        return stackSearchModel
    }

    /**
     * Unscoped, so Dagger builds a new StackSearchModel for each request, including each
     * SearchModel request routed through provideSearchModel.
     */
    @Provides
    fun provideStackSearchModel(): StackSearchModel {
        return StackSearchModel()
    }
}
