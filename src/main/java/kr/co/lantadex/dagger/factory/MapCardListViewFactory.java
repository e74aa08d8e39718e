/*
 * Provides a TeamMapCardListPresenter.TeamMapCardListView by handing the provider's
 * InjectionFragment to FragmentModule.provideMapCardListView. The constructor only stores its two
 * dependencies, and all work happens in the static helper, which get calls after resolving the
 * fragment.
 */
package kr.co.lantadex.dagger.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import kr.co.lantadex.dagger.injection.InjectionFragment;
import kr.co.lantadex.ui.teams.teambook.map.list.TeamMapCardListPresenter;

public final class MapCardListViewFactory implements Factory<TeamMapCardListPresenter.TeamMapCardListView> {

    private final FragmentModule module;
    private final Provider<InjectionFragment> fragmentProvider;

    public MapCardListViewFactory(final FragmentModule module, final Provider<InjectionFragment> provider) {
        this.module = module;
        this.fragmentProvider = provider;
    }

    @Override
    public TeamMapCardListPresenter.TeamMapCardListView get() {
        // Neither the fragment nor the resulting view is stored between calls.
        return provideMapCardListView(this.module, this.fragmentProvider.get());
    }

    public static MapCardListViewFactory create(final FragmentModule module, final Provider<InjectionFragment> provider) {
        return new MapCardListViewFactory(module, provider);
    }

    /**
     * Also usable without a factory instance. It throws NullPointerException if the module returns
     * null.
     */
    public static TeamMapCardListPresenter.TeamMapCardListView provideMapCardListView(final FragmentModule module, final InjectionFragment fragment) {
        return Preconditions.checkNotNullFromProvides(module.provideMapCardListView(fragment));
    }
}
