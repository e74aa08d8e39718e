/*
 * Produces a ToggleBookmarkUseCase from a ToggleBookmarkImpl by passing it to
 * RecommendationModule.provideBookmarkUseCase. get chains the two steps: it resolves the
 * implementation from the provider, then calls the static provideBookmarkUseCase, which runs the
 * module method and checks its return value.
 */
package kr.co.lantadex.ui.career.recommedation;

import kr.co.lantadex.domain.usecase.bookmark.ToggleBookmarkImpl;
import kr.co.lantadex.domain.usecase.bookmark.ToggleBookmarkUseCase;

public final class BookmarkUseCaseFactory implements dagger.internal.Factory<ToggleBookmarkUseCase> {
  private final RecommendationModule module;
  private final javax.inject.Provider<ToggleBookmarkImpl> useCaseProvider;

  public BookmarkUseCaseFactory(RecommendationModule module,
      javax.inject.Provider<ToggleBookmarkImpl> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public ToggleBookmarkUseCase get() {
    return provideBookmarkUseCase(module, useCaseProvider.get());
  }

  public static BookmarkUseCaseFactory create(RecommendationModule module,
      javax.inject.Provider<ToggleBookmarkImpl> useCaseProvider) {
    return new BookmarkUseCaseFactory(module, useCaseProvider);
  }

  public static ToggleBookmarkUseCase provideBookmarkUseCase(RecommendationModule module,
      ToggleBookmarkImpl useCase) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // get never returns null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideBookmarkUseCase(useCase));
  }
}
