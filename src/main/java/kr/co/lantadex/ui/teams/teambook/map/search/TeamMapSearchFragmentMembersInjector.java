/*
 * Fills the four injected fields of a TeamMapSearchFragment from Dagger providers. injectMembers
 * asks each provider for a value in a fixed order (stack presenter, address presenter, address
 * adapter, search model) and assigns it straight to the fragment's fields, which must therefore be
 * visible within this package. The static inject methods set one field from a given value without
 * going through a provider.
 */
package kr.co.lantadex.ui.teams.teambook.map.search;

import dagger.MembersInjector;
import javax.inject.Provider;

import kr.co.lantadex.data.entity.model.StackSearchModel;

public final class TeamMapSearchFragmentMembersInjector implements MembersInjector<TeamMapSearchFragment> {

    /**
     * Providers are stored rather than values, so each injectMembers call gets whatever the
     * provider returns at that time, possibly a fresh instance per fragment depending on its
     * binding.
     */
    private final Provider<StackSearchPresenter> presenterProvider;
    private final Provider<TeamMapAddressPresenter> addressPresenterProvider;
    private final Provider<TeamMapAddressAdapter> adapterProvider;
    private final Provider<StackSearchModel> searchModelProvider;

    public TeamMapSearchFragmentMembersInjector(Provider<StackSearchPresenter> presenterProvider,
                                                Provider<TeamMapAddressPresenter> addressPresenterProvider,
                                                Provider<TeamMapAddressAdapter> adapterProvider,
                                                Provider<StackSearchModel> searchModelProvider) {
        this.presenterProvider = presenterProvider;
        this.addressPresenterProvider = addressPresenterProvider;
        this.adapterProvider = adapterProvider;
        this.searchModelProvider = searchModelProvider;
    }

    /**
     * Static factory returning the injector as the MembersInjector interface; it does the same as
     * the constructor.
     */
    public static MembersInjector<TeamMapSearchFragment> create(Provider<StackSearchPresenter> presenterProvider,
                                                                Provider<TeamMapAddressPresenter> addressPresenterProvider,
                                                                Provider<TeamMapAddressAdapter> adapterProvider,
                                                                Provider<StackSearchModel> searchModelProvider) {

        return new TeamMapSearchFragmentMembersInjector(presenterProvider, addressPresenterProvider, adapterProvider, searchModelProvider);
    }

    @Override
    public void injectMembers(TeamMapSearchFragment instance) {
        // If a provider throws, the fields after it in this order stay unset.
        injectPresenter(instance, presenterProvider.get());
        injectAddressPresenter(instance, addressPresenterProvider.get());
        injectAdapter(instance, adapterProvider.get());
        injectSearchModel(instance, searchModelProvider.get());
    }

    public static void injectPresenter(TeamMapSearchFragment instance, StackSearchPresenter presenter) {
        instance.stackPresenter = presenter;
    }

    public static void injectAddressPresenter(TeamMapSearchFragment instance, TeamMapAddressPresenter presenter) {
        instance.addressPresenter = presenter;
    }

    public static void injectAdapter(TeamMapSearchFragment instance, TeamMapAddressAdapter adapter) {
        instance.addressAdapter = adapter;
    }

    public static void injectSearchModel(TeamMapSearchFragment instance, StackSearchModel searchModel) {
        instance.searchModel = searchModel;
    }
}
