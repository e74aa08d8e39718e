/*
 * Assembles a SharebookStackMapper from a SharebookCardMapper and a SharebookMemoMapper, each
 * drawn from its own provider, by calling MapperModule.provideSharebookStackMapper. A card mapper
 * itself needs image and data mappers. Resolving the card provider may therefore trigger further
 * lookups before the stack mapper is built.
 */
package kr.co.lantadex.dagger.mapper;

import dagger.internal.Preconditions;
import kr.co.lantadex.data.mapper.sharebook.SharebookCardMapper;
import kr.co.lantadex.data.mapper.sharebook.SharebookMemoMapper;
import kr.co.lantadex.data.mapper.sharebook.SharebookStackMapper;

public final class SharebookStackMapperFactory implements dagger.internal.Factory<SharebookStackMapper> {
  private final MapperModule module;

  private final javax.inject.Provider<SharebookCardMapper> cardMapperProvider;

  private final javax.inject.Provider<SharebookMemoMapper> memoMapperProvider;

  public SharebookStackMapperFactory(MapperModule module,
      javax.inject.Provider<SharebookCardMapper> cardMapperProvider,
      javax.inject.Provider<SharebookMemoMapper> memoMapperProvider) {
    this.module = module;
    this.cardMapperProvider = cardMapperProvider;
    this.memoMapperProvider = memoMapperProvider;
  }

  /**
   * Both providers are resolved before the module runs: the card mapper first, then the memo
   * mapper, following left-to-right argument evaluation.
   */
  @Override
  public SharebookStackMapper get() {
    return provideSharebookStackMapper(module, cardMapperProvider.get(), memoMapperProvider.get());
  }

  public static SharebookStackMapperFactory create(MapperModule module,
      javax.inject.Provider<SharebookCardMapper> cardMapperProvider,
      javax.inject.Provider<SharebookMemoMapper> memoMapperProvider) {
    return new SharebookStackMapperFactory(module, cardMapperProvider, memoMapperProvider);
  }

  /**
   * Static path for callers that already hold both mappers; it throws if the module returns null.
   */
  public static SharebookStackMapper provideSharebookStackMapper(MapperModule module,
      SharebookCardMapper cardMapper, SharebookMemoMapper memoMapper) {
    return Preconditions.checkNotNullFromProvides(module.provideSharebookStackMapper(cardMapper, memoMapper));
  }
}
