/*
 * Connects a CardRawImageService to CardHelperModule so the graph can inject a CardImageUploader.
 * get() resolves the service through its Provider, then the static provideResearchHelper calls the
 * module and insists on a non-null result.
 */
package kr.co.lantadex.dagger.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.data.helper.cardimage.CardImageUploader;
import kr.co.lantadex.data.retrofit.research.CardRawImageService;

/**
 * Yields a CardImageUploader built by CardHelperModule.provideResearchHelper from a
 * CardRawImageService. Each get() builds through the module again.
 */
public final class ResearchHelperFactory implements Factory<CardImageUploader> {
  private final CardHelperModule module;

  /**
   * Resolved lazily: the service is requested only inside get(), not when the factory is built.
   */
  private final Provider<CardRawImageService> provider;

  public ResearchHelperFactory(CardHelperModule module, Provider<CardRawImageService> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public CardImageUploader get() {
    return provideResearchHelper(module, provider.get());
  }

  public static ResearchHelperFactory create(CardHelperModule module,
      Provider<CardRawImageService> provider) {
    return new ResearchHelperFactory(module, provider);
  }

  public static CardImageUploader provideResearchHelper(CardHelperModule instance,
      CardRawImageService retrofitResearchHelper) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideResearchHelper(retrofitResearchHelper));
  }
}
