/*
 * Gives a CommunityMyPageActivity a CommunitySettingPresenter, held in the activity's presenter
 * field. The single provider kept by create or the constructor is asked for a value on each
 * injectMembers call.
 */
package kr.co.lantadex.ui.community.setting;

public final class CommunityMyPageActivityMembersInjector implements dagger.MembersInjector<CommunityMyPageActivity> {
  private final javax.inject.Provider<CommunitySettingPresenter> presenterProvider;

  public CommunityMyPageActivityMembersInjector(
      javax.inject.Provider<CommunitySettingPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<CommunityMyPageActivity> create(
      javax.inject.Provider<CommunitySettingPresenter> presenterProvider) {
    return new CommunityMyPageActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CommunityMyPageActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * The presenter type is CommunitySettingPresenter even though the target is the my-page
   * activity.
   */
  public static void injectPresenter(
      CommunityMyPageActivity instance, CommunitySettingPresenter presenter) {
    instance.presenter = presenter;
  }
}
