package kr.co.lantadex.ui.map.mybook.search;

import kr.co.lantadex.data.entity.model.StackSearchModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MapSearchFragmentMembersInjector implements MembersInjector<MapSearchFragment> {
  private final Provider<MapSearchPresenter> presenterProvider;

  private final Provider<MapAddressSearchPresenter> addressPresenterProvider;

  private final Provider<MapAddressAdapter> adapterProvider;

  private final Provider<StackSearchModel> searchModelProvider;

  public MapSearchFragmentMembersInjector(Provider<MapSearchPresenter> presenterProvider,
      Provider<MapAddressSearchPresenter> addressPresenterProvider,
      Provider<MapAddressAdapter> adapterProvider, Provider<StackSearchModel> searchModelProvider) {
    this.presenterProvider = presenterProvider;
    this.addressPresenterProvider = addressPresenterProvider;
    this.adapterProvider = adapterProvider;
    this.searchModelProvider = searchModelProvider;
  }

  public static MembersInjector<MapSearchFragment> create(
      Provider<MapSearchPresenter> presenterProvider,
      Provider<MapAddressSearchPresenter> addressPresenterProvider,
      Provider<MapAddressAdapter> adapterProvider, Provider<StackSearchModel> searchModelProvider) {
    return new MapSearchFragmentMembersInjector(presenterProvider, addressPresenterProvider, adapterProvider, searchModelProvider);
  }

  @Override
  public void injectMembers(MapSearchFragment instance) {
    // Each provider is asked exactly once per injection, in this fixed order. If a provider
    // creates a new object per get(), every fragment instance gets its own presenter, adapter and
    // model. Any failure inside a provider stops injection part-way, leaving the later fields
    // null.
    injectPresenter(instance, presenterProvider.get());
    injectAddressPresenter(instance, addressPresenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
    injectSearchModel(instance, searchModelProvider.get());
  }

  public static void injectPresenter(MapSearchFragment instance, MapSearchPresenter presenter) {
    // The MapSearchPresenter goes into the field named stackPresenter, not one named presenter.
    instance.stackPresenter = presenter;
  }

  public static void injectAddressPresenter(MapSearchFragment instance,
      MapAddressSearchPresenter addressPresenter) {
    instance.addressPresenter = addressPresenter;
  }

  public static void injectAdapter(MapSearchFragment instance, MapAddressAdapter adapter) {
    instance.addressAdapter = adapter;
  }

  public static void injectSearchModel(MapSearchFragment instance, StackSearchModel searchModel) {
    // Setting the model here does not pass it to the presenters or adapter; the fragment has to
    // share it with them itself.
    instance.searchModel = searchModel;
  }
}
