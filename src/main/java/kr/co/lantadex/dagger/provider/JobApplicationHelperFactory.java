/*
 * Builds a JobApplicationListSource by giving an ApplicationHistoryApi to
 * CareerModule.provideJobApplicationHelper. Each get() asks its Provider for the API and the
 * module for a source, keeping nothing between calls.
 */
package kr.co.lantadex.dagger.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.data.helper.career.JobApplicationListSource;
import kr.co.lantadex.data.retrofit.service.career.ApplicationHistoryApi;

public final class JobApplicationHelperFactory implements Factory<JobApplicationListSource> {
  private final CareerModule module;

  private final Provider<ApplicationHistoryApi> provider;

  public JobApplicationHelperFactory(CareerModule module,
      Provider<ApplicationHistoryApi> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public JobApplicationListSource get() {
    return provideJobApplicationHelper(module, provider.get());
  }

  /**
   * The parameter named companyDetailHelperProvider is stored as the same ApplicationHistoryApi
   * provider the constructor takes; its name has no effect on the wiring.
   */
  public static JobApplicationHelperFactory create(CareerModule module,
      Provider<ApplicationHistoryApi> companyDetailHelperProvider) {
    return new JobApplicationHelperFactory(module, companyDetailHelperProvider);
  }

  public static JobApplicationListSource provideJobApplicationHelper(CareerModule instance,
      ApplicationHistoryApi retrofitJobApplicationHelper) {
    // A null from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideJobApplicationHelper(retrofitJobApplicationHelper));
  }
}
