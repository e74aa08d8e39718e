/*
 * Supplies the presenter's NewsListView by casting the injected InjectionFragment, which throws
 * ClassCastException for a fragment that does not implement NewsListView.
 */
package kr.co.lantadex.ui.cards.stack.detail.news;

import kr.co.lantadex.dagger.injection.InjectionFragment;

public class NewsListModule {
  public NewsListPresenter.NewsListView provideView(InjectionFragment fragment) {
    return (NewsListPresenter.NewsListView) fragment;
  }
}
