/*
 * Produces the NewPostCountQuery binding. get() resolves a NewPostCountUseCase and lets
 * CommunityMainViewModule return the query for it, so callers depend only on the query type.
 */
package kr.co.lantadex.ui.community;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.domain.usecase.community.NewPostCountQuery;
import kr.co.lantadex.domain.usecase.community.NewPostCountUseCase;

public final class GetNewPostCountListUseCaseFactory implements Factory<NewPostCountQuery> {
  private final CommunityMainViewModule module;

  private final Provider<NewPostCountUseCase> useCaseProvider;

  public GetNewPostCountListUseCaseFactory(CommunityMainViewModule module,
      Provider<NewPostCountUseCase> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public NewPostCountQuery get() {
    return provideGetNewPostCountListUseCase(module, useCaseProvider.get());
  }

  public static GetNewPostCountListUseCaseFactory create(CommunityMainViewModule module,
      Provider<NewPostCountUseCase> useCaseProvider) {
    return new GetNewPostCountListUseCaseFactory(module, useCaseProvider);
  }

  /**
   * The static provide method can be called directly with an already-built use case, skipping the
   * provider lookup that get() performs.
   */
  public static NewPostCountQuery provideGetNewPostCountListUseCase(
      CommunityMainViewModule module, NewPostCountUseCase useCase) {
    // Throws NullPointerException if the module yields null.
    return Preconditions.checkNotNullFromProvides(module.provideGetNewPostCountListUseCase(useCase));
  }
}
