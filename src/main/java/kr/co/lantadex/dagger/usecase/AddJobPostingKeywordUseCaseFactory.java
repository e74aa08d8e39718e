/*
 * Yields a SaveJobSearchUseCase by drawing a SavedJobSearchRepository from its provider and
 * passing it to UseCaseModule.provideAddJobPostingKeywordUseCase. The get and remove keyword
 * factories in this package take the same repository type.
 */
package kr.co.lantadex.dagger.usecase;

import com.lantadex.domain.career.usecase.SaveJobSearchUseCase;
import com.lantadex.domain.repository.career.SavedJobSearchRepository;
import dagger.internal.Preconditions;

public final class AddJobPostingKeywordUseCaseFactory implements dagger.internal.Factory<SaveJobSearchUseCase> {
  private final UseCaseModule module;

  private final javax.inject.Provider<SavedJobSearchRepository> keywordProvider;

  public AddJobPostingKeywordUseCaseFactory(UseCaseModule module,
      javax.inject.Provider<SavedJobSearchRepository> keywordProvider) {
    this.module = module;
    this.keywordProvider = keywordProvider;
  }

  /**
   * Resolves the repository on every call before invoking the module, so no use case is kept
   * between calls.
   */
  @Override
  public SaveJobSearchUseCase get() {
    return provideAddJobPostingKeywordUseCase(module, keywordProvider.get());
  }

  public static AddJobPostingKeywordUseCaseFactory create(UseCaseModule module,
      javax.inject.Provider<SavedJobSearchRepository> keywordProvider) {
    return new AddJobPostingKeywordUseCaseFactory(module, keywordProvider);
  }

  /**
   * If the module returns null, this throws instead of passing the null to the caller.
   */
  public static SaveJobSearchUseCase provideAddJobPostingKeywordUseCase(UseCaseModule module,
      SavedJobSearchRepository dataSource) {
    return Preconditions.checkNotNullFromProvides(module.provideAddJobPostingKeywordUseCase(dataSource));
  }
}
