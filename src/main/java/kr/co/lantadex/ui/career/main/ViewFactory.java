/*
 * Supplies the CareerMainView on each get by taking an InjectionFragment from its provider and
 * passing it to CareerModule.provideView. The static methods allow building the factory or calling
 * the provision directly.
 */
package kr.co.lantadex.ui.career.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kr.co.lantadex.dagger.injection.InjectionFragment;

public final class ViewFactory implements Factory<CareerMainPresenter.CareerMainView> {
  private final CareerModule module;

  private final Provider<InjectionFragment> fragmentProvider;

  public ViewFactory(CareerModule module, Provider<InjectionFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public CareerMainPresenter.CareerMainView get() {
    return provideView(module, fragmentProvider.get());
  }

  public static ViewFactory create(CareerModule module,
      Provider<InjectionFragment> fragmentProvider) {
    return new ViewFactory(module, fragmentProvider);
  }

  public static CareerMainPresenter.CareerMainView provideView(CareerModule module,
      InjectionFragment fragment) {
    // A null view from the module fails here instead of reaching the presenter side.
    return Preconditions.checkNotNullFromProvides(module.provideView(fragment));
  }
}
