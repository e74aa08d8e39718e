/*
 * Returns the InjectionDialog stored in DialogModule2, doing nothing per call beyond the null
 * check.
 */
package kr.co.lantadex.dagger.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kr.co.lantadex.dagger.injection.InjectionDialog;

public final class DialogFactory implements Factory<InjectionDialog> {
  private final DialogModule2 module;

  public DialogFactory(DialogModule2 module) {
    this.module = module;
  }

  @Override
  public InjectionDialog get() {
    return dialog(module);
  }

  public static DialogFactory create(DialogModule2 module) {
    return new DialogFactory(module);
  }

  public static InjectionDialog dialog(DialogModule2 module) {
    // A module built with the no-argument constructor holds no dialog, so this throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.getDialog());
  }
}
