/*
 * Supplies an ExpertSearchIndustryFragment with its presenter and adapter from two Dagger
 * providers. injectMembers reads each provider once and passes the values to the static setters in
 * a fixed order, presenter then adapter. The setters are plain field writes and can be called on
 * their own when the values already exist.
 */
package kr.co.lantadex.ui.expert.search.industry;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ExpertSearchIndustryFragmentMembersInjector implements MembersInjector<ExpertSearchIndustryFragment> {
    private final Provider<ExpertSearchIndustryPresenter> presenterProvider;
    private final Provider<ExpertSearchIndustryAdapter> adapterProvider;

    public ExpertSearchIndustryFragmentMembersInjector(Provider<ExpertSearchIndustryPresenter> presenterProvider,
            Provider<ExpertSearchIndustryAdapter> adapterProvider) {
        this.presenterProvider = presenterProvider;
        this.adapterProvider = adapterProvider;
    }

    public static MembersInjector<ExpertSearchIndustryFragment> create(
            Provider<ExpertSearchIndustryPresenter> presenterProvider,
            Provider<ExpertSearchIndustryAdapter> adapterProvider) {
        return new ExpertSearchIndustryFragmentMembersInjector(presenterProvider, adapterProvider);
    }

    @Override
    public void injectMembers(ExpertSearchIndustryFragment instance) {
        // Both providers are read on every injection, so unless they are scoped, each fragment
        // gets a new presenter and adapter pair.
        injectPresenter(instance, presenterProvider.get());
        injectAdapter(instance, adapterProvider.get());
    }

    public static void injectPresenter(
            ExpertSearchIndustryFragment instance, ExpertSearchIndustryPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectAdapter(
            ExpertSearchIndustryFragment instance, ExpertSearchIndustryAdapter adapter) {
        instance.adapter = adapter;
    }
}
