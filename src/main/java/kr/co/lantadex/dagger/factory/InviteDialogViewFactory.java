/*
 * Supplies a TeamInviteNicknamePresenter.InviteView from a BaseDialog through
 * DialogModule.provideInviteView, while InviteFragmentDialogViewFactory provides the same type
 * from a fragment instead. get fetches the dialog on each call and delegates to the static helper.
 */
package kr.co.lantadex.dagger.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import kr.co.lantadex.ui.base.BaseDialog;
import kr.co.lantadex.ui.teams.team.invite.TeamInviteNicknamePresenter;

public final class InviteDialogViewFactory implements Factory<TeamInviteNicknamePresenter.InviteView> {

    private final DialogModule module;
    private final Provider<BaseDialog> dialogProvider;

    public InviteDialogViewFactory(final DialogModule module, final Provider<BaseDialog> provider) {
        this.module = module;
        this.dialogProvider = provider;
    }

    @Override
    public TeamInviteNicknamePresenter.InviteView get() {
        // The dialog provider is queried fresh on every call.
        return provideInviteView(this.module, this.dialogProvider.get());
    }

    public static InviteDialogViewFactory create(final DialogModule module, final Provider<BaseDialog> provider) {
        return new InviteDialogViewFactory(module, provider);
    }

    /**
     * NullPointerException is thrown if the module returns null.
     */
    public static TeamInviteNicknamePresenter.InviteView provideInviteView(final DialogModule module, final BaseDialog dialog) {
        return Preconditions.checkNotNullFromProvides(module.provideInviteView(dialog));
    }
}
