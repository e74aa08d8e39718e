/*
 * Sets a NewsListFragment's presenter and adapter fields from two Providers. injectMembers pulls
 * one of each and stores them through static setters that can also be called directly.
 */
package kr.co.lantadex.ui.cards.stack.detail.news;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsListFragmentMembersInjector implements MembersInjector<NewsListFragment> {
  private final Provider<NewsListPresenter> presenterProvider;

  private final Provider<NewsListAdapter> adapterProvider;

  public NewsListFragmentMembersInjector(Provider<NewsListPresenter> presenterProvider,
      Provider<NewsListAdapter> adapterProvider) {
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<NewsListFragment> create(
      Provider<NewsListPresenter> presenterProvider, Provider<NewsListAdapter> adapterProvider) {
    return new NewsListFragmentMembersInjector(presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(NewsListFragment instance) {
    // Both fields must be set before onCreateView, which passes them to setupViews.
    injectPresenter(instance, presenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  public static void injectPresenter(NewsListFragment instance, NewsListPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAdapter(NewsListFragment instance, NewsListAdapter adapter) {
    instance.adapter = adapter;
  }
}
