/*
 * Creates a TrashedCardHelper by giving the TrashedCardService from its provider to
 * SharebookTeamHelperModule.provideSharebookTrashHelper, which wraps it in a new helper. The
 * result is null-checked.
 */
package kr.co.lantadex.dagger.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.data.helper.sharebook.TrashedCardHelper;
import kr.co.lantadex.data.retrofit.memo.TrashedCardService;

/**
 * 휴지통 카드를 관리하는 헬퍼를 만들어 돌려준다.
 */
public final class SharebookTrashHelperFactory implements Factory<TrashedCardHelper> {
  private final SharebookTeamHelperModule module;
  private final Provider<TrashedCardService> api;

  public SharebookTrashHelperFactory(final SharebookTeamHelperModule module, final Provider<TrashedCardService> api) {
    this.module = module;
    this.api = api;
  }

  @Override
  public TrashedCardHelper get() {
    // The service is looked up on every call, so each get() yields a separately constructed
    // helper.
    return provideSharebookTrashHelper(module, api.get());
  }

  public static SharebookTrashHelperFactory create(
      final SharebookTeamHelperModule module, final Provider<TrashedCardService> api) {
    return new SharebookTrashHelperFactory(module, api);
  }

  /**
   * Direct entry point for callers that already hold a TrashedCardService; a null result throws
   * NullPointerException.
   */
  public static TrashedCardHelper provideSharebookTrashHelper(
      final SharebookTeamHelperModule module, final TrashedCardService api) {
    return Preconditions.checkNotNullFromProvides(module.provideSharebookTrashHelper(api));
  }
}
