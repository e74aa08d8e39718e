/*
 * A Dagger factory that yields the FaqView. On each get it pulls the current InjectionFragment
 * from its provider and passes it to FaqModule.provideView. The static provideView wraps the
 * module call in a null check, so a null from the module raises an error at injection time rather
 * than later inside the presenter.
 */
package kr.co.lantadex.ui.more.faq;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kr.co.lantadex.dagger.injection.InjectionFragment;

public final class FaqModule_ProvideViewFactory implements Factory<FaqPresenter.FaqView> {
  private final FaqModule module;

  private final Provider<InjectionFragment> viewProvider;

  public FaqModule_ProvideViewFactory(FaqModule module, Provider<InjectionFragment> viewProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
  }

  @Override
  public FaqPresenter.FaqView get() {
    return provideView(module, viewProvider.get());
  }

  public static FaqModule_ProvideViewFactory create(
      FaqModule module, Provider<InjectionFragment> viewProvider) {
    return new FaqModule_ProvideViewFactory(module, viewProvider);
  }

  public static FaqPresenter.FaqView provideView(FaqModule module, InjectionFragment view) {
    return Preconditions.checkNotNullFromProvides(module.provideView(view));
  }
}
