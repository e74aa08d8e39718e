/*
 * Assigns a CommunityInducePresenter to the presenter field of a CommunityInduceActivity through
 * the MembersInjector interface; create builds the injector, and injectPresenter can set the field
 * on its own.
 */
package kr.co.lantadex.ui.community.induce;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommunityInduceActivityMembersInjector implements
    MembersInjector<CommunityInduceActivity> {
    private final Provider<CommunityInducePresenter> presenterProvider;

    public CommunityInduceActivityMembersInjector(
        Provider<CommunityInducePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<CommunityInduceActivity> create(
        Provider<CommunityInducePresenter> presenterProvider) {
        return new CommunityInduceActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(CommunityInduceActivity instance) {
        // The provider is asked once per call, so injecting the same activity twice may give a
        // different presenter, depending on the provider's scope.
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(CommunityInduceActivity instance,
        CommunityInducePresenter presenter) {
        instance.presenter = presenter;
    }
}
