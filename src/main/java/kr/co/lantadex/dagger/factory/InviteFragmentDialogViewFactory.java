/*
 * Provides a TeamInviteNicknamePresenter.InviteView from an InjectionFragment by way of
 * FragmentModule.provideInviteDialogView. It is the fragment-based counterpart to
 * InviteDialogViewFactory, which builds the same type from a BaseDialog. get resolves the fragment
 * and defers to the static helper.
 */
package kr.co.lantadex.dagger.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import kr.co.lantadex.dagger.injection.InjectionFragment;
import kr.co.lantadex.ui.teams.team.invite.TeamInviteNicknamePresenter;

public final class InviteFragmentDialogViewFactory implements Factory<TeamInviteNicknamePresenter.InviteView> {

    private final FragmentModule module;
    private final Provider<InjectionFragment> fragmentProvider;

    public InviteFragmentDialogViewFactory(final FragmentModule module, final Provider<InjectionFragment> provider) {
        this.module = module;
        this.fragmentProvider = provider;
    }

    @Override
    public TeamInviteNicknamePresenter.InviteView get() {
        // Nothing is cached, so each call yields whatever the module returns for the current
        // fragment.
        return provideInviteDialogView(this.module, this.fragmentProvider.get());
    }

    public static InviteFragmentDialogViewFactory create(final FragmentModule module, final Provider<InjectionFragment> provider) {
        return new InviteFragmentDialogViewFactory(module, provider);
    }

    /**
     * A null from the module fails fast with NullPointerException instead of being injected.
     */
    public static TeamInviteNicknamePresenter.InviteView provideInviteDialogView(final FragmentModule module, final InjectionFragment fragment) {
        return Preconditions.checkNotNullFromProvides(module.provideInviteDialogView(fragment));
    }
}
