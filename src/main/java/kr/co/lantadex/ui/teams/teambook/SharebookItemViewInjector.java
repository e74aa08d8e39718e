/*
 * Fills a SharebookItemView's glide and teamMemberHelper fields from two Dagger providers.
 * injectMembers gets one value from each provider and passes it to the matching static setter,
 * which assigns the field directly. The static setters can also be called on their own to set a
 * single field without the providers.
 */
package kr.co.lantadex.ui.teams.teambook;

import com.bumptech.glide.RequestManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import kr.co.lantadex.data.helper.guidemail.TeamMemberHelper;

public final class SharebookItemViewInjector implements MembersInjector<SharebookItemView> {
    private final Provider<RequestManager> glideProvider;
    private final Provider<TeamMemberHelper> teamMemberHelperProvider;

    public SharebookItemViewInjector(Provider<RequestManager> glideProvider, Provider<TeamMemberHelper> teamMemberHelperProvider) {
        this.glideProvider = glideProvider;
        this.teamMemberHelperProvider = teamMemberHelperProvider;
    }

    public static MembersInjector<SharebookItemView> create(Provider<RequestManager> glideProvider, Provider<TeamMemberHelper> teamMemberHelperProvider) {
        return new SharebookItemViewInjector(glideProvider, teamMemberHelperProvider);
    }

    @Override
    public void injectMembers(SharebookItemView instance) {
        // The Glide request manager is set first, then the team member helper; neither setter
        // checks for null.
        injectGlide(instance, glideProvider.get());
        injectTeamMemberHelper(instance, teamMemberHelperProvider.get());
    }

    public static void injectGlide(SharebookItemView instance, RequestManager glide) {
        instance.glide = glide;
    }

    public static void injectTeamMemberHelper(SharebookItemView instance, TeamMemberHelper teamMemberHelper) {
        instance.teamMemberHelper = teamMemberHelper;
    }
}
