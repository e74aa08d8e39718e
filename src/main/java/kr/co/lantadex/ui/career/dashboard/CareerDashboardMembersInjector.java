/*
 * Injects a CareerDashboardPresenter into CareerDashboardActivity: injectMembers pulls one
 * presenter from the provider per call and hands it to the static injectPresenter, which assigns
 * the activity's presenter field.
 */
package kr.co.lantadex.ui.career.dashboard;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CareerDashboardMembersInjector implements MembersInjector<CareerDashboardActivity> {
  private final Provider<CareerDashboardPresenter> presenterProvider;

  public CareerDashboardMembersInjector(Provider<CareerDashboardPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CareerDashboardActivity> create(
      Provider<CareerDashboardPresenter> presenterProvider) {
    return new CareerDashboardMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CareerDashboardActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(CareerDashboardActivity instance,
      CareerDashboardPresenter presenter) {
    // A direct field write, so the field cannot be private; injecting twice replaces the earlier
    // presenter.
    instance.presenter = presenter;
  }
}
