/*
 * Implements Dagger's MembersInjector for SharebookMemoListFragment by writing a
 * SharebookMemoListPresenter, taken from the held provider, into the fragment's package-visible
 * presenter field.
 */
package kr.co.lantadex.ui.teams.teambook.memo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SharebookMemoListFragmentInjector implements MembersInjector<SharebookMemoListFragment> {
  private final Provider<SharebookMemoListPresenter> presenterProvider;

  public SharebookMemoListFragmentInjector(Provider<SharebookMemoListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SharebookMemoListFragment> create(Provider<SharebookMemoListPresenter> presenterProvider) {
    return new SharebookMemoListFragmentInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SharebookMemoListFragment instance) {
    // A new get() runs on every injectMembers call, so whether fragments share one presenter
    // depends on how the provider is scoped.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SharebookMemoListFragment instance,
      SharebookMemoListPresenter presenter) {
    instance.presenter = presenter;
  }
}
