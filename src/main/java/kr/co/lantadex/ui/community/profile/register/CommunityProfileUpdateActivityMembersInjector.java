/*
 * Sets a CommunityProfileUpdateActivity's presenter field to a RegisterProfilePresenter drawn from
 * a Dagger provider on every injectMembers call. The constructor and create only keep the
 * provider.
 */
package kr.co.lantadex.ui.community.profile.register;

public final class CommunityProfileUpdateActivityMembersInjector implements dagger.MembersInjector<CommunityProfileUpdateActivity> {
  private final javax.inject.Provider<RegisterProfilePresenter> presenterProvider;

  public CommunityProfileUpdateActivityMembersInjector(
      javax.inject.Provider<RegisterProfilePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<CommunityProfileUpdateActivity> create(
      javax.inject.Provider<RegisterProfilePresenter> presenterProvider) {
    return new CommunityProfileUpdateActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CommunityProfileUpdateActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Takes a RegisterProfilePresenter, not the CommunityProfileRegisterPresenter that the register
   * activity in this package receives.
   */
  public static void injectPresenter(
      CommunityProfileUpdateActivity instance, RegisterProfilePresenter presenter) {
    instance.presenter = presenter;
  }
}
