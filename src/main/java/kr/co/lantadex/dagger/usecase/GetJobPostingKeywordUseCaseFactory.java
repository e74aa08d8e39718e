/*
 * Supplies a ListJobPostings use case by taking a SavedJobSearchRepository from keywordProvider
 * and calling UseCaseModule.provideGetJobPostingKeywordUseCase with it. It takes the same
 * repository type as the add and remove keyword factories. The three differ only in which module
 * method they call and which use case type they return.
 */
package kr.co.lantadex.dagger.usecase;

import com.lantadex.domain.career.usecase.ListJobPostings;
import com.lantadex.domain.repository.career.SavedJobSearchRepository;
import dagger.internal.Preconditions;

public final class GetJobPostingKeywordUseCaseFactory implements dagger.internal.Factory<ListJobPostings> {
  private final UseCaseModule module;

  private final javax.inject.Provider<SavedJobSearchRepository> keywordProvider;

  public GetJobPostingKeywordUseCaseFactory(UseCaseModule module,
      javax.inject.Provider<SavedJobSearchRepository> keywordProvider) {
    this.module = module;
    this.keywordProvider = keywordProvider;
  }

  /**
   * Resolves the repository again on each call and rejects a null use case from the module.
   */
  @Override
  public ListJobPostings get() {
    return provideGetJobPostingKeywordUseCase(module, keywordProvider.get());
  }

  public static GetJobPostingKeywordUseCaseFactory create(UseCaseModule module,
      javax.inject.Provider<SavedJobSearchRepository> keywordProvider) {
    return new GetJobPostingKeywordUseCaseFactory(module, keywordProvider);
  }

  public static ListJobPostings provideGetJobPostingKeywordUseCase(UseCaseModule module,
      SavedJobSearchRepository dataSource) {
    return Preconditions.checkNotNullFromProvides(module.provideGetJobPostingKeywordUseCase(dataSource));
  }
}
