/*
 * Gives a CommunityRankingListActivity its RankingPresenter. Each injectMembers call takes a value
 * from the stored provider and passes it to injectPresenter, which writes the activity's presenter
 * field.
 */
package kr.co.lantadex.ui.community.ranking;

public final class CommunityRankingListActivityMembersInjector implements dagger.MembersInjector<CommunityRankingListActivity> {
  private final javax.inject.Provider<RankingPresenter> presenterProvider;

  public CommunityRankingListActivityMembersInjector(
      javax.inject.Provider<RankingPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<CommunityRankingListActivity> create(
      javax.inject.Provider<RankingPresenter> presenterProvider) {
    return new CommunityRankingListActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CommunityRankingListActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Can be called on its own, for example to put a different presenter in place; it overwrites
   * whatever the field held.
   */
  public static void injectPresenter(
      CommunityRankingListActivity instance, RankingPresenter presenter) {
    instance.presenter = presenter;
  }
}
