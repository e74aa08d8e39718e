/*
 * Assembles RequestCardMapper instances through CardMapperModule from a CardDataMapper, a
 * CardImageMapper and a RequestCardBookMapper. Every get() queries all three providers afresh, and
 * the module constructs a new RequestCardMapper, so this factory never reuses an instance itself.
 * The static create and provideRequestCardMapper methods offer the same path without a factory
 * object. Dagger's Preconditions converts a null module result into a NullPointerException.
 */
package kr.co.lantadex.dagger.mapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.data.mapper.telephone.CardDataMapper;
import kr.co.lantadex.data.mapper.telephone.CardImageMapper;
import kr.co.lantadex.data.mapper.request.RequestCardBookMapper;
import kr.co.lantadex.data.mapper.request.RequestCardMapper;

public final class RequestCardMapperFactory implements Factory<RequestCardMapper> {
  private final CardMapperModule module;

  private final Provider<CardDataMapper> cardDataMapperProvider;

  private final Provider<CardImageMapper> cardImageMapperProvider;

  private final Provider<RequestCardBookMapper> requestCardBookMapperProvider;

  public RequestCardMapperFactory(
      CardMapperModule module,
      Provider<CardDataMapper> cardDataMapperProvider,
      Provider<CardImageMapper> cardImageMapperProvider,
      Provider<RequestCardBookMapper> requestCardBookMapperProvider) {
    this.module = module;
    this.cardDataMapperProvider = cardDataMapperProvider;
    this.cardImageMapperProvider = cardImageMapperProvider;
    this.requestCardBookMapperProvider = requestCardBookMapperProvider;
  }

  @Override
  public RequestCardMapper get() {
    // The arguments follow the order that provideRequestCardMapper declares: data, image, book.
    // That is the reverse of the image-then-data order used by the CardMapper and
    // ForwardCardMapper factories. The providers are queried in this order, and an exception from
    // one skips those after it.
    return provideRequestCardMapper(
        module,
        cardDataMapperProvider.get(),
        cardImageMapperProvider.get(),
        requestCardBookMapperProvider.get());
  }

  public static RequestCardMapperFactory create(
      CardMapperModule module,
      Provider<CardDataMapper> cardDataMapperProvider,
      Provider<CardImageMapper> cardImageMapperProvider,
      Provider<RequestCardBookMapper> requestCardBookMapperProvider) {
    return new RequestCardMapperFactory(
        module, cardDataMapperProvider, cardImageMapperProvider, requestCardBookMapperProvider);
  }

  public static RequestCardMapper provideRequestCardMapper(
      CardMapperModule instance,
      CardDataMapper cardDataMapper,
      CardImageMapper cardImageMapper,
      RequestCardBookMapper requestCardBookMapper) {
    return Preconditions.checkNotNullFromProvides(instance.provideRequestCardMapper(
        cardDataMapper, cardImageMapper, requestCardBookMapper));
  }
}
