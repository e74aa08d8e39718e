/*
 * Provides GetMyExpertProfile by resolving an ExpertOptionsSource from its provider and passing it
 * to CachedProfileModule.INSTANCE, which builds the use case around that source.
 */
package kr.co.lantadex.di.usecase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.data.downloader.ExpertOptionsSource;
import kr.co.lantadex.domain.usecase.expert.GetMyExpertProfile;

public final class GetCachedProfileUseCaseFactory implements Factory<GetMyExpertProfile> {
  private final Provider<ExpertOptionsSource> downloaderProvider;

  public GetCachedProfileUseCaseFactory(Provider<ExpertOptionsSource> downloaderProvider) {
    this.downloaderProvider = downloaderProvider;
  }

  @Override
  public GetMyExpertProfile get() {
    // The source is resolved on each call, so nothing is cached inside this factory between calls.
    return provideGetCachedProfileUseCase(downloaderProvider.get());
  }

  public static GetCachedProfileUseCaseFactory create(
      Provider<ExpertOptionsSource> downloaderProvider) {
    return new GetCachedProfileUseCaseFactory(downloaderProvider);
  }

  public static GetMyExpertProfile provideGetCachedProfileUseCase(
      ExpertOptionsSource downloader) {
    // A null from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(CachedProfileModule.INSTANCE.provideGetCachedProfileUseCase(downloader));
  }
}
