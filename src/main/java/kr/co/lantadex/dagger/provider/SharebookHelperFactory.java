/*
 * Supplies a SharebookHelper by handing the BookService fetched from its provider to
 * SharebookTeamHelperModule.provideSharebookHelper, which builds a new SharebookHelper around it.
 */
package kr.co.lantadex.dagger.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.data.helper.sharebook.SharebookHelper;
import kr.co.lantadex.data.retrofit.memo.BookService;

/**
 * 셔어북 정보를 가지고 있는 헬퍼를 만들어 돌려준다.
 */
public final class SharebookHelperFactory implements Factory<SharebookHelper> {
  /**
   * Shared module instance used by every get(); only the BookService lookup is deferred.
   */
  private final SharebookTeamHelperModule module;
  private final Provider<BookService> api;

  public SharebookHelperFactory(final SharebookTeamHelperModule module, final Provider<BookService> api) {
    this.module = module;
    this.api = api;
  }

  @Override
  public SharebookHelper get() {
    return provideSharebookHelper(module, api.get());
  }

  public static SharebookHelperFactory create(
      final SharebookTeamHelperModule module, final Provider<BookService> api) {
    return new SharebookHelperFactory(module, api);
  }

  public static SharebookHelper provideSharebookHelper(
      final SharebookTeamHelperModule module, final BookService api) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideSharebookHelper(api));
  }
}
