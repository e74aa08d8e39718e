/*
 * Provides LiveCandidatesSource. On each get() call the LiveCandidateHelper is resolved from its
 * provider and passed, together with the LiveUseCaseModule instance stored at construction, to
 * provideGetLiveContactCandidatesUseCase, which produces the source.
 */
package kr.co.lantadex.di.usecase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.data.helper.stack.LiveCandidateHelper;
import kr.co.lantadex.domain.usecase.live.LiveCandidatesSource;

public final class GetLiveContactCandidatesUseCaseFactory implements Factory<LiveCandidatesSource> {
  private final LiveUseCaseModule moduleInstance;

  private final Provider<LiveCandidateHelper> helperProvider;

  public GetLiveContactCandidatesUseCaseFactory(LiveUseCaseModule moduleInstance,
      Provider<LiveCandidateHelper> helperProvider) {
    this.moduleInstance = moduleInstance;
    this.helperProvider = helperProvider;
  }

  @Override
  public LiveCandidatesSource get() {
    // The module is never re-resolved, only the helper is, so using a different module instance
    // requires building a new factory through create or the constructor.
    return provideGetLiveContactCandidatesUseCase(moduleInstance, helperProvider.get());
  }

  public static GetLiveContactCandidatesUseCaseFactory create(LiveUseCaseModule moduleInstance,
      Provider<LiveCandidateHelper> helperProvider) {
    return new GetLiveContactCandidatesUseCaseFactory(moduleInstance, helperProvider);
  }

  public static LiveCandidatesSource provideGetLiveContactCandidatesUseCase(
      LiveUseCaseModule moduleInstance, LiveCandidateHelper helper) {
    // A null module result is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(moduleInstance.provideGetLiveContactCandidatesUseCase(helper));
  }
}
