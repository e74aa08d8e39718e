/*
 * Fills the presenter field of a TeamProductGuidePremiumFragment as a Dagger MembersInjector,
 * using a ProductGuidePresenter drawn from the stored Provider.
 */
package kr.co.lantadex.ui.teams.team.guide;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeamProductGuidePremiumFragmentMembersInjector implements MembersInjector<TeamProductGuidePremiumFragment> {
    private final Provider<ProductGuidePresenter> presenterProvider;

    public TeamProductGuidePremiumFragmentMembersInjector(Provider<ProductGuidePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<TeamProductGuidePremiumFragment> create(Provider<ProductGuidePresenter> presenterProvider) {
        return new TeamProductGuidePremiumFragmentMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(TeamProductGuidePremiumFragment instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * The premium fragment's field takes a ProductGuidePresenter, not the
     * TeamProductGuidePresenter used by the basic fragment; passing the wrong one does not
     * compile.
     */
    public static void injectPresenter(TeamProductGuidePremiumFragment instance,
            ProductGuidePresenter presenter) {
        instance.presenter = presenter;
    }
}
