/*
 * Provides a GatheringListPresenter.GatheringListView by handing GatheringListModule the
 * InjectionFragment that its provider returns. The same module type also supplies the Logger
 * through ListLoggerFactory.
 */
package kr.co.lantadex.ui.gathering;

import kr.co.lantadex.dagger.injection.InjectionFragment;
import kr.co.lantadex.ui.gathering.list.GatheringListPresenter;

public final class GatheringListViewFactory implements dagger.internal.Factory<GatheringListPresenter.GatheringListView> {
  private final GatheringListModule module;

  private final javax.inject.Provider<InjectionFragment> fragmentProvider;

  public GatheringListViewFactory(GatheringListModule module, javax.inject.Provider<InjectionFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public GatheringListPresenter.GatheringListView get() {
    // The fragment is read from the provider on each call and is not cached in this factory.
    return provideGatheringListView(module, fragmentProvider.get());
  }

  public static GatheringListViewFactory create(GatheringListModule module, javax.inject.Provider<InjectionFragment> fragmentProvider) {
    return new GatheringListViewFactory(module, fragmentProvider);
  }

  public static GatheringListPresenter.GatheringListView provideGatheringListView(GatheringListModule instance, InjectionFragment fragment) {
    // A null view from the module becomes a NullPointerException here.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideGatheringListView(fragment));
  }
}
