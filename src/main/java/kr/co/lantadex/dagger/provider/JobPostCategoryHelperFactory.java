/*
 * Supplies a JobPostingCategorySource by passing a JobPostingCategoryApi to
 * CareerModule.provideJobPostCategoryHelper. The module is held directly while the API stays
 * behind a Provider, so the API is resolved lazily, once per get(), rather than at construction.
 */
package kr.co.lantadex.dagger.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.data.helper.career.JobPostingCategorySource;
import kr.co.lantadex.data.retrofit.service.career.JobPostingCategoryApi;

public final class JobPostCategoryHelperFactory implements Factory<JobPostingCategorySource> {
  private final CareerModule module;

  private final Provider<JobPostingCategoryApi> provider;

  public JobPostCategoryHelperFactory(CareerModule module,
      Provider<JobPostingCategoryApi> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public JobPostingCategorySource get() {
    return provideJobPostCategoryHelper(module, provider.get());
  }

  public static JobPostCategoryHelperFactory create(CareerModule module,
      Provider<JobPostingCategoryApi> provider) {
    return new JobPostCategoryHelperFactory(module, provider);
  }

  public static JobPostingCategorySource provideJobPostCategoryHelper(CareerModule instance,
      JobPostingCategoryApi retrofitJobPostCategoryHelper) {
    // A null from provideJobPostCategoryHelper is turned into a NullPointerException instead of
    // reaching an injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideJobPostCategoryHelper(retrofitJobPostCategoryHelper));
  }
}
