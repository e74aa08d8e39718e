/*
 * Sets the presenter of a RecommendationListActivity to a RecommendedJobPostingsPresenter.
 * injectMembers fetches one from the stored Provider and hands it to injectPresenter, which
 * performs the field write.
 */
package kr.co.lantadex.ui.career.recommedation;

public final class RecommendationListActivityMembersInjector implements dagger.MembersInjector<RecommendationListActivity> {
  private final javax.inject.Provider<RecommendedJobPostingsPresenter> presenterProvider;

  public RecommendationListActivityMembersInjector(
      javax.inject.Provider<RecommendedJobPostingsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<RecommendationListActivity> create(
      javax.inject.Provider<RecommendedJobPostingsPresenter> presenterProvider) {
    return new RecommendationListActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RecommendationListActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(RecommendationListActivity instance,
      RecommendedJobPostingsPresenter presenter) {
    // Overwrites any presenter already set. For this write to compile, the field must be visible
    // at package level or wider.
    instance.presenter = presenter;
  }
}
