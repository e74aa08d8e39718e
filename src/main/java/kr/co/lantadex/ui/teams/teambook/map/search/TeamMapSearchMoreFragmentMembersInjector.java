/*
 * Injects the presenter, the paged stack adapter and the grouped all-books adapter into a
 * TeamMapSearchMoreFragment. injectMembers takes one value from each provider in that order and
 * assigns it directly to the fragment's package-visible fields; the static inject methods set a
 * single field from a given value. The fragment uses all three by the time onViewCreated runs, so
 * injection has to happen before that.
 */
package kr.co.lantadex.ui.teams.teambook.map.search;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class TeamMapSearchMoreFragmentMembersInjector implements MembersInjector<TeamMapSearchMoreFragment> {

    /**
     * Providers are resolved on every injectMembers call, not at construction.
     */
    private final Provider<TeamMapSearchMorePresenter> presenterProvider;
    private final Provider<TeamMapSearchStackAdapter> adapterProvider;
    private final Provider<TeamMapSearchAllAdapter> allAdapterProvider;

    public TeamMapSearchMoreFragmentMembersInjector(Provider<TeamMapSearchMorePresenter> presenterProvider,
                                                    Provider<TeamMapSearchStackAdapter> adapterProvider,
                                                    Provider<TeamMapSearchAllAdapter> allAdapterProvider) {
        this.presenterProvider = presenterProvider;
        this.adapterProvider = adapterProvider;
        this.allAdapterProvider = allAdapterProvider;
    }

    public static MembersInjector<TeamMapSearchMoreFragment> create(Provider<TeamMapSearchMorePresenter> presenterProvider,
                                                                    Provider<TeamMapSearchStackAdapter> adapterProvider,
                                                                    Provider<TeamMapSearchAllAdapter> allAdapterProvider) {

        return new TeamMapSearchMoreFragmentMembersInjector(presenterProvider, adapterProvider, allAdapterProvider);
    }

    @Override
    public void injectMembers(TeamMapSearchMoreFragment instance) {
        // If a provider throws, the fields after it stay unset.
        injectPresenter(instance, presenterProvider.get());
        injectAdapter(instance, adapterProvider.get());
        injectAllAdapter(instance, allAdapterProvider.get());
    }

    public static void injectPresenter(TeamMapSearchMoreFragment instance,
                                       TeamMapSearchMorePresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectAdapter(TeamMapSearchMoreFragment instance,
                                     TeamMapSearchStackAdapter adapter) {
        instance.adapter = adapter;
    }

    public static void injectAllAdapter(TeamMapSearchMoreFragment instance, TeamMapSearchAllAdapter adapter) {
        instance.allAdapter = adapter;
    }

}
