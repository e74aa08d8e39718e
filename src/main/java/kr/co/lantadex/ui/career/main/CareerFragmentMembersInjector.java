/*
 * Injects a CareerFragment by taking one CareerMainPresenter from the provider on each
 * injectMembers call and writing it into the fragment's presenter field.
 */
package kr.co.lantadex.ui.career.main;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CareerFragmentMembersInjector implements MembersInjector<CareerFragment> {
  private final Provider<CareerMainPresenter> presenterProvider;

  public CareerFragmentMembersInjector(Provider<CareerMainPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CareerFragment> create(Provider<CareerMainPresenter> presenterProvider) {
    return new CareerFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CareerFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(CareerFragment instance, CareerMainPresenter presenter) {
    // Assigns the field directly, so it must be visible within this package. Any presenter already
    // set is replaced.
    instance.presenter = presenter;
  }
}
