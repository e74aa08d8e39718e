/*
 * Supplies GetCareerJobOfferReportGuide for injection by fetching a JobOfferReportSource from its
 * provider and handing it to CareerJobOfferReportGuideModule.INSTANCE. No module object is passed
 * in, because the module is reached through its shared INSTANCE field, so construction needs only
 * the one provider.
 */
package kr.co.lantadex.di.usecase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.data.helper.expert.JobOfferReportSource;
import kr.co.lantadex.domain.usecase.expert.GetCareerJobOfferReportGuide;

public final class GetCareerJobOfferReportGuideUseCaseFactory implements Factory<GetCareerJobOfferReportGuide> {
  private final Provider<JobOfferReportSource> helperProvider;

  public GetCareerJobOfferReportGuideUseCaseFactory(Provider<JobOfferReportSource> helperProvider) {
    this.helperProvider = helperProvider;
  }

  @Override
  public GetCareerJobOfferReportGuide get() {
    return provideGetCareerJobOfferReportGuideUseCase(helperProvider.get());
  }

  public static GetCareerJobOfferReportGuideUseCaseFactory create(
      Provider<JobOfferReportSource> helperProvider) {
    return new GetCareerJobOfferReportGuideUseCaseFactory(helperProvider);
  }

  public static GetCareerJobOfferReportGuide provideGetCareerJobOfferReportGuideUseCase(
      JobOfferReportSource helper) {
    // checkNotNullFromProvides returns a non-null guide use case or throws NullPointerException
    // when the module method returns null.
    return Preconditions.checkNotNullFromProvides(CareerJobOfferReportGuideModule.INSTANCE.provideGetCareerJobOfferReportGuideUseCase(helper));
  }
}
