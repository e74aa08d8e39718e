/*
 * Fills the presenter field of a TeamProductGuideBasicFragment as a Dagger MembersInjector,
 * drawing a TeamProductGuidePresenter from the stored Provider and assigning it through the static
 * injectPresenter.
 */
package kr.co.lantadex.ui.teams.team.guide;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeamProductGuideBasicFragmentMembersInjector implements MembersInjector<TeamProductGuideBasicFragment> {
    private final Provider<TeamProductGuidePresenter> presenterProvider;

    public TeamProductGuideBasicFragmentMembersInjector(Provider<TeamProductGuidePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<TeamProductGuideBasicFragment> create(Provider<TeamProductGuidePresenter> presenterProvider) {
        return new TeamProductGuideBasicFragmentMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(TeamProductGuideBasicFragment instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * This fragment takes a TeamProductGuidePresenter, while the premium and tab fragments in this
     * package take other presenter types.
     */
    public static void injectPresenter(TeamProductGuideBasicFragment instance,
            TeamProductGuidePresenter presenter) {
        instance.presenter = presenter;
    }
}
