/*
 * Puts a CardInformationPresenter into a MasterCardEditCardInformationActivity. The provider given
 * to create is stored and asked once each time injectMembers runs.
 */
package kr.co.lantadex.ui.myprofile.mastercard.edit;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MasterCardEditCardInformationActivityMembersInjector implements MembersInjector<MasterCardEditCardInformationActivity> {
  private final Provider<CardInformationPresenter> presenterProvider;

  public MasterCardEditCardInformationActivityMembersInjector(
      Provider<CardInformationPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MasterCardEditCardInformationActivity> create(
      Provider<CardInformationPresenter> presenterProvider) {
    return new MasterCardEditCardInformationActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MasterCardEditCardInformationActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the field directly with no null check and replaces any presenter set earlier. It can be
   * used without an injector instance when a presenter is already at hand.
   */
  public static void injectPresenter(MasterCardEditCardInformationActivity instance,
      CardInformationPresenter presenter) {
    instance.presenter = presenter;
  }
}
