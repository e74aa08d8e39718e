/*
 * Yields ForwardCardMapper instances from the same pair of collaborators as CardMapper: a
 * CardImageMapper and a CardDataMapper, each fetched from its provider on every get(). The module
 * constructs a new ForwardCardMapper per call, so this factory reuses no instance, and any sharing
 * of the collaborators is left to the providers. The image provider runs before the data provider,
 * matching the module method's parameter order. The static provideForwardCardMapper rejects a null
 * module result through Dagger's Preconditions.
 */
package kr.co.lantadex.dagger.mapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.data.mapper.telephone.CardDataMapper;
import kr.co.lantadex.data.mapper.telephone.CardImageMapper;
import kr.co.lantadex.data.mapper.telephone.ForwardCardMapper;

public final class ForwardCardMapperFactory implements Factory<ForwardCardMapper> {
  private final CardMapperModule module;

  private final Provider<CardImageMapper> cardImageMapperProvider;

  private final Provider<CardDataMapper> cardDataMapperProvider;

  public ForwardCardMapperFactory(
      CardMapperModule module,
      Provider<CardImageMapper> cardImageMapperProvider,
      Provider<CardDataMapper> cardDataMapperProvider) {
    this.module = module;
    this.cardImageMapperProvider = cardImageMapperProvider;
    this.cardDataMapperProvider = cardDataMapperProvider;
  }

  @Override
  public ForwardCardMapper get() {
    return provideForwardCardMapper(
        module, cardImageMapperProvider.get(), cardDataMapperProvider.get());
  }

  public static ForwardCardMapperFactory create(
      CardMapperModule module,
      Provider<CardImageMapper> cardImageMapperProvider,
      Provider<CardDataMapper> cardDataMapperProvider) {
    return new ForwardCardMapperFactory(module, cardImageMapperProvider, cardDataMapperProvider);
  }

  public static ForwardCardMapper provideForwardCardMapper(
      CardMapperModule instance,
      CardImageMapper cardImageMapper,
      CardDataMapper cardDataMapper) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideForwardCardMapper(cardImageMapper, cardDataMapper));
  }
}
