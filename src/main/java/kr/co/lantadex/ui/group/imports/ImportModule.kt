/*
 * Supplies a new StackSearchModel and also exposes it as a SearchModel; each
 * provideStackSearchModel call builds a fresh instance.
 */
package kr.co.lantadex.ui.group.imports

import kr.co.lantadex.data.entity.model.SearchModel
import kr.co.lantadex.data.entity.model.StackSearchModel

class ImportModule {
    fun provideSearchModel(stackSearchModel: StackSearchModel): SearchModel {
        return stackSearchModel
    }

    fun provideStackSearchModel(): StackSearchModel {
        return StackSearchModel()
    }
}
