/*
 * Turns the InjectionFragment supplied by its provider into a
 * GatheringEditNamePresenter.GatheringEditNameView through
 * GatheringEditNameViewModule.provideView. The module reference is reused for every get() call,
 * while the fragment is fetched anew on each one.
 */
package kr.co.lantadex.ui.gathering;

import kr.co.lantadex.dagger.injection.InjectionFragment;
import kr.co.lantadex.ui.gathering.edit.GatheringEditNamePresenter;

public final class GatheringEditViewFactory implements dagger.internal.Factory<GatheringEditNamePresenter.GatheringEditNameView> {
  private final GatheringEditNameViewModule module;

  private final javax.inject.Provider<InjectionFragment> fragmentProvider;

  public GatheringEditViewFactory(GatheringEditNameViewModule module, javax.inject.Provider<InjectionFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public GatheringEditNamePresenter.GatheringEditNameView get() {
    return provideView(module, fragmentProvider.get());
  }

  public static GatheringEditViewFactory create(GatheringEditNameViewModule module, javax.inject.Provider<InjectionFragment> fragmentProvider) {
    return new GatheringEditViewFactory(module, fragmentProvider);
  }

  public static GatheringEditNamePresenter.GatheringEditNameView provideView(GatheringEditNameViewModule instance, InjectionFragment fragment) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException, so the
    // edit presenter is never handed a missing view.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideView(fragment));
  }
}
