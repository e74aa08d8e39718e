/*
 * Fills the presenter field of ExpertCreateProfileWithNameAndJobCategoriesActivity with an
 * ExpertCreateProfilePresenter taken from a provider. injectMembers works on an activity instance
 * that already exists, writing into it rather than constructing it.
 */
package kr.co.lantadex.ui.expert.create;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ExpertCreateProfileWithNameAndJobCategoriesActivityMembersInjector implements MembersInjector<ExpertCreateProfileWithNameAndJobCategoriesActivity> {
  private final Provider<ExpertCreateProfilePresenter> presenterProvider;

  public ExpertCreateProfileWithNameAndJobCategoriesActivityMembersInjector(Provider<ExpertCreateProfilePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ExpertCreateProfileWithNameAndJobCategoriesActivity> create(Provider<ExpertCreateProfilePresenter> presenterProvider) {
    return new ExpertCreateProfileWithNameAndJobCategoriesActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ExpertCreateProfileWithNameAndJobCategoriesActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ExpertCreateProfileWithNameAndJobCategoriesActivity instance,
      ExpertCreateProfilePresenter presenter) {
    // Direct field write, so presenter must be visible to this package and not final; calling this
    // again replaces the earlier presenter.
    instance.presenter = presenter;
  }
}
