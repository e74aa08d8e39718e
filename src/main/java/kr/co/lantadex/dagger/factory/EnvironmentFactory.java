/*
 * Supplies a DialogHost taken from the activity module's getBaseView. It needs only the module and
 * no provider.
 */
package kr.co.lantadex.dagger.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kr.co.lantadex.ui.base.DialogHost;

public final class EnvironmentFactory implements Factory<DialogHost> {
  private final ActivityModule component;

  public EnvironmentFactory(ActivityModule component) {
    this.component = component;
  }

  @Override
  public DialogHost get() {
    return environment(component);
  }

  public static EnvironmentFactory create(ActivityModule component) {
    return new EnvironmentFactory(component);
  }

  public static DialogHost environment(ActivityModule component) {
    // Calls the module on each get() and throws NullPointerException if the module yields null.
    return Preconditions.checkNotNullFromProvides(component.getBaseView());
  }
}
