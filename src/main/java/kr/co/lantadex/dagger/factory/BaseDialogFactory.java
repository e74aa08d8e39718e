/*
 * Exposes the InjectionDialog from its provider as a BaseDialog through
 * DialogModule2.asBaseDialog. The lookup is repeated on each get().
 */
package kr.co.lantadex.dagger.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.dagger.injection.InjectionDialog;
import kr.co.lantadex.ui.base.BaseDialog;

public final class BaseDialogFactory implements Factory<BaseDialog> {
  private final DialogModule2 module;

  private final Provider<InjectionDialog> dialogProvider;

  public BaseDialogFactory(DialogModule2 module, Provider<InjectionDialog> dialogProvider) {
    this.module = module;
    this.dialogProvider = dialogProvider;
  }

  @Override
  public BaseDialog get() {
    return baseDialog(module, dialogProvider.get());
  }

  public static BaseDialogFactory create(DialogModule2 module,
      Provider<InjectionDialog> dialogProvider) {
    return new BaseDialogFactory(module, dialogProvider);
  }

  public static BaseDialog baseDialog(DialogModule2 module, InjectionDialog dialog) {
    // asBaseDialog is a plain cast, so a dialog that is not a BaseDialog fails with
    // ClassCastException. A null dialog casts to null and then fails the null check here.
    return Preconditions.checkNotNullFromProvides(module.asBaseDialog(dialog));
  }
}
