/*
 * Dagger factory for the profile-views InduceButtonUseCase. It holds the module and three
 * providers; every get() pulls one ResourceProvider, ExpertOptionsSource and SchedulerProvider, in
 * that order, and passes all three to the module, which builds the use case.
 */
package kr.co.lantadex.ui.career.view;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.data.downloader.ExpertOptionsSource;
import kr.co.lantadex.util.resource.ResourceProvider;
import kr.co.lantadex.util.scheduler.SchedulerProvider;

public final class ProfileViewsInduceButtonUseCaseFactory
    implements Factory<InduceButtonUseCase> {
  private final ProfileViewsModule module;

  private final Provider<ResourceProvider> resourcesProvider;

  private final Provider<ExpertOptionsSource> downloaderProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public ProfileViewsInduceButtonUseCaseFactory(
      ProfileViewsModule module,
      Provider<ResourceProvider> resourcesProvider,
      Provider<ExpertOptionsSource> downloaderProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.module = module;
    this.resourcesProvider = resourcesProvider;
    this.downloaderProvider = downloaderProvider;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * Each call asks all three providers again, so an unscoped provider yields new dependencies for
   * every use case built.
   */
  @Override
  public InduceButtonUseCase get() {
    return provideGetProfileViewsInduceButtonUseCase(
        module, resourcesProvider.get(), downloaderProvider.get(), schedulerProvider.get());
  }

  /**
   * Only stores the arguments; no provider is asked for a value until get() runs.
   */
  public static ProfileViewsInduceButtonUseCaseFactory create(
      ProfileViewsModule module,
      Provider<ResourceProvider> resourcesProvider,
      Provider<ExpertOptionsSource> downloaderProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new ProfileViewsInduceButtonUseCaseFactory(
        module, resourcesProvider, downloaderProvider, schedulerProvider);
  }

  /**
   * The argument order must match the module method's parameter list; a null result from the
   * module throws NullPointerException here.
   */
  public static InduceButtonUseCase provideGetProfileViewsInduceButtonUseCase(
      ProfileViewsModule instance,
      ResourceProvider resources,
      ExpertOptionsSource downloader,
      SchedulerProvider scheduler) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideGetProfileViewsInduceButtonUseCase(resources, downloader, scheduler));
  }
}
