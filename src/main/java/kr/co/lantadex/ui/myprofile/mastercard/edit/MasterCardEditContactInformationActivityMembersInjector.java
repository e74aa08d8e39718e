/*
 * Gives a MasterCardEditContactInformationActivity its ContactInformationPresenter, which is
 * fetched from the stored provider on each injectMembers call and written through the static
 * setter.
 */
package kr.co.lantadex.ui.myprofile.mastercard.edit;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MasterCardEditContactInformationActivityMembersInjector implements MembersInjector<MasterCardEditContactInformationActivity> {
  private final Provider<ContactInformationPresenter> presenterProvider;

  public MasterCardEditContactInformationActivityMembersInjector(
      Provider<ContactInformationPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MasterCardEditContactInformationActivity> create(
      Provider<ContactInformationPresenter> presenterProvider) {
    return new MasterCardEditContactInformationActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MasterCardEditContactInformationActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * A plain field assignment: a null presenter is stored as it is, and a second call replaces the
   * first value.
   */
  public static void injectPresenter(MasterCardEditContactInformationActivity instance,
      ContactInformationPresenter presenter) {
    instance.presenter = presenter;
  }
}
