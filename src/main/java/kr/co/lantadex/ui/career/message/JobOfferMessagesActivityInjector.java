/*
 * Assigns a JobOfferMessagePresenter and a Glide RequestManager to a JobOfferMessagesActivity's
 * fields, taking each from its own Provider at injection time. Each static inject method writes
 * one field, so callers can also use them without building the injector.
 */
package kr.co.lantadex.ui.career.message;

import com.bumptech.glide.RequestManager;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class JobOfferMessagesActivityInjector implements MembersInjector<JobOfferMessagesActivity> {
  private final Provider<JobOfferMessagePresenter> presenterProvider;

  private final Provider<RequestManager> glideProvider;

  public JobOfferMessagesActivityInjector(Provider<JobOfferMessagePresenter> presenterProvider,
      Provider<RequestManager> glideProvider) {
    this.presenterProvider = presenterProvider;
    this.glideProvider = glideProvider;
  }

  public static MembersInjector<JobOfferMessagesActivity> create(
      Provider<JobOfferMessagePresenter> presenterProvider, Provider<RequestManager> glideProvider) {
    return new JobOfferMessagesActivityInjector(presenterProvider, glideProvider);
  }

  /**
   * The presenter is assigned before glide. Each call asks both providers again, so whether the
   * activity gets fresh or shared instances depends on how those providers are scoped.
   */
  @Override
  public void injectMembers(JobOfferMessagesActivity instance) {
    injectPresenter(instance, presenterProvider.get());
    injectGlide(instance, glideProvider.get());
  }

  public static void injectPresenter(JobOfferMessagesActivity instance,
      JobOfferMessagePresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectGlide(JobOfferMessagesActivity instance, RequestManager glide) {
    instance.glide = glide;
  }
}
