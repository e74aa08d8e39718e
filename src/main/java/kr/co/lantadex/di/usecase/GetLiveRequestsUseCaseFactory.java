/*
 * Provides ProfileListUseCase by passing a LiveCandidateHelper, requested fresh from its provider,
 * to provideGetLiveRequestsUseCase on the stored LiveUseCaseModule instance.
 */
package kr.co.lantadex.di.usecase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.data.helper.stack.LiveCandidateHelper;
import kr.co.lantadex.domain.usecase.live.ProfileListUseCase;

public final class GetLiveRequestsUseCaseFactory implements Factory<ProfileListUseCase> {
  /**
   * Held for the factory's lifetime and used on every call. It is not wrapped in a Provider
   * because the module instance is fixed when the factory is built.
   */
  private final LiveUseCaseModule moduleInstance;

  private final Provider<LiveCandidateHelper> helperProvider;

  public GetLiveRequestsUseCaseFactory(LiveUseCaseModule moduleInstance,
      Provider<LiveCandidateHelper> helperProvider) {
    this.moduleInstance = moduleInstance;
    this.helperProvider = helperProvider;
  }

  @Override
  public ProfileListUseCase get() {
    return provideGetLiveRequestsUseCase(moduleInstance, helperProvider.get());
  }

  public static GetLiveRequestsUseCaseFactory create(LiveUseCaseModule moduleInstance,
      Provider<LiveCandidateHelper> helperProvider) {
    return new GetLiveRequestsUseCaseFactory(moduleInstance, helperProvider);
  }

  public static ProfileListUseCase provideGetLiveRequestsUseCase(LiveUseCaseModule moduleInstance,
      LiveCandidateHelper helper) {
    // Rejects a null result from the module with NullPointerException.
    return Preconditions.checkNotNullFromProvides(moduleInstance.provideGetLiveRequestsUseCase(helper));
  }
}
