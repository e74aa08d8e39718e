/*
 * Produces a CompanyCardUpdater through UpdateCardModule.provideUpdateCardInteractor, feeding it a
 * ResourceProvider, a SchedulerProvider, a CardHelper and an ExpertOptionsSource. The module
 * object is held directly, while the four dependencies are held as providers, so they are resolved
 * only when get() runs and again on every later call. The static provide method does the work, can
 * also be called with ready values, and throws instead of returning null.
 */
package kr.co.lantadex.ui.myprofile.mastercard.edit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.data.downloader.ExpertOptionsSource;
import kr.co.lantadex.data.helper.stack.CardHelper;
import kr.co.lantadex.util.resource.ResourceProvider;
import kr.co.lantadex.util.scheduler.SchedulerProvider;

public final class UpdateCardInteractorFactory implements Factory<CompanyCardUpdater> {
  private final UpdateCardModule module;

  /**
   * Resolved to the ResourceProvider, which is passed first to the module.
   */
  private final Provider<ResourceProvider> utilityProvider;

  private final Provider<SchedulerProvider> schedulersProvider;

  private final Provider<CardHelper> cardRepositoryProvider;

  /**
   * Supplies the ExpertOptionsSource, which goes last in the module call.
   */
  private final Provider<ExpertOptionsSource> fileDownloaderProvider;

  public UpdateCardInteractorFactory(UpdateCardModule module,
      Provider<ResourceProvider> utilityProvider, Provider<SchedulerProvider> schedulersProvider,
      Provider<CardHelper> cardRepositoryProvider,
      Provider<ExpertOptionsSource> fileDownloaderProvider) {
    this.module = module;
    this.utilityProvider = utilityProvider;
    this.schedulersProvider = schedulersProvider;
    this.cardRepositoryProvider = cardRepositoryProvider;
    this.fileDownloaderProvider = fileDownloaderProvider;
  }

  @Override
  public CompanyCardUpdater get() {
    // The argument order must match the module method's parameters: utility, schedulers, card
    // helper, then options source.
    return provideUpdateCardInteractor(module, utilityProvider.get(), schedulersProvider.get(), cardRepositoryProvider.get(), fileDownloaderProvider.get());
  }

  public static UpdateCardInteractorFactory create(UpdateCardModule module,
      Provider<ResourceProvider> utilityProvider, Provider<SchedulerProvider> schedulersProvider,
      Provider<CardHelper> cardRepositoryProvider,
      Provider<ExpertOptionsSource> fileDownloaderProvider) {
    return new UpdateCardInteractorFactory(module, utilityProvider, schedulersProvider, cardRepositoryProvider, fileDownloaderProvider);
  }

  public static CompanyCardUpdater provideUpdateCardInteractor(UpdateCardModule instance,
      ResourceProvider utility, SchedulerProvider schedulers, CardHelper cardRepository,
      ExpertOptionsSource fileDownloader) {
    return Preconditions.checkNotNullFromProvides(instance.provideUpdateCardInteractor(utility, schedulers, cardRepository, fileDownloader));
  }
}
