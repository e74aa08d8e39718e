/*
 * Supplies a JobCategoryRepository to Dagger by resolving an EstimatedJobCategoryApi from the
 * provider and passing it to EstimatedJobCategoryModule.provideEstimatedJobCategoryHelper; the
 * static method lets callers that already hold an api instance skip the provider.
 */
package kr.co.lantadex.dagger.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.data.helper.JobCategoryRepository;
import kr.co.lantadex.data.retrofit.service.EstimatedJobCategoryApi;

public final class EstimatedJobCategoryHelperFactory implements Factory<JobCategoryRepository> {
  private final EstimatedJobCategoryModule module;

  private final Provider<EstimatedJobCategoryApi> provider;

  public EstimatedJobCategoryHelperFactory(EstimatedJobCategoryModule module,
      Provider<EstimatedJobCategoryApi> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public JobCategoryRepository get() {
    // The api provider is asked on every call, so repeated get() calls each reach the module again
    // with no result kept here.
    return provideEstimatedJobCategoryHelper(module, provider.get());
  }

  public static EstimatedJobCategoryHelperFactory create(EstimatedJobCategoryModule module,
      Provider<EstimatedJobCategoryApi> provider) {
    return new EstimatedJobCategoryHelperFactory(module, provider);
  }

  public static JobCategoryRepository provideEstimatedJobCategoryHelper(
      EstimatedJobCategoryModule instance, EstimatedJobCategoryApi EstimatedJobCategoryApi) {
    // A null module result throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideEstimatedJobCategoryHelper(EstimatedJobCategoryApi));
  }
}
