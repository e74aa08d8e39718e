/*
 * Provides the Context of the injected View through ViewModule.contextOf, which returns
 * view.getContext().
 */
package kr.co.lantadex.dagger.factory;

import android.content.Context;
import android.view.View;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ContextFromViewFactory implements Factory<Context> {
  private final ViewModule module;

  private final Provider<View> viewProvider;

  public ContextFromViewFactory(ViewModule module, Provider<View> viewProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
  }

  @Override
  public Context get() {
    // The view is fetched from its provider on every call. A null view makes contextOf throw
    // NullPointerException before the null check is reached.
    return context(module, viewProvider.get());
  }

  public static ContextFromViewFactory create(ViewModule module, Provider<View> viewProvider) {
    return new ContextFromViewFactory(module, viewProvider);
  }

  public static Context context(ViewModule module, View view) {
    return Preconditions.checkNotNullFromProvides(module.contextOf(view));
  }
}
