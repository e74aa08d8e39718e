/*
 * Supplies a BasePresenter.BaseView2 built by GatheringBaseViewModule from the InjectionFragment
 * its provider returns at the moment get() is called. The static create and provideView let
 * callers build a factory or get the view without an instance.
 */
package kr.co.lantadex.ui.gathering;

import kr.co.lantadex.dagger.injection.InjectionFragment;
import kr.co.lantadex.ui.base.presenter.BasePresenter;

public final class FragmentViewFactory implements dagger.internal.Factory<BasePresenter.BaseView2> {
  private final GatheringBaseViewModule module;

  private final javax.inject.Provider<InjectionFragment> fragmentProvider;

  public FragmentViewFactory(GatheringBaseViewModule module, javax.inject.Provider<InjectionFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public BasePresenter.BaseView2 get() {
    return provideView(module, fragmentProvider.get());
  }

  public static FragmentViewFactory create(GatheringBaseViewModule module, javax.inject.Provider<InjectionFragment> fragmentProvider) {
    return new FragmentViewFactory(module, fragmentProvider);
  }

  public static BasePresenter.BaseView2 provideView(GatheringBaseViewModule instance, InjectionFragment fragment) {
    // A null from the module's provideView raises a NullPointerException here instead of reaching
    // the presenter.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideView(fragment));
  }
}
