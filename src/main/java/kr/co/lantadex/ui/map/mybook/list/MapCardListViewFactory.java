/*
 * Supplies the MapCardListView for injection by asking MapCardListModule to build it from the
 * InjectionFragment that the provider returns on each get().
 */
package kr.co.lantadex.ui.map.mybook.list;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kr.co.lantadex.dagger.injection.InjectionFragment;

public final class MapCardListViewFactory implements Factory<MapCardListPresenter.MapCardListView> {
  private final MapCardListModule module;

  private final Provider<InjectionFragment> fragmentProvider;

  public MapCardListViewFactory(MapCardListModule module,
      Provider<InjectionFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public MapCardListPresenter.MapCardListView get() {
    return provideView(module, fragmentProvider.get());
  }

  public static MapCardListViewFactory create(MapCardListModule module,
      Provider<InjectionFragment> fragmentProvider) {
    return new MapCardListViewFactory(module, fragmentProvider);
  }

  public static MapCardListPresenter.MapCardListView provideView(MapCardListModule instance,
      InjectionFragment fragment) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so the
    // presenter is never built with a null view.
    return Preconditions.checkNotNullFromProvides(instance.provideView(fragment));
  }
}
