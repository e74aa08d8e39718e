/*
 * Produces a SharebookStackHelper from a StackService, a SharebookStackMapper, a SharebookHelper
 * and a SharebookGroupHelper, each resolved from its own provider when get() is called. The four
 * values go to SharebookTeamHelperModule.provideSharebookStackHelper, which passes them unchanged
 * to a new SharebookStackHelper. A null result is rejected. The card and memo helpers each take a
 * SharebookStackHelper as an input.
 */
package kr.co.lantadex.dagger.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.data.helper.sharebook.SharebookGroupHelper;
import kr.co.lantadex.data.helper.sharebook.SharebookHelper;
import kr.co.lantadex.data.helper.sharebook.SharebookStackHelper;
import kr.co.lantadex.data.mapper.sharebook.SharebookStackMapper;
import kr.co.lantadex.data.retrofit.memo.StackService;

/**
 * 셔어북 스택 정보를 가지고 있는 헬퍼를 만들어 돌려준다.
 */
public final class SharebookStackHelperFactory implements Factory<SharebookStackHelper> {
  private final SharebookTeamHelperModule module;
  private final Provider<StackService> api;
  private final Provider<SharebookStackMapper> stackStore;
  private final Provider<SharebookHelper> sharebookHelper;
  /**
   * The sharebook and group helpers come through providers, so each stack helper gets whatever
   * instances those providers return at that moment.
   */
  private final Provider<SharebookGroupHelper> groupHelper;

  public SharebookStackHelperFactory(
      final SharebookTeamHelperModule module,
      final Provider<StackService> api,
      final Provider<SharebookStackMapper> stackStore,
      final Provider<SharebookHelper> sharebookHelper,
      final Provider<SharebookGroupHelper> groupHelper
  ) {
    this.module = module;
    this.api = api;
    this.stackStore = stackStore;
    this.sharebookHelper = sharebookHelper;
    this.groupHelper = groupHelper;
  }

  @Override
  public SharebookStackHelper get() {
    // No caching: four provider lookups and one construction happen on every call.
    return provideSharebookStackHelper(module, api.get(), stackStore.get(), sharebookHelper.get(), groupHelper.get());
  }

  public static SharebookStackHelperFactory create(
      final SharebookTeamHelperModule module,
      final Provider<StackService> api,
      final Provider<SharebookStackMapper> stackStore,
      final Provider<SharebookHelper> sharebookHelper,
      final Provider<SharebookGroupHelper> groupHelper
  ) {
    return new SharebookStackHelperFactory(module, api, stackStore, sharebookHelper, groupHelper);
  }

  public static SharebookStackHelper provideSharebookStackHelper(
      final SharebookTeamHelperModule module,
      final StackService api,
      final SharebookStackMapper stackStore,
      final SharebookHelper sharebookHelper,
      final SharebookGroupHelper groupHelper
  ) {
    // A null from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideSharebookStackHelper(api, stackStore, sharebookHelper, groupHelper));
  }
}
