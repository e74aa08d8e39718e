/*
 * Provides the bundle screen's bindings: the fragment itself serves as the list view, and a new
 * StackSearchModel sorted by first_name is built.
 */
package kr.co.lantadex.ui.notifications.bundle;

import kr.co.lantadex.dagger.injection.InjectionFragment;
import kr.co.lantadex.data.entity.model.SearchModel;
import kr.co.lantadex.data.entity.model.StackSearchModel;

public class NotificationBundleModule {
    public NotificationBundlePresenter.StackListView provideView(InjectionFragment fragment) {
        return (NotificationBundlePresenter.StackListView) fragment;
    }

    public StackSearchModel provideStackSearchModel() {
        StackSearchModel searchModel = new StackSearchModel();
        searchModel.setSortType("first_name");
        return searchModel;
    }

    /**
     * Returns the same StackSearchModel object, typed as SearchModel, so both types resolve to one
     * instance per request.
     */
    public SearchModel provideSearchModel(StackSearchModel searchModel) {
        return searchModel;
    }
}
