/*
 * Builds the ToggleBookmarkUseCase binding by handing a ToggleBookmarkImpl from its provider to
 * BookmarkModule.provideBookmarkJobPostingUseCase. The instance path through get and the static
 * helper share that one module call, and the null check sits in the helper.
 */
package kr.co.lantadex.ui.career.bookmark;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import kr.co.lantadex.domain.usecase.bookmark.ToggleBookmarkImpl;
import kr.co.lantadex.domain.usecase.bookmark.ToggleBookmarkUseCase;

public final class BookmarkJobPostingUseCaseFactory implements Factory<ToggleBookmarkUseCase> {
  private final BookmarkModule module;

  private final Provider<ToggleBookmarkImpl> useCaseProvider;

  public BookmarkJobPostingUseCaseFactory(BookmarkModule module,
      Provider<ToggleBookmarkImpl> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public ToggleBookmarkUseCase get() {
    // Asks the provider for an implementation on every call and caches nothing here, so whether
    // callers share one use case depends on the provider.
    return provideBookmarkJobPostingUseCase(module, useCaseProvider.get());
  }

  public static BookmarkJobPostingUseCaseFactory create(BookmarkModule module,
      Provider<ToggleBookmarkImpl> useCaseProvider) {
    return new BookmarkJobPostingUseCaseFactory(module, useCaseProvider);
  }

  public static ToggleBookmarkUseCase provideBookmarkJobPostingUseCase(BookmarkModule instance,
      ToggleBookmarkImpl useCase) {
    return Preconditions.checkNotNullFromProvides(instance.provideBookmarkJobPostingUseCase(useCase));
  }
}
