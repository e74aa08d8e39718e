/*
 * Assigns TeamDeleteActivity's presenter field, taking a new value from the Provider on each
 * injectMembers call. injectPresenter writes a given presenter straight into the package-private
 * field, which is why this class sits in the activity's package.
 */
package kr.co.lantadex.ui.teams.team.settings.delete;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeamDeleteActivity_MembersInjector implements MembersInjector<TeamDeleteActivity> {

    private final Provider<TeamDeletePresenter> presenterProvider;

    public TeamDeleteActivity_MembersInjector(Provider<TeamDeletePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<TeamDeleteActivity> create(Provider<TeamDeletePresenter> presenterProvider) {
        return new TeamDeleteActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(TeamDeleteActivity instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(TeamDeleteActivity instance, TeamDeletePresenter presenter) {
        instance.presenter = presenter;
    }
}
