/*
 * Assigns a ContentVisibilityPresenter to the presenter field of a
 * CommunityContentVisibilitySettingActivity. The constructor and create only hold the provider;
 * injectMembers asks it for a value and hands it to the static injectPresenter.
 */
package kr.co.lantadex.ui.community.setting.mypage;

public final class CommunityContentVisibilitySettingActivityMembersInjector implements dagger.MembersInjector<CommunityContentVisibilitySettingActivity> {
  private final javax.inject.Provider<ContentVisibilityPresenter> presenterProvider;

  public CommunityContentVisibilitySettingActivityMembersInjector(
      javax.inject.Provider<ContentVisibilityPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<CommunityContentVisibilitySettingActivity> create(
      javax.inject.Provider<ContentVisibilityPresenter> presenterProvider) {
    return new CommunityContentVisibilitySettingActivityMembersInjector(presenterProvider);
  }

  /**
   * Only the presenter field is written, and the provider's value is stored unchanged even if
   * another presenter was already there.
   */
  @Override
  public void injectMembers(CommunityContentVisibilitySettingActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      CommunityContentVisibilitySettingActivity instance, ContentVisibilityPresenter presenter) {
    instance.presenter = presenter;
  }
}
