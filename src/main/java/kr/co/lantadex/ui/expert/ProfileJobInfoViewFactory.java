/*
 * Supplies ExpertProfileDetailPresenter.ExpertProfileDetailView values from
 * ExpertProfileJobInfoModule, using an InjectionFragment as input. get reads the fragment from its
 * provider and passes it, with the module, to provideProfileJobInfoView, which forwards to the
 * module method of the same name.
 */
package kr.co.lantadex.ui.expert;

import dagger.internal.Preconditions;
import kr.co.lantadex.dagger.injection.InjectionFragment;
import kr.co.lantadex.ui.expert.detail.ExpertProfileDetailPresenter;

public final class ProfileJobInfoViewFactory implements dagger.internal.Factory<ExpertProfileDetailPresenter.ExpertProfileDetailView> {
  private final ExpertProfileJobInfoModule module;

  /**
   * Read on each get call, not at construction.
   */
  private final javax.inject.Provider<InjectionFragment> fragmentProvider;

  public ProfileJobInfoViewFactory(
      ExpertProfileJobInfoModule module,
      javax.inject.Provider<InjectionFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ExpertProfileDetailPresenter.ExpertProfileDetailView get() {
    return provideProfileJobInfoView(module, fragmentProvider.get());
  }

  public static ProfileJobInfoViewFactory create(
      ExpertProfileJobInfoModule module,
      javax.inject.Provider<InjectionFragment> fragmentProvider) {
    return new ProfileJobInfoViewFactory(module, fragmentProvider);
  }

  /**
   * Proxies to {@link ExpertProfileJobInfoModule#provideProfileJobInfoView(InjectionFragment)}.
   */
  public static ExpertProfileDetailPresenter.ExpertProfileDetailView provideProfileJobInfoView(
      ExpertProfileJobInfoModule instance,
       InjectionFragment fragment) {
    // The module's result is checked for null, and a NullPointerException is thrown if it is
    // missing.
    return Preconditions.checkNotNullFromProvides(
        instance.provideProfileJobInfoView(fragment));
  }
}
