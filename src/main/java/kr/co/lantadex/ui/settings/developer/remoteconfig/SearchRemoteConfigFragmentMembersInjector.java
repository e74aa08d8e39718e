/*
 * Dagger members injector for SearchRemoteConfigFragment. It holds a Provider of
 * SearchRemoteConfigPresenter, and each injectMembers call takes one presenter from that Provider
 * and passes it to injectPresenter. injectPresenter assigns the fragment's presenter field
 * directly, so that field must be visible from this package.
 */
package kr.co.lantadex.ui.settings.developer.remoteconfig;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SearchRemoteConfigFragmentMembersInjector implements MembersInjector<SearchRemoteConfigFragment> {
  private final Provider<SearchRemoteConfigPresenter> presenterProvider;

  public SearchRemoteConfigFragmentMembersInjector(
      Provider<SearchRemoteConfigPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SearchRemoteConfigFragment> create(
      Provider<SearchRemoteConfigPresenter> presenterProvider) {
    return new SearchRemoteConfigFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SearchRemoteConfigFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SearchRemoteConfigFragment instance,
      SearchRemoteConfigPresenter presenter) {
    instance.presenter = presenter;
  }
}
