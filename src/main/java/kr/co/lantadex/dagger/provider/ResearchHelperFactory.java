package kr.co.lantadex.dagger.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.data.helper.cardimage.CardImageUploader;
import kr.co.lantadex.data.retrofit.research.CardRawImageService;

/**
 * Yields a CardImageUploader built by HelperModule.provideResearchHelper from a
 * CardRawImageService. Each get() builds through the module again.
 */
public final class ResearchHelperFactory implements Factory<CardImageUploader> {
  private final HelperModule module;

  private final Provider<CardRawImageService> provider;

  public ResearchHelperFactory(HelperModule module, Provider<CardRawImageService> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public CardImageUploader get() {
    return provideResearchHelper(module, provider.get());
  }

  public static ResearchHelperFactory create(HelperModule module,
      Provider<CardRawImageService> provider) {
    return new ResearchHelperFactory(module, provider);
  }

  public static CardImageUploader provideResearchHelper(HelperModule instance,
      CardRawImageService retrofitResearchHelper) {
    // A null return from the module is rejected with NullPointerException, so callers never
    // receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideResearchHelper(retrofitResearchHelper));
  }
}
