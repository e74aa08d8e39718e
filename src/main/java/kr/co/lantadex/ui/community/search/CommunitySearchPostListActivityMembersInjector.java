/*
 * Gives a CommunitySearchPostListActivity its CommunitySearchPresenter. create and the constructor
 * keep one provider. injectMembers asks it for a presenter each time it runs and routes the value
 * through injectPresenter, which assigns the activity's presenter field.
 */
package kr.co.lantadex.ui.community.search;

public final class CommunitySearchPostListActivityMembersInjector implements dagger.MembersInjector<CommunitySearchPostListActivity> {
  private final javax.inject.Provider<CommunitySearchPresenter> presenterProvider;

  public CommunitySearchPostListActivityMembersInjector(
      javax.inject.Provider<CommunitySearchPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<CommunitySearchPostListActivity> create(
      javax.inject.Provider<CommunitySearchPresenter> presenterProvider) {
    return new CommunitySearchPostListActivityMembersInjector(presenterProvider);
  }

  /**
   * Calling this twice on one activity asks the provider twice and leaves the second result in the
   * field.
   */
  @Override
  public void injectMembers(CommunitySearchPostListActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      CommunitySearchPostListActivity instance, CommunitySearchPresenter presenter) {
    instance.presenter = presenter;
  }
}
