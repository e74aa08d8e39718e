/*
 * Turns a FillRequestApi into a FillRequestRepository via CareerModule.provideFillRequestHelper.
 * The module reference is fixed at construction while the API is looked up from its Provider each
 * time get() runs, so repeated calls may yield separate repositories unless the module or provider
 * reuses one.
 */
package kr.co.lantadex.dagger.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.data.helper.career.FillRequestRepository;
import kr.co.lantadex.data.retrofit.service.career.FillRequestApi;

public final class FillRequestHelperFactory implements Factory<FillRequestRepository> {
  private final CareerModule module;

  private final Provider<FillRequestApi> provider;

  public FillRequestHelperFactory(CareerModule module, Provider<FillRequestApi> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public FillRequestRepository get() {
    return provideFillRequestHelper(module, provider.get());
  }

  public static FillRequestHelperFactory create(CareerModule module,
      Provider<FillRequestApi> provider) {
    // create only stores its arguments; the module and provider are not touched until get().
    return new FillRequestHelperFactory(module, provider);
  }

  public static FillRequestRepository provideFillRequestHelper(CareerModule instance,
      FillRequestApi retrofitFillRequestHelper) {
    return Preconditions.checkNotNullFromProvides(instance.provideFillRequestHelper(retrofitFillRequestHelper));
  }
}
