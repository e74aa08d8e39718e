/*
 * Supplies the address-search view to the dependency graph. Each get() call takes the current
 * fragment from the fragment provider and passes it to the module's provideAddressView. The result
 * is checked for null before it is returned, so a module method that returns null fails here with
 * an exception rather than later in a presenter.
 */
package kr.co.lantadex.ui.map.mybook.search;

import kr.co.lantadex.dagger.injection.InjectionFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddressViewFactory implements Factory<MapAddressSearchPresenter.MapAddressSearchView> {
  private final MapSearchModule module;

  private final Provider<InjectionFragment> fragmentProvider;

  public AddressViewFactory(MapSearchModule module, Provider<InjectionFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public MapAddressSearchPresenter.MapAddressSearchView get() {
    // The fragment is fetched again on every call, so the view is tied to whichever fragment
    // instance the provider yields at that moment.
    return provideAddressView(module, fragmentProvider.get());
  }

  public static AddressViewFactory create(MapSearchModule module,
      Provider<InjectionFragment> fragmentProvider) {
    return new AddressViewFactory(module, fragmentProvider);
  }

  public static MapAddressSearchPresenter.MapAddressSearchView provideAddressView(MapSearchModule instance,
      InjectionFragment fragment) {
    return Preconditions.checkNotNullFromProvides(instance.provideAddressView(fragment));
  }
}
