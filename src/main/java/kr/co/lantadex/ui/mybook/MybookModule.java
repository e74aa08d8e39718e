/*
 * Supplies the mybook screen's view, its search models and a remote-config banner flag for
 * injection, with each provide method building or converting exactly one value.
 */
package kr.co.lantadex.ui.mybook;

import kr.co.lantadex.dagger.injection.InjectionFragment;
import kr.co.lantadex.data.entity.model.SearchModel;
import kr.co.lantadex.data.entity.model.StackSearchModel;
import kr.co.lantadex.data.entity.third.remoteconfig.RemoteConfigShowMasterCardBanner;
import kr.co.lantadex.data.preferences.SessionPreferences;
import kr.co.lantadex.third.RemoteConfigManager;

public class MybookModule {

    public MyBookPresenter.MyBookView provideView(InjectionFragment fragment) {
        // Throws ClassCastException unless the fragment implements MyBookView.
        return (MyBookPresenter.MyBookView) fragment;
    }

    public StackSearchModel provideStackSearchModel() {
        StackSearchModel model = new StackSearchModel();
        // Each call creates a fresh model, seeded with the sort type saved in SessionPreferences.
        model.setSortType(SessionPreferences.SORT());
        return model;
    }

    public RemoteConfigShowMasterCardBanner provideShowMasterCardBanner() {
        return RemoteConfigManager.getConfigByType(RemoteConfigShowMasterCardBanner.class, "showMasterCardBanner");
    }

    public SearchModel provideSearchModel(StackSearchModel stackSearchModel) {
        // Returns the very object it receives, exposed as its SearchModel supertype.
        return stackSearchModel;
    }
}
