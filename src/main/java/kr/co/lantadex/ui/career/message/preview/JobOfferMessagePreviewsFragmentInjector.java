/*
 * Fills the presenter field of a JobOfferMessagePreviewsFragment with a
 * JobOfferMessagePreviewPresenter taken from a Provider when injectMembers runs.
 */
package kr.co.lantadex.ui.career.message.preview;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class JobOfferMessagePreviewsFragmentInjector implements MembersInjector<JobOfferMessagePreviewsFragment> {
  private final Provider<JobOfferMessagePreviewPresenter> presenterProvider;

  public JobOfferMessagePreviewsFragmentInjector(
      Provider<JobOfferMessagePreviewPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<JobOfferMessagePreviewsFragment> create(
      Provider<JobOfferMessagePreviewPresenter> presenterProvider) {
    return new JobOfferMessagePreviewsFragmentInjector(presenterProvider);
  }

  /**
   * The provider is queried on each call, so injecting the same fragment twice replaces its
   * presenter with whatever the provider returns the second time.
   */
  @Override
  public void injectMembers(JobOfferMessagePreviewsFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(JobOfferMessagePreviewsFragment instance,
      JobOfferMessagePreviewPresenter presenter) {
    instance.presenter = presenter;
  }
}
