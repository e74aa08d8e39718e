/*
 * Assigns a GreetingMailPresenter from its Provider to the presenter field of a
 * GreetingCandidatePreviewActivity. This is the same presenter type whose view
 * GreetingActivityViewProvider obtains from GreetingCandidatePreviewModule.
 */
package kr.co.lantadex.ui.greeting;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class GreetingCandidatePreviewActivity_MembersInjector
    implements MembersInjector<GreetingCandidatePreviewActivity> {
  private final Provider<GreetingMailPresenter> presenterProvider;

  public GreetingCandidatePreviewActivity_MembersInjector(
      Provider<GreetingMailPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GreetingCandidatePreviewActivity> create(
      Provider<GreetingMailPresenter> presenterProvider) {
    return new GreetingCandidatePreviewActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(GreetingCandidatePreviewActivity instance) {
    // One presenter is drawn from the provider per injectMembers call.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      GreetingCandidatePreviewActivity instance, GreetingMailPresenter presenter) {
    instance.presenter = presenter;
  }
}
