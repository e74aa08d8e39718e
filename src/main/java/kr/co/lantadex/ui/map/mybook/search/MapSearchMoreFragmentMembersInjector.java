/*
 * Injects a MapSearchMoreFragment with its MapSearchMorePresenter and StackSearchAdapter.
 * injectMembers asks each provider once and routes the value through a static setter that assigns
 * the fragment field directly. Those static setters can also be used on their own to set one
 * field.
 */
package kr.co.lantadex.ui.map.mybook.search;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MapSearchMoreFragmentMembersInjector implements MembersInjector<MapSearchMoreFragment> {
  private final Provider<MapSearchMorePresenter> presenterProvider;

  private final Provider<StackSearchAdapter> adapterProvider;

  public MapSearchMoreFragmentMembersInjector(
      Provider<MapSearchMorePresenter> presenterProvider,
      Provider<StackSearchAdapter> adapterProvider) {
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<MapSearchMoreFragment> create(
      Provider<MapSearchMorePresenter> presenterProvider,
      Provider<StackSearchAdapter> adapterProvider) {
    return new MapSearchMoreFragmentMembersInjector(presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(MapSearchMoreFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  public static void injectPresenter(MapSearchMoreFragment instance,
      MapSearchMorePresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAdapter(MapSearchMoreFragment instance, StackSearchAdapter adapter) {
    // The adapter is stored in the field named stackAdapter, so the fragment must expose that name
    // within this package.
    instance.stackAdapter = adapter;
  }
}
