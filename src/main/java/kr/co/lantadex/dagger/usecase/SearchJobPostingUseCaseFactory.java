/*
 * Returns a SearchJobPostings use case built by UseCaseModule.provideSearchJobPostingUseCase from
 * a JobPostingRepository obtained through postingProvider. Unlike the keyword factories, its input
 * is a JobPostingRepository rather than the saved-search repository.
 */
package kr.co.lantadex.dagger.usecase;

import com.lantadex.domain.career.usecase.SearchJobPostings;
import com.lantadex.domain.repository.career.JobPostingRepository;
import dagger.internal.Preconditions;

public final class SearchJobPostingUseCaseFactory implements dagger.internal.Factory<SearchJobPostings> {
  private final UseCaseModule module;

  private final javax.inject.Provider<JobPostingRepository> postingProvider;

  public SearchJobPostingUseCaseFactory(UseCaseModule module,
      javax.inject.Provider<JobPostingRepository> postingProvider) {
    this.module = module;
    this.postingProvider = postingProvider;
  }

  /**
   * Resolves the repository on every call; a null result from the module throws
   * NullPointerException.
   */
  @Override
  public SearchJobPostings get() {
    return provideSearchJobPostingUseCase(module, postingProvider.get());
  }

  public static SearchJobPostingUseCaseFactory create(UseCaseModule module,
      javax.inject.Provider<JobPostingRepository> postingProvider) {
    return new SearchJobPostingUseCaseFactory(module, postingProvider);
  }

  public static SearchJobPostings provideSearchJobPostingUseCase(UseCaseModule module,
      JobPostingRepository dataSource) {
    return Preconditions.checkNotNullFromProvides(module.provideSearchJobPostingUseCase(dataSource));
  }
}
