/*
 * Builds the UnregisterPresenter.UnregisterView for injection by having UnregisterModule derive it
 * from the current InjectionFragment. get fetches that fragment from its provider on each call and
 * passes it to the static provideView.
 */
package kr.co.lantadex.ui.settings.account.delete;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.dagger.injection.InjectionFragment;

public final class UnregisterFragmentViewFactory implements Factory<UnregisterPresenter.UnregisterView> {
  private final UnregisterModule module;

  private final Provider<InjectionFragment> fragmentProvider;

  public UnregisterFragmentViewFactory(UnregisterModule module,
      Provider<InjectionFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public UnregisterPresenter.UnregisterView get() {
    return provideView(module, fragmentProvider.get());
  }

  public static UnregisterFragmentViewFactory create(UnregisterModule module, 
      Provider<InjectionFragment> fragmentProvider) {
    return new UnregisterFragmentViewFactory(module, fragmentProvider);
  }

  public static UnregisterPresenter.UnregisterView provideView(UnregisterModule instance,
      InjectionFragment fragment) {
    // checkNotNullFromProvides throws if the module returns null, so a missing view fails during
    // injection instead of later inside the presenter.
    return Preconditions.checkNotNullFromProvides(instance.provideView(fragment));
  }
}
