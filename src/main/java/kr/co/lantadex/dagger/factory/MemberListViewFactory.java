/*
 * Supplies a MemberListPresenter.MemberListView by resolving an InjectionFragment and giving it to
 * FragmentModule.provideMemberListView. Dependencies are stored at construction, and the fragment
 * is only looked up when get runs.
 */
package kr.co.lantadex.dagger.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import kr.co.lantadex.dagger.injection.InjectionFragment;
import kr.co.lantadex.ui.teams.teambook.member.list.MemberListPresenter;

public final class MemberListViewFactory implements Factory<MemberListPresenter.MemberListView> {

    private final FragmentModule module;
    private final Provider<InjectionFragment> fragmentProvider;

    public MemberListViewFactory(final FragmentModule module, final Provider<InjectionFragment> provider) {
        this.module = module;
        this.fragmentProvider = provider;
    }

    @Override
    public MemberListPresenter.MemberListView get() {
        // No result is cached, so each call asks the module afresh.
        return provideMemberListView(this.module, this.fragmentProvider.get());
    }

    public static MemberListViewFactory create(final FragmentModule module, final Provider<InjectionFragment> provider) {
        return new MemberListViewFactory(module, provider);
    }

    /**
     * Same logic as get, for a fragment the caller already holds. It throws NullPointerException
     * if the module returns null.
     */
    public static MemberListPresenter.MemberListView provideMemberListView(final FragmentModule module, final InjectionFragment fragment) {
        return Preconditions.checkNotNullFromProvides(module.provideMemberListView(fragment));
    }
}
