/*
 * Dagger members injector that fills the status fragment's presenter field, asking the provider
 * for a presenter on each injectMembers call.
 */
package kr.co.lantadex.ui.career.status;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class JobApplicationStatusFragmentInjector
    implements MembersInjector<JobApplicationStatusFragment> {
  private final Provider<JobApplicationStatusPresenter> presenterProvider;

  public JobApplicationStatusFragmentInjector(
      Provider<JobApplicationStatusPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<JobApplicationStatusFragment> create(
      Provider<JobApplicationStatusPresenter> presenterProvider) {
    return new JobApplicationStatusFragmentInjector(presenterProvider);
  }

  @Override
  public void injectMembers(JobApplicationStatusFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the package-visible field directly, so the field must stay non-private and in this
   * package; no null check is made.
   */
  public static void injectPresenter(
      JobApplicationStatusFragment instance, JobApplicationStatusPresenter presenter) {
    instance.presenter = presenter;
  }
}
