/*
 * Supplies a TeamDelegatePresenter.DelegateView by resolving an InjectionFragment and passing it
 * to FragmentModule.provideDelegateAdminView. Construction only stores the module and provider,
 * and no view is produced until get runs.
 */
package kr.co.lantadex.dagger.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import kr.co.lantadex.dagger.injection.InjectionFragment;
import kr.co.lantadex.ui.teams.team.member.delegate.TeamDelegatePresenter;

public final class DelegateAdminViewFactory implements Factory<TeamDelegatePresenter.DelegateView> {

    private final FragmentModule module;
    private final Provider<InjectionFragment> fragmentProvider;

    public DelegateAdminViewFactory(final FragmentModule module, final Provider<InjectionFragment> provider) {
        this.module = module;
        this.fragmentProvider = provider;
    }

    @Override
    public TeamDelegatePresenter.DelegateView get() {
        // Each call resolves the fragment again and asks the module for a view, since nothing is
        // cached here.
        return provideDelegateAdminView(this.module, this.fragmentProvider.get());
    }

    public static DelegateAdminViewFactory create(final FragmentModule module, final Provider<InjectionFragment> provider) {
        return new DelegateAdminViewFactory(module, provider);
    }

    /**
     * A null from the module becomes a NullPointerException.
     */
    public static TeamDelegatePresenter.DelegateView provideDelegateAdminView(final FragmentModule module, final InjectionFragment fragment) {
        return Preconditions.checkNotNullFromProvides(module.provideDelegateAdminView(fragment));
    }
}
