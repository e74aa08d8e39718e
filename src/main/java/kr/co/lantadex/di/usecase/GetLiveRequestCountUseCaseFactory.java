/*
 * Supplies RequestCountUseCase by combining the LiveUseCaseModule instance kept since construction
 * with a LiveCandidateHelper fetched from its provider on every get() call. The module's
 * provideGetLiveRequestCountUseCase builds the result.
 */
package kr.co.lantadex.di.usecase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.data.helper.stack.LiveCandidateHelper;
import kr.co.lantadex.domain.usecase.live.RequestCountUseCase;

public final class GetLiveRequestCountUseCaseFactory implements Factory<RequestCountUseCase> {
  private final LiveUseCaseModule moduleInstance;

  private final Provider<LiveCandidateHelper> helperProvider;

  public GetLiveRequestCountUseCaseFactory(LiveUseCaseModule moduleInstance,
      Provider<LiveCandidateHelper> helperProvider) {
    this.moduleInstance = moduleInstance;
    this.helperProvider = helperProvider;
  }

  @Override
  public RequestCountUseCase get() {
    return provideGetLiveRequestCountUseCase(moduleInstance, helperProvider.get());
  }

  /**
   * create and the constructor are interchangeable. Both only store the module and the provider,
   * and the helper is not requested until get() runs.
   */
  public static GetLiveRequestCountUseCaseFactory create(LiveUseCaseModule moduleInstance,
      Provider<LiveCandidateHelper> helperProvider) {
    return new GetLiveRequestCountUseCaseFactory(moduleInstance, helperProvider);
  }

  public static RequestCountUseCase provideGetLiveRequestCountUseCase(LiveUseCaseModule moduleInstance,
      LiveCandidateHelper helper) {
    // A null from the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(moduleInstance.provideGetLiveRequestCountUseCase(helper));
  }
}
