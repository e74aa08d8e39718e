/*
 * Supplies the presenter's view, a new SearchModel, and the list's analytics logger for the live
 * requests screen.
 */
package kr.co.lantadex.ui.live.request;

import kr.co.lantadex.dagger.injection.InjectionFragment;
import kr.co.lantadex.data.analytics.PayloadLogger;
import kr.co.lantadex.data.entity.model.SearchModel;

public class LiveRequestsModule {
    public LiveRequestsPresenter.View2 provideView(InjectionFragment fragment) {
        // The cast works only if the given fragment implements View2, as LiveRequestsFragment
        // does. Any other fragment throws ClassCastException.
        return (LiveRequestsPresenter.View2) fragment;
    }

    public SearchModel provideSearchModel() {
        return new SearchModel();
    }

    public PayloadLogger provideLogger() {
        return new PayloadLogger("cardConnectList");
    }
}
