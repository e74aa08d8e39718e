/*
 * Exposes a BestPreviewListUseCase built from a BestPreviewListUseCaseImpl. get() asks its
 * provider for the implementation and passes it to
 * CommunityMainViewModule.provideBestPreviewUseCase, whose non-null result becomes the binding.
 */
package kr.co.lantadex.ui.community;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.domain.usecase.community.BestPreviewListUseCase;
import kr.co.lantadex.domain.usecase.community.BestPreviewListUseCaseImpl;

public final class MainBestPreviewUseCaseFactory implements Factory<BestPreviewListUseCase> {
  private final CommunityMainViewModule module;

  /**
   * Typed to the concrete implementation, so the implementation's own dependencies are resolved by
   * whatever binding provides BestPreviewListUseCaseImpl, not by this factory.
   */
  private final Provider<BestPreviewListUseCaseImpl> useCaseProvider;

  public MainBestPreviewUseCaseFactory(CommunityMainViewModule module,
      Provider<BestPreviewListUseCaseImpl> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public BestPreviewListUseCase get() {
    return provideBestPreviewUseCase(module, useCaseProvider.get());
  }

  public static MainBestPreviewUseCaseFactory create(CommunityMainViewModule module,
      Provider<BestPreviewListUseCaseImpl> useCaseProvider) {
    return new MainBestPreviewUseCaseFactory(module, useCaseProvider);
  }

  public static BestPreviewListUseCase provideBestPreviewUseCase(CommunityMainViewModule module,
      BestPreviewListUseCaseImpl useCase) {
    // A null from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideBestPreviewUseCase(useCase));
  }
}
