/*
 * Supplies a TeamInviteSetNicknameFragment with its presenter. Each injectMembers call takes a new
 * instance from the provider and writes it straight into the fragment's presenter field through
 * injectPresenter.
 */
package kr.co.lantadex.ui.teams.team.invite;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeamInviteSetNicknameInjector implements MembersInjector<TeamInviteSetNicknameFragment> {
    private final Provider<TeamInviteNicknamePresenter> presenterProvider;

    public TeamInviteSetNicknameInjector(Provider<TeamInviteNicknamePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(TeamInviteSetNicknameFragment instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    public static MembersInjector<TeamInviteSetNicknameFragment> create(
            Provider<TeamInviteNicknamePresenter> presenterProvider) {
        return new TeamInviteSetNicknameInjector(presenterProvider);
    }

    /**
     * Assigns the field directly, so presenter must stay visible to this package.
     */
    public static void injectPresenter(TeamInviteSetNicknameFragment instance, TeamInviteNicknamePresenter presenter) {
        instance.presenter = presenter;
    }
}
