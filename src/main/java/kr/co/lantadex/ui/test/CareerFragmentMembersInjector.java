/*
 * Sets the presenter field of a BeautifulCareerFragment for Dagger. injectMembers takes a value
 * from the provider on every call and passes it to the static injectPresenter, which a caller that
 * already holds a presenter can also use directly. The field is assigned directly, so it must stay
 * visible to this package.
 */
package kr.co.lantadex.ui.test;

import dagger.MembersInjector;

public final class CareerFragmentMembersInjector implements MembersInjector<BeautifulCareerFragment> {
    private final javax.inject.Provider<CareerDashboardPresenter> presenterProvider;

    public CareerFragmentMembersInjector(javax.inject.Provider<CareerDashboardPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<BeautifulCareerFragment> create(javax.inject.Provider<CareerDashboardPresenter> presenterProvider) {
        return new CareerFragmentMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(BeautifulCareerFragment instance) {
        injectPresenter(instance, this.presenterProvider.get());
    }

    public static void injectPresenter(BeautifulCareerFragment instance, CareerDashboardPresenter presenter) {
        instance.presenter = presenter;
    }
}
