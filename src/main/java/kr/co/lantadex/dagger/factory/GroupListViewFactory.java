/*
 * Creates SharebookGroupListPresenter.SharebookGroupListView values for Dagger. get takes the
 * InjectionFragment from its provider and hands it to FragmentModule.provideGroupListView through
 * the static helper. The static create and the public constructor are equivalent ways to build the
 * factory.
 */
package kr.co.lantadex.dagger.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import kr.co.lantadex.dagger.injection.InjectionFragment;
import kr.co.lantadex.ui.teams.teambook.group.list.SharebookGroupListPresenter;

public final class GroupListViewFactory implements Factory<SharebookGroupListPresenter.SharebookGroupListView> {

    private final FragmentModule module;
    private final Provider<InjectionFragment> fragmentProvider;

    public GroupListViewFactory(final FragmentModule module, final Provider<InjectionFragment> provider) {
        this.module = module;
        this.fragmentProvider = provider;
    }

    @Override
    public SharebookGroupListPresenter.SharebookGroupListView get() {
        return provideGroupListView(this.module, this.fragmentProvider.get());
    }

    public static GroupListViewFactory create(final FragmentModule module, final Provider<InjectionFragment> provider) {
        return new GroupListViewFactory(module, provider);
    }

    /**
     * Callable without a factory when the fragment is already at hand. A null result from the
     * module throws NullPointerException.
     */
    public static SharebookGroupListPresenter.SharebookGroupListView provideGroupListView(final FragmentModule module, final InjectionFragment fragment) {
        return Preconditions.checkNotNullFromProvides(module.provideGroupListView(fragment));
    }
}
