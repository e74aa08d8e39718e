/*
 * Sets the presenter field of a CommunityHomeFragment from a Provider, under the Dagger
 * MembersInjector contract, so the presenter is filled in after the fragment has been constructed.
 */
package kr.co.lantadex.ui.community.detail.board.home;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommunityHomeFragmentMembersInjector implements MembersInjector<CommunityHomeFragment> {
    private final Provider<CommunityHomePresenter> presenterProvider;

    public CommunityHomeFragmentMembersInjector(Provider<CommunityHomePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<CommunityHomeFragment> create(
        Provider<CommunityHomePresenter> presenterProvider) {
        return new CommunityHomeFragmentMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(CommunityHomeFragment instance) {
        // get() is called again on each injection, so whether two fragments share a presenter
        // depends on how the provider is scoped.
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(CommunityHomeFragment instance,
        CommunityHomePresenter presenter) {
        instance.presenter = presenter;
    }
}
