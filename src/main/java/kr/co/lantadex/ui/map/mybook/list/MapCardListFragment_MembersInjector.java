/*
 * Fills a MapCardListFragment's adapter11 and presenter9 fields through Dagger. Each injectMembers
 * call takes one value from each provider and assigns it with a public static setter, which a
 * component can also call on its own.
 */
package kr.co.lantadex.ui.map.mybook.list;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MapCardListFragment_MembersInjector implements MembersInjector<MapCardListFragment> {
  private final Provider<MapCardListAdapter> adapterProvider;

  private final Provider<MapCardListPresenter> presenterProvider;

  public MapCardListFragment_MembersInjector(Provider<MapCardListAdapter> adapterProvider,
      Provider<MapCardListPresenter> presenterProvider) {
    this.adapterProvider = adapterProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MapCardListFragment> create(
      Provider<MapCardListAdapter> adapterProvider,
      Provider<MapCardListPresenter> presenterProvider) {
    return new MapCardListFragment_MembersInjector(adapterProvider, presenterProvider);
  }

  @Override
  public void injectMembers(MapCardListFragment instance) {
    // Both fields must be set before onCreateView runs, because it passes presenter9 and adapter11
    // to setupViews.
    injectAdapter(instance, adapterProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectAdapter(MapCardListFragment instance, MapCardListAdapter adapter) {
    instance.adapter11 = adapter;
  }

  public static void injectPresenter(MapCardListFragment instance,
      MapCardListPresenter presenter) {
    instance.presenter9 = presenter;
  }
}
