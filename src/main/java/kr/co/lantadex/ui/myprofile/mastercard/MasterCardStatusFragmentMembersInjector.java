/*
 * Gives a MasterCardStatusFragment its presenter. The provider passed to create is kept and asked
 * once per injectMembers call, and the result is written straight to the fragment's field.
 */
package kr.co.lantadex.ui.myprofile.mastercard;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MasterCardStatusFragmentMembersInjector implements MembersInjector<MasterCardStatusFragment> {
  private final Provider<MasterCardStatusPresenter> presenterProvider;

  public MasterCardStatusFragmentMembersInjector(Provider<MasterCardStatusPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MasterCardStatusFragment> create(
      Provider<MasterCardStatusPresenter> presenterProvider) {
    return new MasterCardStatusFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MasterCardStatusFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Overwrites any presenter already in the field, so calling it twice leaves the last value.
   */
  public static void injectPresenter(MasterCardStatusFragment instance,
      MasterCardStatusPresenter presenter) {
    instance.presenter = presenter;
  }
}
