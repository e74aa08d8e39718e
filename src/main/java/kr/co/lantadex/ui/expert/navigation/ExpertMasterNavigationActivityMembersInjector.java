/*
 * Gives an ExpertMasterNavigationActivity its presenter, typed as ExpertEntryNavigationPresenter.
 * injectMembers reads the provider and writes the field through the static injectPresenter.
 */
package kr.co.lantadex.ui.expert.navigation;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ExpertMasterNavigationActivityMembersInjector implements MembersInjector<ExpertMasterNavigationActivity> {
    private final Provider<ExpertEntryNavigationPresenter> presenterProvider;

    public ExpertMasterNavigationActivityMembersInjector(Provider<ExpertEntryNavigationPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ExpertMasterNavigationActivity> create(
            Provider<ExpertEntryNavigationPresenter> presenterProvider) {
        return new ExpertMasterNavigationActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(ExpertMasterNavigationActivity instance) {
        // There is one get per injection call.
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(
            ExpertMasterNavigationActivity instance, ExpertEntryNavigationPresenter presenter) {
        // This is a direct field write with no null check, and re-injection overwrites the
        // previous presenter.
        instance.presenter = presenter;
    }
}
