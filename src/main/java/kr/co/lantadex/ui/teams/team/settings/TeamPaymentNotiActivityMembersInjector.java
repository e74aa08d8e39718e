/*
 * Sets the presenter of a TeamPaymentNotiActivity from a single TeamPaymentGuidePresenter
 * provider. The provider is stored by the constructor or by create, and injectMembers takes one
 * value from it on each call.
 */
package kr.co.lantadex.ui.teams.team.settings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeamPaymentNotiActivityMembersInjector implements MembersInjector<TeamPaymentNotiActivity> {
    private final Provider<TeamPaymentGuidePresenter> presenterProvider;

    public TeamPaymentNotiActivityMembersInjector(Provider<TeamPaymentGuidePresenter> presenterProvider) {
        super();
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<TeamPaymentNotiActivity> create(Provider<TeamPaymentGuidePresenter> presenterProvider) {
        return new TeamPaymentNotiActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(TeamPaymentNotiActivity instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * This is static so the presenter can be assigned without an injector. The value is written
     * straight into the activity's presenter field.
     */
    public static void injectPresenter(TeamPaymentNotiActivity instance, TeamPaymentGuidePresenter presenter) {
        instance.presenter = presenter;
    }
}
