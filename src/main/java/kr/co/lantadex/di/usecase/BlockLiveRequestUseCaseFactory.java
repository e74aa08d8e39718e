/*
 * Supplies a LiveBlockSource by resolving a LiveCandidateHelper and passing it to the
 * LiveUseCaseModule instance held since construction. The module instance is reused on every call,
 * while the helper is fetched from its provider each time get() runs.
 */
package kr.co.lantadex.di.usecase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.data.helper.stack.LiveCandidateHelper;
import kr.co.lantadex.domain.usecase.live.LiveBlockSource;

public final class BlockLiveRequestUseCaseFactory implements Factory<LiveBlockSource> {
  private final LiveUseCaseModule moduleInstance;

  private final Provider<LiveCandidateHelper> helperProvider;

  public BlockLiveRequestUseCaseFactory(LiveUseCaseModule moduleInstance,
      Provider<LiveCandidateHelper> helperProvider) {
    this.moduleInstance = moduleInstance;
    this.helperProvider = helperProvider;
  }

  @Override
  public LiveBlockSource get() {
    return provideBlockLiveRequestUseCase(moduleInstance, helperProvider.get());
  }

  public static BlockLiveRequestUseCaseFactory create(LiveUseCaseModule moduleInstance,
      Provider<LiveCandidateHelper> helperProvider) {
    return new BlockLiveRequestUseCaseFactory(moduleInstance, helperProvider);
  }

  public static LiveBlockSource provideBlockLiveRequestUseCase(LiveUseCaseModule moduleInstance,
      LiveCandidateHelper helper) {
    // The static form lets the same construction run without a factory object.
    // checkNotNullFromProvides turns a null result from the module into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(moduleInstance.provideBlockLiveRequestUseCase(helper));
  }
}
