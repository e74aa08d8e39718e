/*
 * Sets the presenter field of an ExpertJobSeekingStatusChangeInducementActivity with a
 * JobSeekingStatusChangePresenter. injectMembers pulls one presenter from the provider per call
 * and passes it to the static injectPresenter, which callers can also use directly with a
 * presenter they built themselves.
 */
package kr.co.lantadex.ui.expert.update.jogseekingstatus;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ExpertJobSeekingStatusMembersInjector implements MembersInjector<ExpertJobSeekingStatusChangeInducementActivity> {
  private final Provider<JobSeekingStatusChangePresenter> presenterProvider;

  public ExpertJobSeekingStatusMembersInjector(Provider<JobSeekingStatusChangePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ExpertJobSeekingStatusChangeInducementActivity> create(Provider<JobSeekingStatusChangePresenter> presenterProvider) {
    return new ExpertJobSeekingStatusMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ExpertJobSeekingStatusChangeInducementActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Plain field assignment: it overwrites any presenter already set on the activity.
   */
  public static void injectPresenter(ExpertJobSeekingStatusChangeInducementActivity instance,
      JobSeekingStatusChangePresenter presenter) {
    instance.presenter = presenter;
  }
}
