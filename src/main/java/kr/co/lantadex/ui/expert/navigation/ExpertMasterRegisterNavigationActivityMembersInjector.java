/*
 * Injects an ExpertEntryNavigationPresenter into ExpertMasterRegisterNavigationActivity, the same
 * presenter type that ExpertMasterNavigationActivity receives, so both activities depend on one
 * presenter contract. create wraps the provider, injectMembers fetches the value, and
 * injectPresenter assigns it.
 */
package kr.co.lantadex.ui.expert.navigation;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ExpertMasterRegisterNavigationActivityMembersInjector
        implements MembersInjector<ExpertMasterRegisterNavigationActivity> {
    private final Provider<ExpertEntryNavigationPresenter> presenterProvider;

    public ExpertMasterRegisterNavigationActivityMembersInjector(
            Provider<ExpertEntryNavigationPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ExpertMasterRegisterNavigationActivity> create(
            Provider<ExpertEntryNavigationPresenter> presenterProvider) {
        return new ExpertMasterRegisterNavigationActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(ExpertMasterRegisterNavigationActivity instance) {
        // Each call pulls a value from the provider, so an unscoped binding gives each activity
        // its own presenter.
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(ExpertMasterRegisterNavigationActivity instance,
            ExpertEntryNavigationPresenter presenter) {
        instance.presenter = presenter;
    }
}
