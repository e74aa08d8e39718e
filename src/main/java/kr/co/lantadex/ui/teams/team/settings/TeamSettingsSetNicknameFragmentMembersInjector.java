/*
 * Sets the presenter of a TeamSettingsSetNicknameFragment from one TeamNicknamePresenter provider.
 * The provider is stored by the constructor or by create, and injectMembers takes a value from it
 * each time it runs.
 */
package kr.co.lantadex.ui.teams.team.settings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeamSettingsSetNicknameFragmentMembersInjector implements MembersInjector<TeamSettingsSetNicknameFragment> {
    private final Provider<TeamNicknamePresenter> presenterProvider;

    public TeamSettingsSetNicknameFragmentMembersInjector(Provider<TeamNicknamePresenter> presenterProvider) {
        super();
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<TeamSettingsSetNicknameFragment> create(Provider<TeamNicknamePresenter> presenterProvider) {
        return new TeamSettingsSetNicknameFragmentMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(TeamSettingsSetNicknameFragment instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * This is static so a caller can assign a presenter without building an injector. The value is
     * written straight into the fragment's presenter field.
     */
    public static void injectPresenter(TeamSettingsSetNicknameFragment instance, TeamNicknamePresenter presenter) {
        instance.presenter = presenter;
    }
}
