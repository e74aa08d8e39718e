/*
 * Produces a NewsListView on demand by taking an InjectionFragment from its provider and passing
 * it to NewsListModule.provideView. The static provideView does the same with a fragment already
 * in hand and rejects a null result.
 */
package kr.co.lantadex.ui.cards.stack.detail.news;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kr.co.lantadex.dagger.injection.InjectionFragment;

public final class NewsListModuleProvideViewFactory implements Factory<NewsListPresenter.NewsListView> {
  private final NewsListModule module;

  private final Provider<InjectionFragment> fragmentProvider;

  public NewsListModuleProvideViewFactory(NewsListModule module,
      Provider<InjectionFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public NewsListPresenter.NewsListView get() {
    // Each get asks the fragment provider again; nothing is cached here.
    return provideView(module, fragmentProvider.get());
  }

  public static NewsListModuleProvideViewFactory create(NewsListModule module,
      Provider<InjectionFragment> fragmentProvider) {
    return new NewsListModuleProvideViewFactory(module, fragmentProvider);
  }

  public static NewsListPresenter.NewsListView provideView(NewsListModule instance,
      InjectionFragment fragment) {
    // A null from the module, as when the fragment is null, ends in a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideView(fragment));
  }
}
