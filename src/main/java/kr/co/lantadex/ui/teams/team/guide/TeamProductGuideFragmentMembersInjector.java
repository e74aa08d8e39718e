/*
 * Fills the presenter field of a TeamProductGuideFragment. injectMembers draws a GuideTabPresenter
 * from the stored Provider and assigns it via the static injectPresenter.
 */
package kr.co.lantadex.ui.teams.team.guide;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeamProductGuideFragmentMembersInjector implements MembersInjector<TeamProductGuideFragment> {
    private final Provider<GuideTabPresenter> presenterProvider;

    public TeamProductGuideFragmentMembersInjector(Provider<GuideTabPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<TeamProductGuideFragment> create(Provider<GuideTabPresenter> presenterProvider) {
        return new TeamProductGuideFragmentMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(TeamProductGuideFragment instance) {
        // Asks the provider once per call; the returned presenter overwrites any earlier one.
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(TeamProductGuideFragment instance, GuideTabPresenter presenter) {
        instance.presenter = presenter;
    }
}
