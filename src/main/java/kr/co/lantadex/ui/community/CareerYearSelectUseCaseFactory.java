/*
 * Builds a CareerYearUseCase from three collaborators, an ExpertOptionsSource, an
 * ExpertProfileService and a SchedulerProvider. Each comes from its own provider and is handed in
 * that order to CommunityUseCaseModule.provideCareerYearSelectUseCaseInteractor. The factory keeps
 * only the module and the providers, so every get() call requests the three dependencies again and
 * asks the module again.
 */
package kr.co.lantadex.ui.community;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.data.downloader.ExpertOptionsSource;
import kr.co.lantadex.data.helper.expert.ExpertProfileService;
import kr.co.lantadex.ui.community.usecase.CareerYearUseCase;
import kr.co.lantadex.util.scheduler.SchedulerProvider;

public final class CareerYearSelectUseCaseFactory implements Factory<CareerYearUseCase> {
  private final CommunityUseCaseModule module;
  private final Provider<ExpertOptionsSource> downloaderProvider;
  private final Provider<ExpertProfileService> expertHelperProvider;
  /**
   * Supplies the SchedulerProvider that reaches the module as its third argument.
   */
  private final Provider<SchedulerProvider> fileUtilProvider;

  public CareerYearSelectUseCaseFactory(
      CommunityUseCaseModule module,
      Provider<ExpertOptionsSource> downloaderProvider,
      Provider<ExpertProfileService> expertHelperProvider,
      Provider<SchedulerProvider> fileUtilProvider) {
    this.module = module;
    this.downloaderProvider = downloaderProvider;
    this.expertHelperProvider = expertHelperProvider;
    this.fileUtilProvider = fileUtilProvider;
  }

  @Override
  public CareerYearUseCase get() {
    // Java evaluates the three provider calls left to right, so the options source is obtained
    // before the profile service and the scheduler provider.
    return provideCareerYearSelectUseCaseInteractor(module, downloaderProvider.get(), expertHelperProvider.get(), fileUtilProvider.get());
  }

  public static CareerYearSelectUseCaseFactory create(
      CommunityUseCaseModule module,
      Provider<ExpertOptionsSource> downloaderProvider,
      Provider<ExpertProfileService> expertHelperProvider,
      Provider<SchedulerProvider> fileUtilProvider) {
    return new CareerYearSelectUseCaseFactory(module, downloaderProvider, expertHelperProvider, fileUtilProvider);
  }

  public static CareerYearUseCase provideCareerYearSelectUseCaseInteractor(
      CommunityUseCaseModule instance, ExpertOptionsSource downloader,
      ExpertProfileService expertProfileService, SchedulerProvider schedulerProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideCareerYearSelectUseCaseInteractor(downloader, expertProfileService, schedulerProvider));
  }
}
