/*
 * Provides RequestCardBookMapper instances through CardMapperModule.provideRequestCardBookMapper,
 * a dependency-free method that constructs a new mapper per call. The factory holds only the
 * module. The static provider method wraps the result in Dagger's null check, so a null never
 * reaches callers.
 */
package kr.co.lantadex.dagger.mapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kr.co.lantadex.data.mapper.request.RequestCardBookMapper;

public final class RequestCardBookMapperFactory implements Factory<RequestCardBookMapper> {
  private final CardMapperModule module;

  public RequestCardBookMapperFactory(CardMapperModule module) {
    this.module = module;
  }

  @Override
  public RequestCardBookMapper get() {
    return provideRequestCardBookMapper(module);
  }

  public static RequestCardBookMapperFactory create(CardMapperModule module) {
    return new RequestCardBookMapperFactory(module);
  }

  public static RequestCardBookMapper provideRequestCardBookMapper(CardMapperModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideRequestCardBookMapper());
  }
}
