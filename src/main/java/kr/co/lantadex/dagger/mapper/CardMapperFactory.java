/*
 * Provides CardMapper instances, each combining a CardImageMapper and a CardDataMapper that are
 * resolved from their providers at the moment get() runs. The image provider is queried before the
 * data provider, matching the parameter order of CardMapperModule.provideCardMapper. The module
 * constructs a new CardMapper per call, so this factory never hands out the same instance twice.
 * The static provideCardMapper wraps the module call in Dagger's null check, so a null result
 * throws a NullPointerException rather than being returned.
 */
package kr.co.lantadex.dagger.mapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.data.mapper.telephone.CardDataMapper;
import kr.co.lantadex.data.mapper.telephone.CardImageMapper;
import kr.co.lantadex.data.mapper.telephone.CardMapper;

public final class CardMapperFactory implements Factory<CardMapper> {
  private final CardMapperModule module;

  private final Provider<CardImageMapper> cardImageMapperProvider;

  private final Provider<CardDataMapper> cardDataMapperProvider;

  public CardMapperFactory(
      CardMapperModule module,
      Provider<CardImageMapper> cardImageMapperProvider,
      Provider<CardDataMapper> cardDataMapperProvider) {
    this.module = module;
    this.cardImageMapperProvider = cardImageMapperProvider;
    this.cardDataMapperProvider = cardDataMapperProvider;
  }

  @Override
  public CardMapper get() {
    return provideCardMapper(
        module, cardImageMapperProvider.get(), cardDataMapperProvider.get());
  }

  public static CardMapperFactory create(
      CardMapperModule module,
      Provider<CardImageMapper> cardImageMapperProvider,
      Provider<CardDataMapper> cardDataMapperProvider) {
    return new CardMapperFactory(module, cardImageMapperProvider, cardDataMapperProvider);
  }

  public static CardMapper provideCardMapper(
      CardMapperModule instance, CardImageMapper cardImageMapper, CardDataMapper cardDataMapper) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideCardMapper(cardImageMapper, cardDataMapper));
  }
}
