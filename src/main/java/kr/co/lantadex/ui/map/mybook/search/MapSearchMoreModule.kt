/*
 * Wires one view by casting the InjectionFragment, and serves SearchModel as a StackSearchModel
 * whose sortType is preset.
 */
package kr.co.lantadex.ui.map.mybook.search

import dagger.Module
import dagger.Provides
import kr.co.lantadex.dagger.injection.InjectionFragment
import kr.co.lantadex.data.entity.model.SearchModel
import kr.co.lantadex.data.entity.model.StackSearchModel

@Module
class MapSearchMoreModule {

    @Provides
    fun provideView(fragment: InjectionFragment): MapSearchMorePresenter.MapSearchMoreView {
        return fragment as MapSearchMorePresenter.MapSearchMoreView
    }

    @Provides
    fun provideSearchModel(stackSearchModel: StackSearchModel): SearchModel {
        return stackSearchModel
    }

    @Provides
    fun provideStackSearchModel(): StackSearchModel {
        return StackSearchModel().apply {
            // Set here, so each model this method creates starts with this sort type before the
            // fragment receives it.
            sortType = "first_name"
        }
    }
}
