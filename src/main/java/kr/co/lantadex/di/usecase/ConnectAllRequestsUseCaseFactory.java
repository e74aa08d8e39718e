/*
 * Produces a LiveConnectAllSource for injection. On each get() call the LiveCandidateHelper comes
 * from a provider and is handed, with the LiveUseCaseModule instance fixed at construction, to
 * that module's provideConnectAllRequestsUseCase.
 */
package kr.co.lantadex.di.usecase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.data.helper.stack.LiveCandidateHelper;
import kr.co.lantadex.domain.usecase.live.LiveConnectAllSource;

public final class ConnectAllRequestsUseCaseFactory implements Factory<LiveConnectAllSource> {
  private final LiveUseCaseModule moduleInstance;

  private final Provider<LiveCandidateHelper> helperProvider;

  public ConnectAllRequestsUseCaseFactory(LiveUseCaseModule moduleInstance,
      Provider<LiveCandidateHelper> helperProvider) {
    this.moduleInstance = moduleInstance;
    this.helperProvider = helperProvider;
  }

  @Override
  public LiveConnectAllSource get() {
    // Resolving the helper inside get() rather than in the constructor defers the request for it
    // until a LiveConnectAllSource is actually asked for.
    return provideConnectAllRequestsUseCase(moduleInstance, helperProvider.get());
  }

  public static ConnectAllRequestsUseCaseFactory create(LiveUseCaseModule moduleInstance,
      Provider<LiveCandidateHelper> helperProvider) {
    return new ConnectAllRequestsUseCaseFactory(moduleInstance, helperProvider);
  }

  public static LiveConnectAllSource provideConnectAllRequestsUseCase(
      LiveUseCaseModule moduleInstance, LiveCandidateHelper helper) {
    // A null from the module is rejected with NullPointerException.
    return Preconditions.checkNotNullFromProvides(moduleInstance.provideConnectAllRequestsUseCase(helper));
  }
}
