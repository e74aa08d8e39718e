/*
 * Fills the presenter field of a TeamNavigationActivity as a Dagger MembersInjector. injectMembers
 * draws one NavigationPresenter from the stored Provider and hands it to the static
 * injectPresenter, which writes the activity's field directly.
 */
package kr.co.lantadex.ui.teams.navigation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeamNavigationActivityMembersInjector implements MembersInjector<TeamNavigationActivity> {
    private final Provider<NavigationPresenter> presenterProvider;

    public TeamNavigationActivityMembersInjector(Provider<NavigationPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<TeamNavigationActivity> create(Provider<NavigationPresenter> presenterProvider) {
        return new TeamNavigationActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(TeamNavigationActivity instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Static, so code that already holds a NavigationPresenter can set the field without building
     * this injector or a Provider.
     */
    public static void injectPresenter(TeamNavigationActivity instance, NavigationPresenter presenter) {
        instance.presenter = presenter;
    }
}
