/*
 * Supplies ModifyAccountView instances by taking a BaseDialog from the provider and passing it
 * through ModifyAccountDialogModule.provideView, rejecting a null result.
 */
package kr.co.lantadex.ui.settings.account.modify;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kr.co.lantadex.ui.base.BaseDialog;

public final class ModifyAccountDialogViewFactory implements Factory<ModifyAccountPresenter.ModifyAccountView> {
  private final ModifyAccountDialogModule module;

  private final Provider<BaseDialog> dialogProvider;

  public ModifyAccountDialogViewFactory(ModifyAccountDialogModule module,
      Provider<BaseDialog> dialogProvider) {
    this.module = module;
    this.dialogProvider = dialogProvider;
  }

  @Override
  public ModifyAccountPresenter.ModifyAccountView get() {
    // Each get() asks the provider again. The module's cast throws ClassCastException for a dialog
    // that does not implement ModifyAccountView, and a null result makes checkNotNullFromProvides
    // throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideView(dialogProvider.get()));
  }

  public static ModifyAccountDialogViewFactory create(ModifyAccountDialogModule module,
      Provider<BaseDialog> dialogProvider) {
    return new ModifyAccountDialogViewFactory(module, dialogProvider);
  }

  /**
   * Same conversion for a dialog the caller already holds, with no provider involved.
   */
  public static ModifyAccountPresenter.ModifyAccountView provideView(ModifyAccountDialogModule module,
      BaseDialog dialog) {
    return Preconditions.checkNotNullFromProvides(module.provideView(dialog));
  }
}
