/*
 * Sets the presenter of a TeamSettingsSetNameFragment from one TeamNamePresenter provider. The
 * provider is stored by the constructor or by create, and injectMembers takes a value from it on
 * each call.
 */
package kr.co.lantadex.ui.teams.team.settings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeamSettingsSetNameFragmentMembersInjector implements MembersInjector<TeamSettingsSetNameFragment> {
    private final Provider<TeamNamePresenter> presenterProvider;

    public TeamSettingsSetNameFragmentMembersInjector(Provider<TeamNamePresenter> presenterProvider) {
        super();
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<TeamSettingsSetNameFragment> create(Provider<TeamNamePresenter> presenterProvider) {
        return new TeamSettingsSetNameFragmentMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(TeamSettingsSetNameFragment instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * This is static so it can be called without an injector. The value is written straight into
     * the fragment's presenter field.
     */
    public static void injectPresenter(TeamSettingsSetNameFragment instance, TeamNamePresenter presenter) {
        instance.presenter = presenter;
    }
}
