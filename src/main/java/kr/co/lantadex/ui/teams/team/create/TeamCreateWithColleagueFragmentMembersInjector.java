/*
 * Fills the presenter field of a TeamCreateWithColleagueFragment. injectMembers takes one
 * presenter from the stored Provider and passes it to the static injectPresenter, which assigns it
 * directly.
 */
package kr.co.lantadex.ui.teams.team.create;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects TeamCreateWithColleaguePresenter, not TeamCreatePresenter. Swapping the two would only
 * fail where the field type differs.
 */
public final class TeamCreateWithColleagueFragmentMembersInjector implements MembersInjector<TeamCreateWithColleagueFragment> {
    private final Provider<TeamCreateWithColleaguePresenter> presenterProvider;

    public TeamCreateWithColleagueFragmentMembersInjector(Provider<TeamCreateWithColleaguePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<TeamCreateWithColleagueFragment> create(Provider<TeamCreateWithColleaguePresenter> presenterProvider) {
        return new TeamCreateWithColleagueFragmentMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(TeamCreateWithColleagueFragment instance) {
        // Asks the provider once per injection. A repeated call replaces the field with whatever
        // the provider returns then.
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(TeamCreateWithColleagueFragment instance, TeamCreateWithColleaguePresenter presenter) {
        instance.presenter = presenter;
    }
}
