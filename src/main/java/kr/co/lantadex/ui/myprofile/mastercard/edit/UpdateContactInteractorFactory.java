/*
 * Produces a ContactCardUpdater by calling ContactEditModule.provideUpdateContactInteractor with a
 * ResourceProvider, a SchedulerProvider, a CardHelper and an ExpertOptionsSource. The module
 * instance is stored as it is. The four dependencies are stored as providers, resolved in field
 * order on each get() call, and then passed to the module. If the module returns null, that result
 * is turned into an exception.
 */
package kr.co.lantadex.ui.myprofile.mastercard.edit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.data.downloader.ExpertOptionsSource;
import kr.co.lantadex.data.helper.stack.CardHelper;
import kr.co.lantadex.util.resource.ResourceProvider;
import kr.co.lantadex.util.scheduler.SchedulerProvider;

public final class UpdateContactInteractorFactory implements Factory<ContactCardUpdater> {
  private final ContactEditModule module;

  private final Provider<ResourceProvider> utilityProvider;

  private final Provider<SchedulerProvider> schedulersProvider;

  /**
   * Supplies the CardHelper, which is passed third to the module.
   */
  private final Provider<CardHelper> cardRepositoryProvider;

  private final Provider<ExpertOptionsSource> fileDownloaderProvider;

  public UpdateContactInteractorFactory(ContactEditModule module,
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
  public ContactCardUpdater get() {
    // All four providers are asked before the module runs, so a failure in any of them stops the
    // call before a ContactCardUpdater is built.
    return provideUpdateContactInteractor(module, utilityProvider.get(), schedulersProvider.get(), cardRepositoryProvider.get(), fileDownloaderProvider.get());
  }

  public static UpdateContactInteractorFactory create(ContactEditModule module,
      Provider<ResourceProvider> utilityProvider, Provider<SchedulerProvider> schedulersProvider,
      Provider<CardHelper> cardRepositoryProvider,
      Provider<ExpertOptionsSource> fileDownloaderProvider) {
    return new UpdateContactInteractorFactory(module, utilityProvider, schedulersProvider, cardRepositoryProvider, fileDownloaderProvider);
  }

  /**
   * Can be used directly with values that are already resolved, and throws a NullPointerException
   * when the module returns null.
   */
  public static ContactCardUpdater provideUpdateContactInteractor(ContactEditModule instance,
      ResourceProvider utility, SchedulerProvider schedulers, CardHelper cardRepository,
      ExpertOptionsSource fileDownloader) {
    return Preconditions.checkNotNullFromProvides(instance.provideUpdateContactInteractor(utility, schedulers, cardRepository, fileDownloader));
  }
}
