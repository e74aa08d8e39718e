/*
 * Fills the presenter and schedulers fields of an ExpertProfileFragment from two stored providers.
 * injectMembers takes one value from each provider on every call and hands it to a static setter,
 * and those setters can also be called directly with values obtained elsewhere.
 */
package kr.co.lantadex.ui.myprofile.expert;

import dagger.MembersInjector;
import javax.inject.Provider;
import kr.co.lantadex.util.scheduler.SchedulerProvider;

public final class ExpertProfileFragmentMembersInjector implements MembersInjector<ExpertProfileFragment> {
  private final Provider<ExpertProfilePresenter> presenterProvider;

  private final Provider<SchedulerProvider> schedulersProvider;

  public ExpertProfileFragmentMembersInjector(Provider<ExpertProfilePresenter> presenterProvider,
      Provider<SchedulerProvider> schedulersProvider) {
    this.presenterProvider = presenterProvider;
    this.schedulersProvider = schedulersProvider;
  }

  public static MembersInjector<ExpertProfileFragment> create(
      Provider<ExpertProfilePresenter> presenterProvider,
      Provider<SchedulerProvider> schedulersProvider) {
    return new ExpertProfileFragmentMembersInjector(presenterProvider, schedulersProvider);
  }

  @Override
  public void injectMembers(ExpertProfileFragment instance) {
    // The presenter is set before the schedulers, and each provider is asked once per injection,
    // so the fragment gets whatever its binding yields at that moment.
    injectPresenter(instance, presenterProvider.get());
    injectSchedulers(instance, schedulersProvider.get());
  }

  public static void injectPresenter(ExpertProfileFragment instance,
      ExpertProfilePresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectSchedulers(ExpertProfileFragment instance,
      SchedulerProvider schedulers) {
    instance.schedulers = schedulers;
  }
}
