/*
 * Produces the PortfolioUpdate interactor from ExpertAttachmentEditModule, which needs both a
 * SchedulerProvider and an ExpertProfileService. get() resolves both providers and passes them in
 * that order to the static provide method. ExpertAttachmentEditViewFactory draws the matching view
 * from the same module type.
 */
package kr.co.lantadex.ui.expert;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.data.helper.expert.ExpertProfileService;
import kr.co.lantadex.ui.expert.update.portfolio.PortfolioUpdate;
import kr.co.lantadex.util.scheduler.SchedulerProvider;

public final class ExpertAttachmentEditUseCaseInteractorFactory implements Factory<PortfolioUpdate> {
  private final ExpertAttachmentEditModule module;

  /**
   * Supplies the SchedulerProvider that becomes the first argument of the module call.
   */
  private final Provider<SchedulerProvider> fileUploaderProvider;

  private final Provider<ExpertProfileService> helperProvider;

  public ExpertAttachmentEditUseCaseInteractorFactory(ExpertAttachmentEditModule module,
      Provider<SchedulerProvider> fileUploaderProvider,
      Provider<ExpertProfileService> helperProvider) {
    this.module = module;
    this.fileUploaderProvider = fileUploaderProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public PortfolioUpdate get() {
    // Java evaluates arguments left to right, so on each call the scheduler is fetched before the
    // profile service.
    return provideUpdateAttachmentUseCaseInteractor(module, fileUploaderProvider.get(), helperProvider.get());
  }

  public static ExpertAttachmentEditUseCaseInteractorFactory create(
      ExpertAttachmentEditModule module, Provider<SchedulerProvider> fileUploaderProvider,
      Provider<ExpertProfileService> helperProvider) {
    return new ExpertAttachmentEditUseCaseInteractorFactory(module, fileUploaderProvider, helperProvider);
  }

  public static PortfolioUpdate provideUpdateAttachmentUseCaseInteractor(
      ExpertAttachmentEditModule instance, SchedulerProvider schedulerProvider,
      ExpertProfileService expertProfileService) {
    // A null from the module surfaces as NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideUpdateAttachmentUseCaseInteractor(schedulerProvider, expertProfileService));
  }
}
