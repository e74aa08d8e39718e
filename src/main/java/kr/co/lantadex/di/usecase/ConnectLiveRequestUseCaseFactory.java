/*
 * Builds the LiveConnectSource binding. Each get() call takes a LiveCandidateHelper from its
 * provider and passes it to the LiveUseCaseModule instance kept from construction, whose
 * provideConnectLiveRequestUseCase does the construction.
 */
package kr.co.lantadex.di.usecase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.data.helper.stack.LiveCandidateHelper;
import kr.co.lantadex.domain.usecase.live.LiveConnectSource;

public final class ConnectLiveRequestUseCaseFactory implements Factory<LiveConnectSource> {
  private final LiveUseCaseModule moduleInstance;

  private final Provider<LiveCandidateHelper> helperProvider;

  public ConnectLiveRequestUseCaseFactory(LiveUseCaseModule moduleInstance,
      Provider<LiveCandidateHelper> helperProvider) {
    this.moduleInstance = moduleInstance;
    this.helperProvider = helperProvider;
  }

  @Override
  public LiveConnectSource get() {
    // The module instance is shared across calls and only the helper is re-resolved, so any
    // difference between calls comes from how the helper is bound.
    return provideConnectLiveRequestUseCase(moduleInstance, helperProvider.get());
  }

  public static ConnectLiveRequestUseCaseFactory create(LiveUseCaseModule moduleInstance,
      Provider<LiveCandidateHelper> helperProvider) {
    return new ConnectLiveRequestUseCaseFactory(moduleInstance, helperProvider);
  }

  public static LiveConnectSource provideConnectLiveRequestUseCase(LiveUseCaseModule moduleInstance,
      LiveCandidateHelper helper) {
    // A null from the module surfaces as NullPointerException here.
    return Preconditions.checkNotNullFromProvides(moduleInstance.provideConnectLiveRequestUseCase(helper));
  }
}
