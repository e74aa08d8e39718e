/*
 * Supplies the view for the full search-result list. Each get() call passes the fragment from the
 * provider to the module's provideView. The returned view is null-checked before use, so a module
 * that returns null throws an exception at injection time.
 */
package kr.co.lantadex.ui.map.mybook.search;

import kr.co.lantadex.dagger.injection.InjectionFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MapSearchMoreViewFactory implements Factory<MapSearchMorePresenter.MapSearchMoreView> {
  private final MapSearchMoreModule module;

  private final Provider<InjectionFragment> fragmentProvider;

  public MapSearchMoreViewFactory(MapSearchMoreModule module,
      Provider<InjectionFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public MapSearchMorePresenter.MapSearchMoreView get() {
    return provideView(module, fragmentProvider.get());
  }

  public static MapSearchMoreViewFactory create(MapSearchMoreModule module,
      Provider<InjectionFragment> fragmentProvider) {
    return new MapSearchMoreViewFactory(module, fragmentProvider);
  }

  public static MapSearchMorePresenter.MapSearchMoreView provideView(MapSearchMoreModule instance,
      InjectionFragment fragment) {
    return Preconditions.checkNotNullFromProvides(instance.provideView(fragment));
  }
}
