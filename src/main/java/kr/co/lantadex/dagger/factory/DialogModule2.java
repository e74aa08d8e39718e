/*
 * Carries one InjectionDialog and offers the dialog factories a cast to BaseDialog.
 */
package kr.co.lantadex.dagger.factory;

import kr.co.lantadex.dagger.injection.InjectionDialog;
import kr.co.lantadex.ui.base.BaseDialog;

public class DialogModule2 {
  private InjectionDialog dialog;

  public DialogModule2(InjectionDialog dialog) {
    this.dialog = dialog;
  }

  public DialogModule2() { }

  InjectionDialog getDialog() {
    return dialog;
  }

  /**
   * Casts the argument, not the stored field; a non-BaseDialog throws ClassCastException.
   */
  BaseDialog asBaseDialog(InjectionDialog dialog) {
    return (BaseDialog) dialog;
  }
}
