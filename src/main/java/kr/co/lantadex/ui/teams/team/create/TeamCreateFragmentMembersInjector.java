/*
 * Fills the presenter field of a TeamCreateFragment as a Dagger MembersInjector. It takes one
 * TeamCreatePresenter from the stored Provider and assigns it through the static injectPresenter.
 */
package kr.co.lantadex.ui.teams.team.create;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeamCreateFragmentMembersInjector implements MembersInjector<TeamCreateFragment> {
    private final Provider<TeamCreatePresenter> presenterProvider;

    public TeamCreateFragmentMembersInjector(Provider<TeamCreatePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<TeamCreateFragment> create(Provider<TeamCreatePresenter> presenterProvider) {
        return new TeamCreateFragmentMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(TeamCreateFragment instance) {
        // Asks the provider once per call, so injecting the same fragment twice overwrites the
        // earlier presenter.
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(TeamCreateFragment instance, TeamCreatePresenter presenter) {
        instance.presenter = presenter;
    }
}
