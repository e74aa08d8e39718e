/*
 * Produces an ExportGatheringUseCase by fetching a GatheringRepository from helperProvider and
 * passing it to UseCaseModule.provideExportMemberToMyBookUseCase, and rejects a null result. The
 * static method lets a caller that already holds a repository get the use case without building
 * the factory.
 */
package kr.co.lantadex.dagger.usecase;

import dagger.internal.Preconditions;
import kr.co.lantadex.data.helper.gathering.GatheringRepository;
import kr.co.lantadex.domain.usecase.gathering.ExportGatheringUseCase;

public final class ExportMemberToMyBookUseCaseFactory implements dagger.internal.Factory<ExportGatheringUseCase> {
  private final UseCaseModule module;

  private final javax.inject.Provider<GatheringRepository> helperProvider;

  public ExportMemberToMyBookUseCaseFactory(UseCaseModule module,
      javax.inject.Provider<GatheringRepository> helperProvider) {
    this.module = module;
    this.helperProvider = helperProvider;
  }

  /**
   * Every call goes back to the provider and the module, so this class keeps no use case instance.
   */
  @Override
  public ExportGatheringUseCase get() {
    return provideExportMemberToMyBookUseCase(module, helperProvider.get());
  }

  public static ExportMemberToMyBookUseCaseFactory create(UseCaseModule module,
      javax.inject.Provider<GatheringRepository> helperProvider) {
    return new ExportMemberToMyBookUseCaseFactory(module, helperProvider);
  }

  public static ExportGatheringUseCase provideExportMemberToMyBookUseCase(UseCaseModule module,
      GatheringRepository helper) {
    return Preconditions.checkNotNullFromProvides(module.provideExportMemberToMyBookUseCase(helper));
  }
}
