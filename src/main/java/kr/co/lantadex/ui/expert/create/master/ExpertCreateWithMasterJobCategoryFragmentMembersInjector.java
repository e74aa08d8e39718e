/*
 * Assigns an ExpertCreateWithMasterJobCategoryPresenter from a provider to the presenter field of
 * ExpertCreateWithMasterJobCategoryFragment. injectMembers resolves the presenter and hands it to
 * the static injectPresenter, which can also be called directly with a presenter already in hand.
 */
package kr.co.lantadex.ui.expert.create.master;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ExpertCreateWithMasterJobCategoryFragmentMembersInjector implements MembersInjector<ExpertCreateWithMasterJobCategoryFragment> {
  private final Provider<ExpertCreateWithMasterJobCategoryPresenter> presenterProvider;

  public ExpertCreateWithMasterJobCategoryFragmentMembersInjector(
      Provider<ExpertCreateWithMasterJobCategoryPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ExpertCreateWithMasterJobCategoryFragment> create(
      Provider<ExpertCreateWithMasterJobCategoryPresenter> presenterProvider) {
    return new ExpertCreateWithMasterJobCategoryFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ExpertCreateWithMasterJobCategoryFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ExpertCreateWithMasterJobCategoryFragment instance,
      ExpertCreateWithMasterJobCategoryPresenter presenter) {
    // The field is overwritten without checks, so injecting twice leaves the second presenter in
    // place.
    instance.presenter = presenter;
  }
}
