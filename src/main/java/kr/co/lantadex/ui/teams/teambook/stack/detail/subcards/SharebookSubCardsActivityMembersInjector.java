/*
 * Sets the single ResourceProvider field of a SharebookSubCardsActivity, taking a new get() from
 * the provider on each injectMembers call. The static injectResources setter writes the field
 * directly, so it also works without the provider.
 */
package kr.co.lantadex.ui.teams.teambook.stack.detail.subcards;

import dagger.MembersInjector;

import javax.inject.Provider;

import kr.co.lantadex.util.resource.ResourceProvider;

public final class SharebookSubCardsActivityMembersInjector
        implements MembersInjector<SharebookSubCardsActivity> {
    private final Provider<ResourceProvider> resourcesProvider;

    public SharebookSubCardsActivityMembersInjector(Provider<ResourceProvider> resourcesProvider) {
        this.resourcesProvider = resourcesProvider;
    }

    public static MembersInjector<SharebookSubCardsActivity> create(
            Provider<ResourceProvider> resourcesProvider) {
        return new SharebookSubCardsActivityMembersInjector(resourcesProvider);
    }

    @Override
    public void injectMembers(SharebookSubCardsActivity instance) {
        injectResources(instance, resourcesProvider.get());
    }

    public static void injectResources(
            SharebookSubCardsActivity instance, ResourceProvider resources) {
        // Plain field write with no null check. A later call overwrites the value.
        instance.resourceProvider = resources;
    }
}
