/*
 * Supplies the SchedulerProvider field of a CareerDashboardNavigationActivity through Dagger's
 * MembersInjector contract. create wraps the provider and injectMembers reads it once per call.
 * The static injectSchedulers does the plain field write, so a caller that already holds a value
 * can skip the provider.
 */
package kr.co.lantadex.ui.expert.navigation;

import dagger.MembersInjector;
import javax.inject.Provider;
import kr.co.lantadex.util.scheduler.SchedulerProvider;

public final class CareerDashboardNavigationActivityMembersInjector
        implements MembersInjector<CareerDashboardNavigationActivity> {
    private final Provider<SchedulerProvider> schedulersProvider;

    public CareerDashboardNavigationActivityMembersInjector(
            Provider<SchedulerProvider> schedulersProvider) {
        this.schedulersProvider = schedulersProvider;
    }

    public static MembersInjector<CareerDashboardNavigationActivity> create(
            Provider<SchedulerProvider> schedulersProvider) {
        return new CareerDashboardNavigationActivityMembersInjector(schedulersProvider);
    }

    @Override
    public void injectMembers(CareerDashboardNavigationActivity instance) {
        injectSchedulers(instance, schedulersProvider.get());
    }

    public static void injectSchedulers(
            CareerDashboardNavigationActivity instance, SchedulerProvider schedulers) {
        // The field is written directly, so it cannot be private in the activity. Nothing here
        // checks for null.
        instance.schedulers = schedulers;
    }
}
