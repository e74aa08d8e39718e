/*
 * Assembles a SharebookCardHelper from six collaborators, each taken from its own provider: the
 * CardService, the card and stack mappers, and the sharebook, group and stack helpers. get()
 * resolves all six providers in argument order and hands them to
 * SharebookTeamHelperModule.provideSharebookCardHelper, which passes them straight into a new
 * SharebookCardHelper. The static provideSharebookCardHelper can be called with ready-made
 * instances to skip the providers. Either path rejects a null result.
 */
package kr.co.lantadex.dagger.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.data.helper.sharebook.SharebookCardHelper;
import kr.co.lantadex.data.helper.sharebook.SharebookGroupHelper;
import kr.co.lantadex.data.helper.sharebook.SharebookHelper;
import kr.co.lantadex.data.helper.sharebook.SharebookStackHelper;
import kr.co.lantadex.data.mapper.sharebook.SharebookCardMapper;
import kr.co.lantadex.data.mapper.sharebook.SharebookStackMapper;
import kr.co.lantadex.data.retrofit.memo.CardService;

/**
 * 셔어북 카드 정보를 가지고 있는 헬퍼를 만들어 돌려준다.
 */
public final class SharebookCardHelperFactory implements Factory<SharebookCardHelper> {
  private final SharebookTeamHelperModule module;
  private final Provider<CardService> api;
  private final Provider<SharebookCardMapper> cardStore;
  private final Provider<SharebookStackMapper> stackStore;
  private final Provider<SharebookHelper> sharebookHelper;
  private final Provider<SharebookGroupHelper> groupHelper;
  /**
   * SharebookStackHelper is itself built from a sharebook helper and a group helper. Whether those
   * are the same instances as sharebookHelper and groupHelper here depends on how the supplied
   * providers scope them.
   */
  private final Provider<SharebookStackHelper> stackHelper;

  public SharebookCardHelperFactory(
      final SharebookTeamHelperModule module,
      final Provider<CardService> api,
      final Provider<SharebookCardMapper> cardStore,
      final Provider<SharebookStackMapper> stackStore,
      final Provider<SharebookHelper> sharebookHelper,
      final Provider<SharebookGroupHelper> groupHelper,
      final Provider<SharebookStackHelper> stackHelper
  ) {
    this.module = module;
    this.api = api;
    this.cardStore = cardStore;
    this.stackStore = stackStore;
    this.sharebookHelper = sharebookHelper;
    this.groupHelper = groupHelper;
    this.stackHelper = stackHelper;
  }

  @Override
  public SharebookCardHelper get() {
    // Every call fetches from all six providers and builds a new helper; nothing is cached in this
    // factory.
    return provideSharebookCardHelper(module, api.get(), cardStore.get(), stackStore.get(), sharebookHelper.get(), groupHelper.get(), stackHelper.get());
  }

  public static SharebookCardHelperFactory create(
      final SharebookTeamHelperModule module,
      final Provider<CardService> api,
      final Provider<SharebookCardMapper> cardStore,
      final Provider<SharebookStackMapper> stackStore,
      final Provider<SharebookHelper> sharebookHelper,
      final Provider<SharebookGroupHelper> groupHelper,
      final Provider<SharebookStackHelper> stackHelper
  ) {
    return new SharebookCardHelperFactory(module, api, cardStore, stackStore, sharebookHelper, groupHelper, stackHelper);
  }

  public static SharebookCardHelper provideSharebookCardHelper(
      final SharebookTeamHelperModule module,
      final CardService api,
      final SharebookCardMapper cardStore,
      final SharebookStackMapper stackStore,
      final SharebookHelper sharebookHelper,
      final SharebookGroupHelper groupHelper,
      final SharebookStackHelper stackHelper
  ) {
    // The module creates the helper with cardStore as its card mapper and stackStore as its stack
    // mapper. A null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideSharebookCardHelper(api, cardStore, stackStore, sharebookHelper, groupHelper, stackHelper));
  }
}
