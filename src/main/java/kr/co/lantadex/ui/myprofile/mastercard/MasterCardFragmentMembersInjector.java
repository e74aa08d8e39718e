/*
 * Puts a MasterCardPresenter2 into a MasterCardFragment's presenter field, taking it from the
 * stored provider each time injectMembers is called.
 */
package kr.co.lantadex.ui.myprofile.mastercard;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MasterCardFragmentMembersInjector implements MembersInjector<MasterCardFragment> {
  private final Provider<MasterCardPresenter2> presenterProvider;

  public MasterCardFragmentMembersInjector(Provider<MasterCardPresenter2> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MasterCardFragment> create(
      Provider<MasterCardPresenter2> presenterProvider) {
    return new MasterCardFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MasterCardFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Being static, this lets a caller that already holds a presenter set the field without an
   * injector, which works because the field is reachable from this package.
   */
  public static void injectPresenter(MasterCardFragment instance,
      MasterCardPresenter2 presenter) {
    instance.presenter = presenter;
  }
}
