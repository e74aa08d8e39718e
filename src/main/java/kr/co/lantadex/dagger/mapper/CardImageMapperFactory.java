/*
 * Yields CardImageMapper instances by pulling an ImageMapper from its provider and passing it to
 * CardMapperModule.provideCardImageMapper, which wraps it in a new CardImageMapper on each call.
 * The static provideCardImageMapper applies Dagger's null check to the module's result. As a
 * result, get() either returns a non-null mapper or throws a NullPointerException.
 */
package kr.co.lantadex.dagger.mapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.data.mapper.telephone.CardImageMapper;
import kr.co.lantadex.data.mapper.telephone.ImageMapper;

public final class CardImageMapperFactory implements Factory<CardImageMapper> {
  private final CardMapperModule module;

  private final Provider<ImageMapper> imageMapperProvider;

  public CardImageMapperFactory(
      CardMapperModule module, Provider<ImageMapper> imageMapperProvider) {
    this.module = module;
    this.imageMapperProvider = imageMapperProvider;
  }

  @Override
  public CardImageMapper get() {
    return provideCardImageMapper(module, imageMapperProvider.get());
  }

  public static CardImageMapperFactory create(
      CardMapperModule module, Provider<ImageMapper> imageMapperProvider) {
    return new CardImageMapperFactory(module, imageMapperProvider);
  }

  public static CardImageMapper provideCardImageMapper(
      CardMapperModule instance, ImageMapper imageMapper) {
    return Preconditions.checkNotNullFromProvides(instance.provideCardImageMapper(imageMapper));
  }
}
