/*
 * Yields a JobOfferMessageSource built from a JobOfferMessageApi by
 * CareerModule.provideJobOfferMessageHelper. get() takes the API from its Provider on each call;
 * the static provideJobOfferMessageHelper runs the module method and then
 * checkNotNullFromProvides, which throws a NullPointerException on a null result.
 */
package kr.co.lantadex.dagger.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.data.helper.career.JobOfferMessageSource;
import kr.co.lantadex.data.retrofit.service.career.JobOfferMessageApi;

public final class JobOfferMessageHelperFactory implements Factory<JobOfferMessageSource> {
  private final CareerModule module;

  private final Provider<JobOfferMessageApi> provider;

  public JobOfferMessageHelperFactory(CareerModule module, Provider<JobOfferMessageApi> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public JobOfferMessageSource get() {
    return provideJobOfferMessageHelper(module, provider.get());
  }

  public static JobOfferMessageHelperFactory create(CareerModule module,
      Provider<JobOfferMessageApi> provider) {
    // create performs no lookups; the module method first runs when get() is called.
    return new JobOfferMessageHelperFactory(module, provider);
  }

  public static JobOfferMessageSource provideJobOfferMessageHelper(CareerModule instance,
      JobOfferMessageApi retrofitJobOfferMessageHelper) {
    return Preconditions.checkNotNullFromProvides(instance.provideJobOfferMessageHelper(retrofitJobOfferMessageHelper));
  }
}
