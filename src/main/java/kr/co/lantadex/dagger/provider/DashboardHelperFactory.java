/*
 * Produces a CareerDashboardSource for injection by handing a DashboardApi to
 * CareerModule.provideDashboardHelper. get() fetches the API from its Provider on every call and
 * delegates to the static provideDashboardHelper, which code already holding an API and a module
 * can also call directly.
 */
package kr.co.lantadex.dagger.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.data.helper.career.CareerDashboardSource;
import kr.co.lantadex.data.retrofit.service.career.DashboardApi;

public final class DashboardHelperFactory implements Factory<CareerDashboardSource> {
  private final CareerModule module;

  private final Provider<DashboardApi> provider;

  public DashboardHelperFactory(CareerModule module, Provider<DashboardApi> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public CareerDashboardSource get() {
    return provideDashboardHelper(module, provider.get());
  }

  public static DashboardHelperFactory create(CareerModule module,
      Provider<DashboardApi> provider) {
    return new DashboardHelperFactory(module, provider);
  }

  public static CareerDashboardSource provideDashboardHelper(CareerModule instance,
      DashboardApi retrofitDashboardHelper) {
    // A null from the module becomes a NullPointerException here rather than a null injected
    // later.
    return Preconditions.checkNotNullFromProvides(instance.provideDashboardHelper(retrofitDashboardHelper));
  }
}
