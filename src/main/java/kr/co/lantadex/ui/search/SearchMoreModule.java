/*
 * Supplies the search screen's dependencies: the fragment itself as its view, and a search model
 * sorted by first_name that also serves as the plain SearchModel.
 */
package kr.co.lantadex.ui.search;

import kr.co.lantadex.dagger.injection.InjectionFragment;
import kr.co.lantadex.data.entity.model.SearchModel;
import kr.co.lantadex.data.entity.model.StackSearchModel;

public class SearchMoreModule {

    public SearchMorePresenter.SearchMoreView provideView(InjectionFragment activity) {
        // Throws ClassCastException unless the fragment implements SearchMoreView.
        return (SearchMorePresenter.SearchMoreView) activity;
    }

    public StackSearchModel provideStackSearchModel() {
        StackSearchModel stackSearchModel = new StackSearchModel();
        stackSearchModel.setSortType("first_name");
        return stackSearchModel;
    }

    public SearchModel provideSearchModel(StackSearchModel stackSearchModel) {
        return stackSearchModel;
    }
}
