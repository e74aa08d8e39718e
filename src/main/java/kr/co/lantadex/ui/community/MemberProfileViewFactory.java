/*
 * Each get() call fetches the current BaseDialog from its provider and asks the module's
 * provideView for the MemberProfileDialogView, keeping no result between calls. The static create
 * builds a factory from a module and a dialog provider. The static provideView makes the single
 * module call for callers that already have a dialog.
 */
package kr.co.lantadex.ui.community;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.ui.base.BaseDialog;
import kr.co.lantadex.ui.community.member.MemberProfileDialogPresenter;

/**
 * Supplies the MemberProfileDialogView from a BaseDialog rather than an activity, through
 * MemberProfileDialogViewModule.
 */
public final class MemberProfileViewFactory implements Factory<MemberProfileDialogPresenter.MemberProfileDialogView> {
  private final MemberProfileDialogViewModule module;
  private final Provider<BaseDialog> dialogProvider;

  public MemberProfileViewFactory(
      MemberProfileDialogViewModule module,
      Provider<BaseDialog> dialogProvider) {
    this.module = module;
    this.dialogProvider = dialogProvider;
  }

  @Override
  public MemberProfileDialogPresenter.MemberProfileDialogView get() {
    return provideView(module, dialogProvider.get());
  }

  public static MemberProfileViewFactory create(
      MemberProfileDialogViewModule module,
      Provider<BaseDialog> dialogProvider) {
    return new MemberProfileViewFactory(module, dialogProvider);
  }

  public static MemberProfileDialogPresenter.MemberProfileDialogView provideView(MemberProfileDialogViewModule instance,
      BaseDialog dialog) {
    // A null view returned by the module causes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideView(dialog));
  }
}
