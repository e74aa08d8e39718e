/*
 * Produces the JobPostingListUseCase binding by feeding a JobPostingListImpl from its provider
 * into BookmarkModule.provideGetBookmarkJobPostingUseCase. It has the same shape as the toggle
 * factory in this package and differs only in the use case types and the module method called.
 */
package kr.co.lantadex.ui.career.bookmark;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import kr.co.lantadex.domain.usecase.bookmark.JobPostingListImpl;
import kr.co.lantadex.domain.usecase.bookmark.JobPostingListUseCase;

public final class GetBookmarkJobPostingUseCaseFactory implements Factory<JobPostingListUseCase> {
  private final BookmarkModule module;

  private final Provider<JobPostingListImpl> useCaseProvider;

  public GetBookmarkJobPostingUseCaseFactory(BookmarkModule module,
      Provider<JobPostingListImpl> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public JobPostingListUseCase get() {
    // A new provider lookup and a new module call happen on each get, so reuse of one use case
    // depends on the provider and module.
    return provideGetBookmarkJobPostingUseCase(module, useCaseProvider.get());
  }

  public static GetBookmarkJobPostingUseCaseFactory create(BookmarkModule module,
      Provider<JobPostingListImpl> useCaseProvider) {
    return new GetBookmarkJobPostingUseCaseFactory(module, useCaseProvider);
  }

  public static JobPostingListUseCase provideGetBookmarkJobPostingUseCase(BookmarkModule instance,
      JobPostingListImpl useCase) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetBookmarkJobPostingUseCase(useCase));
  }
}
