/*
 * Builds a NewsHelper by handing the NewsService from its provider to
 * ProfileNewsHelperModule.provideNewsHelper, which wraps it in a new NewsHelper.
 */
package kr.co.lantadex.dagger.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.data.helper.profile.NewsHelper;
import kr.co.lantadex.data.retrofit.api.service.NewsService;

/**
 * 뉴스 정보를 제공하는 헬퍼를 만들어 돌려준다.
 */
public final class NewsHelperFactory implements Factory<NewsHelper> {
  private final ProfileNewsHelperModule module;
  private final Provider<NewsService> api;

  public NewsHelperFactory(final ProfileNewsHelperModule module, final Provider<NewsService> api) {
    this.module = module;
    this.api = api;
  }

  @Override
  public NewsHelper get() { return provideNewsHelper(module, api.get()); }

  public static NewsHelperFactory create(
      final ProfileNewsHelperModule module, final Provider<NewsService> api) {
    return new NewsHelperFactory(module, api);
  }

  public static NewsHelper provideNewsHelper(
      final ProfileNewsHelperModule module, final NewsService api) {
    // A null result from the module throws NullPointerException here instead of being returned.
    return Preconditions.checkNotNullFromProvides(module.provideNewsHelper(api));
  }
}
