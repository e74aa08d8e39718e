/*
 * Builds a SharebookMemoHelper from a MemoService, a SharebookStackHelper and a
 * SharebookMemoMapper, each fetched from its provider when get() runs.
 * SharebookTeamHelperModule.provideSharebookMemoHelper constructs the helper from them, and the
 * result is checked for null before it is returned.
 */
package kr.co.lantadex.dagger.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.data.helper.sharebook.SharebookMemoHelper;
import kr.co.lantadex.data.helper.sharebook.SharebookStackHelper;
import kr.co.lantadex.data.mapper.sharebook.SharebookMemoMapper;
import kr.co.lantadex.data.retrofit.memo.MemoService;

/**
 * 셔어북 메모 정보를 가지고 있는 헬퍼를 만들어 돌려준다.
 */
public final class SharebookMemoHelperFactory implements Factory<SharebookMemoHelper> {
  private final SharebookTeamHelperModule module;
  private final Provider<MemoService> api;
  /**
   * The module builds a stack helper from a StackService, a stack mapper, a sharebook helper and a
   * group helper, so supplying one here may pull in all of those.
   */
  private final Provider<SharebookStackHelper> stackHelper;
  private final Provider<SharebookMemoMapper> memoStore;

  public SharebookMemoHelperFactory(
      final SharebookTeamHelperModule module,
      final Provider<MemoService> api,
      final Provider<SharebookStackHelper> stackHelper,
      final Provider<SharebookMemoMapper> memoStore
  ) {
    this.module = module;
    this.api = api;
    this.stackHelper = stackHelper;
    this.memoStore = memoStore;
  }

  @Override
  public SharebookMemoHelper get() {
    // Providers are queried in argument order (service, stack helper, then mapper), and a new
    // helper is built on each call.
    return provideSharebookMemoHelper(module, api.get(), stackHelper.get(), memoStore.get());
  }

  public static SharebookMemoHelperFactory create(
      final SharebookTeamHelperModule module,
      final Provider<MemoService> api,
      final Provider<SharebookStackHelper> stackHelper,
      final Provider<SharebookMemoMapper> memoStore
  ) {
    return new SharebookMemoHelperFactory(module, api, stackHelper, memoStore);
  }

  public static SharebookMemoHelper provideSharebookMemoHelper(
      final SharebookTeamHelperModule module,
      final MemoService api,
      final SharebookStackHelper stackHelper,
      final SharebookMemoMapper memoStore
  ) {
    return Preconditions.checkNotNullFromProvides(module.provideSharebookMemoHelper(api, stackHelper, memoStore));
  }
}
