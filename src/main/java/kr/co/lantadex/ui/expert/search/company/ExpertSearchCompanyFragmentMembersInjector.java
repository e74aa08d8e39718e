/*
 * Wires an ExpertSearchCompanyPresenter into ExpertSearchCompanyFragment. create wraps the
 * provider and injectMembers reads it on every call. The static injectPresenter stores the value,
 * so a component that already holds a presenter can write it without a provider.
 */
package kr.co.lantadex.ui.expert.search.company;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ExpertSearchCompanyFragmentMembersInjector implements MembersInjector<ExpertSearchCompanyFragment> {
    private final Provider<ExpertSearchCompanyPresenter> presenterProvider;

    public ExpertSearchCompanyFragmentMembersInjector(Provider<ExpertSearchCompanyPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ExpertSearchCompanyFragment> create(Provider<ExpertSearchCompanyPresenter> presenterProvider) {
        return new ExpertSearchCompanyFragmentMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(ExpertSearchCompanyFragment instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(
            ExpertSearchCompanyFragment instance, ExpertSearchCompanyPresenter presenter) {
        // This is only a field write, so the fragment must keep this field non-private.
        instance.presenter = presenter;
    }
}
