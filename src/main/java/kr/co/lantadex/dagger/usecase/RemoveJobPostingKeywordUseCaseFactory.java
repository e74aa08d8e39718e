/*
 * Hands out a RemoveJobPostingSearch built by UseCaseModule.provideRemoveJobPostingKeywordUseCase
 * from a SavedJobSearchRepository drawn from keywordProvider. The module and the provider are
 * fixed when the factory is made. Every get() reads the provider again, and a null result from the
 * module throws instead of being returned.
 */
package kr.co.lantadex.dagger.usecase;

import com.lantadex.domain.career.usecase.RemoveJobPostingSearch;
import com.lantadex.domain.repository.career.SavedJobSearchRepository;
import dagger.internal.Preconditions;

public final class RemoveJobPostingKeywordUseCaseFactory implements dagger.internal.Factory<RemoveJobPostingSearch> {
  private final UseCaseModule module;

  private final javax.inject.Provider<SavedJobSearchRepository> keywordProvider;

  public RemoveJobPostingKeywordUseCaseFactory(UseCaseModule module,
      javax.inject.Provider<SavedJobSearchRepository> keywordProvider) {
    this.module = module;
    this.keywordProvider = keywordProvider;
  }

  @Override
  public RemoveJobPostingSearch get() {
    return provideRemoveJobPostingKeywordUseCase(module, keywordProvider.get());
  }

  public static RemoveJobPostingKeywordUseCaseFactory create(UseCaseModule module,
      javax.inject.Provider<SavedJobSearchRepository> keywordProvider) {
    return new RemoveJobPostingKeywordUseCaseFactory(module, keywordProvider);
  }

  /**
   * Lets a caller that already has the repository build the use case without a factory instance.
   */
  public static RemoveJobPostingSearch provideRemoveJobPostingKeywordUseCase(UseCaseModule module,
      SavedJobSearchRepository dataSource) {
    return Preconditions.checkNotNullFromProvides(module.provideRemoveJobPostingKeywordUseCase(dataSource));
  }
}
