/*
 * Supplies the message screen's JobOfferMessageView by handing an InjectionActivity to
 * JobOfferMessageViewProvider.provideView. The activity is fetched from a Provider on every get
 * call.
 */
package kr.co.lantadex.ui.career.message;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.dagger.injection.InjectionActivity;

public final class MessageViewFactory implements Factory<JobOfferMessagePresenter.JobOfferMessageView> {
  private final JobOfferMessageViewProvider module;

  private final Provider<InjectionActivity> activityProvider;

  public MessageViewFactory(JobOfferMessageViewProvider module,
      Provider<InjectionActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public JobOfferMessagePresenter.JobOfferMessageView get() {
    return provideView(module, activityProvider.get());
  }

  public static MessageViewFactory create(JobOfferMessageViewProvider module,
      Provider<InjectionActivity> activityProvider) {
    return new MessageViewFactory(module, activityProvider);
  }

  /**
   * A null from the module's provideView is rejected here with a NullPointerException, so a
   * missing view fails at injection rather than when the presenter first uses it.
   */
  public static JobOfferMessagePresenter.JobOfferMessageView provideView(
      JobOfferMessageViewProvider instance, InjectionActivity activity) {
    return Preconditions.checkNotNullFromProvides(instance.provideView(activity));
  }
}
