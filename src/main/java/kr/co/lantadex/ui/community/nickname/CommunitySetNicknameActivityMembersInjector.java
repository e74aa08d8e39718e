/*
 * Sets the presenter of a CommunitySetNicknameActivity from a Provider of NicknamePresenter,
 * either through the MembersInjector interface or directly through the static injectPresenter.
 */
package kr.co.lantadex.ui.community.nickname;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommunitySetNicknameActivityMembersInjector implements
    MembersInjector<CommunitySetNicknameActivity> {
    private final Provider<NicknamePresenter> presenterProvider;

    public CommunitySetNicknameActivityMembersInjector(
        Provider<NicknamePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<CommunitySetNicknameActivity> create(
        Provider<NicknamePresenter> presenterProvider) {
        return new CommunitySetNicknameActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(CommunitySetNicknameActivity instance) {
        // get() is called once per injection, so injecting again replaces the field with whatever
        // the provider returns next.
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(CommunitySetNicknameActivity instance,
        NicknamePresenter presenter) {
        // There is no null check, so a null presenter is stored unchanged.
        instance.presenter = presenter;
    }
}
