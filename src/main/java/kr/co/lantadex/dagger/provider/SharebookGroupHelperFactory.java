/*
 * Creates a SharebookGroupHelper by passing the GroupService from its provider to
 * SharebookTeamHelperModule.provideSharebookGroupHelper, which wraps it in a new helper. A null
 * result is rejected.
 */
package kr.co.lantadex.dagger.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.data.helper.sharebook.SharebookGroupHelper;
import kr.co.lantadex.data.retrofit.memo.GroupService;

/**
 * 셔어북 그룹 헬퍼를 만들어 돌려준다.
 */
public final class SharebookGroupHelperFactory implements Factory<SharebookGroupHelper> {
  private final SharebookTeamHelperModule module;
  private final Provider<GroupService> api;

  public SharebookGroupHelperFactory(final SharebookTeamHelperModule module, final Provider<GroupService> api) {
    this.module = module;
    this.api = api;
  }

  @Override
  public SharebookGroupHelper get() {
    // The GroupService is resolved on each call, so each get() returns a separately constructed
    // helper.
    return provideSharebookGroupHelper(module, api.get());
  }

  public static SharebookGroupHelperFactory create(
      final SharebookTeamHelperModule module, final Provider<GroupService> api) {
    return new SharebookGroupHelperFactory(module, api);
  }

  /**
   * Can be used directly with an existing GroupService when no provider is at hand.
   */
  public static SharebookGroupHelper provideSharebookGroupHelper(
      final SharebookTeamHelperModule module, final GroupService api) {
    return Preconditions.checkNotNullFromProvides(module.provideSharebookGroupHelper(api));
  }
}
