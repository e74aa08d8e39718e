/*
 * Supplies the search screen's dependencies: the fragment cast to the presenter's view, and a
 * StackSearchModel that also serves as the SearchModel.
 */
package kr.co.lantadex.ui.search;

import kr.co.lantadex.dagger.injection.InjectionFragment;
import kr.co.lantadex.data.entity.model.SearchModel;
import kr.co.lantadex.data.entity.model.StackSearchModel;

public class SearchModule {

    public SearchStackPresenter.SearchStackView provideView(InjectionFragment frag) {
        // This throws ClassCastException unless the fragment implements SearchStackView.
        return (SearchStackPresenter.SearchStackView) frag;
    }

    public StackSearchModel provideStackSearchModel() {
        StackSearchModel model = new StackSearchModel();
        // Every new model starts sorted by first_name and in search mode.
        model.setSortType("first_name");
        model.setSearchMode(true);
        return model;
    }

    public SearchModel provideSearchModel(StackSearchModel model) {
        return model;
    }

}
