/*
 * Supplies MapCardListView by casting the InjectionFragment from the parent graph, which fails
 * with ClassCastException if the fragment does not implement it.
 */
package kr.co.lantadex.ui.map.mybook.list

import dagger.Module
import dagger.Provides
import kr.co.lantadex.dagger.injection.InjectionFragment

@Module
class MapCardListModule {

    @Provides
    fun provideView(fragment: InjectionFragment): MapCardListPresenter.MapCardListView {
        return fragment as MapCardListPresenter.MapCardListView
    }
}
