/*
 * Provides a JobOfferDataSource to the graph by passing a JobOfferApi from its Provider into
 * CareerModule.provideJobOfferHelper. The static provideJobOfferHelper holds the actual module
 * call plus a non-null check, and get() just supplies it with a fresh provider lookup.
 */
package kr.co.lantadex.dagger.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.data.helper.career.JobOfferDataSource;
import kr.co.lantadex.data.retrofit.service.career.JobOfferApi;

public final class JobOfferHelperFactory implements Factory<JobOfferDataSource> {
  private final CareerModule module;

  private final Provider<JobOfferApi> provider;

  public JobOfferHelperFactory(CareerModule module, Provider<JobOfferApi> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public JobOfferDataSource get() {
    // The API is resolved before the module is invoked, so a provider failure stops construction
    // here.
    return provideJobOfferHelper(module, provider.get());
  }

  public static JobOfferHelperFactory create(CareerModule module,
      Provider<JobOfferApi> provider) {
    return new JobOfferHelperFactory(module, provider);
  }

  public static JobOfferDataSource provideJobOfferHelper(CareerModule instance,
      JobOfferApi retrofitJobOfferHelper) {
    return Preconditions.checkNotNullFromProvides(instance.provideJobOfferHelper(retrofitJobOfferHelper));
  }
}
