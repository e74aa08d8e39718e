/*
 * Provides a PdfUrlProvider by handing a ProfilePdfApi to CareerModule.provideProfileResumeHelper.
 * get() draws the API from its Provider and delegates to the static provideProfileResumeHelper,
 * which returns the module's result only if it is non-null.
 */
package kr.co.lantadex.dagger.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.data.helper.career.PdfUrlProvider;
import kr.co.lantadex.data.retrofit.service.career.ProfilePdfApi;

public final class ProfileResumeHelperFactory implements Factory<PdfUrlProvider> {
  private final CareerModule module;

  private final Provider<ProfilePdfApi> provider;

  public ProfileResumeHelperFactory(CareerModule module, Provider<ProfilePdfApi> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public PdfUrlProvider get() {
    return provideProfileResumeHelper(module, provider.get());
  }

  public static ProfileResumeHelperFactory create(CareerModule module,
      Provider<ProfilePdfApi> provider) {
    return new ProfileResumeHelperFactory(module, provider);
  }

  public static PdfUrlProvider provideProfileResumeHelper(CareerModule instance,
      ProfilePdfApi retrofitProfileResumeHelper) {
    // On a null result checkNotNullFromProvides throws a NullPointerException, so no null is
    // injected through this factory.
    return Preconditions.checkNotNullFromProvides(instance.provideProfileResumeHelper(retrofitProfileResumeHelper));
  }
}
