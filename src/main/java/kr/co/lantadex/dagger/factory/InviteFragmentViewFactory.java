/*
 * Supplies a TeamInvitePresenter.TeamInviteView by passing the InjectionFragment from a provider
 * to FragmentModule.provideInviteView. Its static provideInviteView shares a name with the one in
 * InviteDialogViewFactory, but it takes a fragment module and returns a different view type.
 */
package kr.co.lantadex.dagger.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import kr.co.lantadex.dagger.injection.InjectionFragment;
import kr.co.lantadex.ui.teams.team.invite.TeamInvitePresenter;

public final class InviteFragmentViewFactory implements Factory<TeamInvitePresenter.TeamInviteView> {

    private final FragmentModule module;
    private final Provider<InjectionFragment> fragmentProvider;

    public InviteFragmentViewFactory(final FragmentModule module, final Provider<InjectionFragment> provider) {
        this.module = module;
        this.fragmentProvider = provider;
    }

    @Override
    public TeamInvitePresenter.TeamInviteView get() {
        // The fragment is resolved on each call, not at construction.
        return provideInviteView(this.module, this.fragmentProvider.get());
    }

    public static InviteFragmentViewFactory create(final FragmentModule module, final Provider<InjectionFragment> provider) {
        return new InviteFragmentViewFactory(module, provider);
    }

    /**
     * Rejects a null result from the module with NullPointerException.
     */
    public static TeamInvitePresenter.TeamInviteView provideInviteView(final FragmentModule module, final InjectionFragment fragment) {
        return Preconditions.checkNotNullFromProvides(module.provideInviteView(fragment));
    }
}
