/*
 * Fills the presenter field of a TeamInquiryActivity as a Dagger MembersInjector. injectMembers
 * takes one TeamInquiryPresenter from the stored Provider and passes it to the static
 * injectPresenter, which assigns it straight into the activity.
 */
package kr.co.lantadex.ui.teams.inquiry;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeamInquiryActivityMembersInjector implements MembersInjector<TeamInquiryActivity> {
    private final Provider<TeamInquiryPresenter> presenterProvider;

    public TeamInquiryActivityMembersInjector(Provider<TeamInquiryPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<TeamInquiryActivity> create(Provider<TeamInquiryPresenter> presenterProvider) {
        return new TeamInquiryActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(TeamInquiryActivity instance) {
        // Asks the provider once per injection, so calling injectMembers again replaces the field
        // with whatever the provider returns then.
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(TeamInquiryActivity instance, TeamInquiryPresenter presenter) {
        instance.presenter = presenter;
    }
}
