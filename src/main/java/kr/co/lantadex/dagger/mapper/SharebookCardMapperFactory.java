/*
 * Produces a SharebookCardMapper by pulling a CardImageMapper and a CardDataMapper from their
 * providers and handing both to MapperModule.provideSharebookCardMapper. The module and the two
 * providers are fixed at construction. Each get() resolves both dependencies again and runs the
 * module method, whose result must not be null.
 */
package kr.co.lantadex.dagger.mapper;

import dagger.internal.Preconditions;
import kr.co.lantadex.data.mapper.sharebook.SharebookCardMapper;
import kr.co.lantadex.data.mapper.telephone.CardDataMapper;
import kr.co.lantadex.data.mapper.telephone.CardImageMapper;

public final class SharebookCardMapperFactory implements dagger.internal.Factory<SharebookCardMapper> {
  private final MapperModule module;

  private final javax.inject.Provider<CardImageMapper> cardEntityProvider;

  /**
   * Supplies the second argument, which the module receives under the name member.
   */
  private final javax.inject.Provider<CardDataMapper> memberProvider;

  public SharebookCardMapperFactory(MapperModule module,
      javax.inject.Provider<CardImageMapper> cardEntityProvider,
      javax.inject.Provider<CardDataMapper> memberProvider) {
    this.module = module;
    this.cardEntityProvider = cardEntityProvider;
    this.memberProvider = memberProvider;
  }

  /**
   * Java evaluates arguments left to right, so the image mapper provider is queried before the
   * data mapper provider.
   */
  @Override
  public SharebookCardMapper get() {
    return provideSharebookCardMapper(module, cardEntityProvider.get(), memberProvider.get());
  }

  public static SharebookCardMapperFactory create(MapperModule module,
      javax.inject.Provider<CardImageMapper> cardEntityProvider,
      javax.inject.Provider<CardDataMapper> memberProvider) {
    return new SharebookCardMapperFactory(module, cardEntityProvider, memberProvider);
  }

  /**
   * Usable without a factory instance when the caller already holds both mappers; a null from the
   * module throws NullPointerException.
   */
  public static SharebookCardMapper provideSharebookCardMapper(MapperModule module,
      CardImageMapper cardEntity, CardDataMapper member) {
    return Preconditions.checkNotNullFromProvides(module.provideSharebookCardMapper(cardEntity, member));
  }
}
