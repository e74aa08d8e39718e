/*
 * Sets the presenter field of a CommunityProfileRegisterActivity from a Dagger provider. The
 * constructor and create only store the provider. Each injectMembers call asks it for a
 * CommunityProfileRegisterPresenter and hands that to the static injectPresenter, which does the
 * plain field write.
 */
package kr.co.lantadex.ui.community.profile.register;

public final class CommunityProfileRegisterActivityMembersInjector implements dagger.MembersInjector<CommunityProfileRegisterActivity> {
  private final javax.inject.Provider<CommunityProfileRegisterPresenter> presenterProvider;

  public CommunityProfileRegisterActivityMembersInjector(
      javax.inject.Provider<CommunityProfileRegisterPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<CommunityProfileRegisterActivity> create(
      javax.inject.Provider<CommunityProfileRegisterPresenter> presenterProvider) {
    return new CommunityProfileRegisterActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CommunityProfileRegisterActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the field directly, so a caller can also pass a presenter it built itself; any earlier
   * value in the field is overwritten.
   */
  public static void injectPresenter(
      CommunityProfileRegisterActivity instance, CommunityProfileRegisterPresenter presenter) {
    instance.presenter = presenter;
  }
}
