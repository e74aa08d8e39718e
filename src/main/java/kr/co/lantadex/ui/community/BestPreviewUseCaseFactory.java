/*
 * Supplies the BestPreviewListUseCase binding by taking a BestPreviewListUseCaseImpl from its
 * provider and passing it to CommunityBestViewModule, which yields the BestPreviewListUseCase.
 * get() does both steps on every call and caches nothing. The static provideBestPreviewUseCase
 * does the same module step for callers that already hold both objects.
 */
package kr.co.lantadex.ui.community;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.domain.usecase.community.BestPreviewListUseCase;
import kr.co.lantadex.domain.usecase.community.BestPreviewListUseCaseImpl;

public final class BestPreviewUseCaseFactory implements Factory<BestPreviewListUseCase> {
  private final CommunityBestViewModule module;
  private final Provider<BestPreviewListUseCaseImpl> previewUseCaseProvider;

  public BestPreviewUseCaseFactory(
      CommunityBestViewModule module,
      Provider<BestPreviewListUseCaseImpl> previewUseCaseProvider) {
    this.module = module;
    this.previewUseCaseProvider = previewUseCaseProvider;
  }

  @Override
  public BestPreviewListUseCase get() {
    return provideBestPreviewUseCase(module, previewUseCaseProvider.get());
  }

  public static BestPreviewUseCaseFactory create(
      CommunityBestViewModule module,
      Provider<BestPreviewListUseCaseImpl> previewUseCaseProvider) {
    return new BestPreviewUseCaseFactory(module, previewUseCaseProvider);
  }

  public static BestPreviewListUseCase provideBestPreviewUseCase(CommunityBestViewModule instance,
      BestPreviewListUseCaseImpl bestPreviewListUseCaseImpl) {
    // Throws NullPointerException if the module method returns null, so a null never reaches the
    // place it is injected.
    return Preconditions.checkNotNullFromProvides(instance.provideBestPreviewUseCase(bestPreviewListUseCaseImpl));
  }
}
