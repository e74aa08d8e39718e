/*
 * Dagger factory that turns the injected InjectionFragment into the profile screen's
 * CareerProfileView by delegating to ProfileViewsModule.provideView on every get().
 */
package kr.co.lantadex.ui.career.view;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.dagger.injection.InjectionFragment;

public final class ProfileViewsViewFactory
    implements Factory<CareerProfileViewPresenter.CareerProfileView> {
  private final ProfileViewsModule module;

  private final Provider<InjectionFragment> fragmentProvider;

  public ProfileViewsViewFactory(
      ProfileViewsModule module, Provider<InjectionFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public CareerProfileViewPresenter.CareerProfileView get() {
    return provideView(module, fragmentProvider.get());
  }

  public static ProfileViewsViewFactory create(
      ProfileViewsModule module, Provider<InjectionFragment> fragmentProvider) {
    return new ProfileViewsViewFactory(module, fragmentProvider);
  }

  /**
   * The module decides how the fragment becomes the view; a null return is rejected with
   * NullPointerException so it is never handed out as the view.
   */
  public static CareerProfileViewPresenter.CareerProfileView provideView(
      ProfileViewsModule instance, InjectionFragment fragment) {
    return Preconditions.checkNotNullFromProvides(instance.provideView(fragment));
  }
}
