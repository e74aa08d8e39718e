/*
 * Exposes LiveCandidateDialogModule.provideView as a Factory. get pulls the current dialog from
 * its provider and passes it, with the module, to the static provideView. That method calls the
 * module and throws NullPointerException through checkNotNullFromProvides if the result is null.
 */
package kr.co.lantadex.ui.live.candidate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kr.co.lantadex.ui.base.BaseDialog;

public final class LiveCandidateDialogModule_ProvideViewFactory
        implements Factory<InvitePresenter.InviteView> {
    private final LiveCandidateDialogModule module;

    private final Provider<kr.co.lantadex.ui.base.BaseDialog> dialogProvider;

    public LiveCandidateDialogModule_ProvideViewFactory(LiveCandidateDialogModule module, Provider<BaseDialog> dialogProvider) {
        this.module = module;
        this.dialogProvider = dialogProvider;
    }

    @Override
    public InvitePresenter.InviteView get() {
        return provideView(module, dialogProvider.get());
    }

    public static LiveCandidateDialogModule_ProvideViewFactory create(LiveCandidateDialogModule module, Provider<BaseDialog> dialogProvider) {
        return new LiveCandidateDialogModule_ProvideViewFactory(module, dialogProvider);
    }

    public static InvitePresenter.InviteView provideView(LiveCandidateDialogModule instance, BaseDialog dialog) {
        return Preconditions.checkNotNullFromProvides(instance.provideView(dialog));
    }
}
