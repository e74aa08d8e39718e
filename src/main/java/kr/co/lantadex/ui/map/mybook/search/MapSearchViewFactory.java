/*
 * Supplies the MapSearchView for MapSearchPresenter. On each get() it takes the fragment from the
 * provider and asks the module's provideView for the view. A null result from the module is
 * rejected with an exception rather than injected.
 */
package kr.co.lantadex.ui.map.mybook.search;

import kr.co.lantadex.dagger.injection.InjectionFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MapSearchViewFactory implements Factory<MapSearchPresenter.MapSearchView> {
  private final MapSearchModule module;

  private final Provider<InjectionFragment> fragmentProvider;

  public MapSearchViewFactory(MapSearchModule module,
      Provider<InjectionFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public MapSearchPresenter.MapSearchView get() {
    return provideView(module, fragmentProvider.get());
  }

  public static MapSearchViewFactory create(MapSearchModule module,
      Provider<InjectionFragment> fragmentProvider) {
    return new MapSearchViewFactory(module, fragmentProvider);
  }

  public static MapSearchPresenter.MapSearchView provideView(MapSearchModule instance, InjectionFragment fragment) {
    return Preconditions.checkNotNullFromProvides(instance.provideView(fragment));
  }
}
