/*
 * Returns the View held by ViewModule and fails with NullPointerException when the module has
 * none, as after its no-argument constructor.
 */
package kr.co.lantadex.dagger.factory;

import android.view.View;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewFactory implements Factory<View> {
  private final ViewModule module;

  public ViewFactory(ViewModule module) {
    this.module = module;
  }

  @Override
  public View get() {
    return view(module);
  }

  public static ViewFactory create(ViewModule module) {
    return new ViewFactory(module);
  }

  public static View view(ViewModule module) {
    return Preconditions.checkNotNullFromProvides(module.getView());
  }
}
