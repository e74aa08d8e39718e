/*
 * Yields a GatheringCreatePresenter.GatheringCreateView by asking GatheringCreateNameViewModule to
 * turn the InjectionFragment from its provider into that view. Each get() reads the provider
 * again, so whatever fragment the provider currently returns is the one used.
 */
package kr.co.lantadex.ui.gathering;

import kr.co.lantadex.dagger.injection.InjectionFragment;
import kr.co.lantadex.ui.gathering.create.GatheringCreatePresenter;

public final class GatheringCreateNameViewFactory implements dagger.internal.Factory<GatheringCreatePresenter.GatheringCreateView> {
  private final GatheringCreateNameViewModule module;

  private final javax.inject.Provider<InjectionFragment> fragmentProvider;

  public GatheringCreateNameViewFactory(GatheringCreateNameViewModule module, javax.inject.Provider<InjectionFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public GatheringCreatePresenter.GatheringCreateView get() {
    // Going through the static method keeps the non-null check in one place, shared by the factory
    // path and by direct calls.
    return provideGatheringCreateNameView(module, fragmentProvider.get());
  }

  public static GatheringCreateNameViewFactory create(GatheringCreateNameViewModule module, javax.inject.Provider<InjectionFragment> fragmentProvider) {
    return new GatheringCreateNameViewFactory(module, fragmentProvider);
  }

  public static GatheringCreatePresenter.GatheringCreateView provideGatheringCreateNameView(GatheringCreateNameViewModule instance, InjectionFragment fragment) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideGatheringCreateNameView(fragment));
  }
}
