/*
 * Provides UnregisterPresenter2.UnregisterView by having UnregisterViewModule turn the current
 * InjectionFragment into that view. get pulls the fragment from its provider each time and passes
 * it to the static provideView.
 */
package kr.co.lantadex.ui.settings.account.delete;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.dagger.injection.InjectionFragment;

public final class UnregisterViewFactory implements Factory<UnregisterPresenter2.UnregisterView> {
  private final UnregisterViewModule module;

  private final Provider<InjectionFragment> fragmentProvider;

  public UnregisterViewFactory(UnregisterViewModule module,
      Provider<InjectionFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public UnregisterPresenter2.UnregisterView get() {
    return provideView(module, fragmentProvider.get());
  }

  public static UnregisterViewFactory create(UnregisterViewModule module, 
      Provider<InjectionFragment> fragmentProvider) {
    return new UnregisterViewFactory(module, fragmentProvider);
  }

  public static UnregisterPresenter2.UnregisterView provideView(UnregisterViewModule instance,
      InjectionFragment fragment) {
    // If the module returns null, checkNotNullFromProvides throws here instead of handing the
    // presenter a null view.
    return Preconditions.checkNotNullFromProvides(instance.provideView(fragment));
  }
}
