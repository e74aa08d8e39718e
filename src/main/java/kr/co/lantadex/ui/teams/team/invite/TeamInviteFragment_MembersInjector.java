/*
 * Writes TeamInviteFragment's three injected fields, the presenter, adapter and Kakao share
 * helper, as Dagger's MembersInjector for that fragment. injectMembers asks each provider for a
 * value on every call and stores it through the matching static method. Each static method can
 * also be called on its own to set one field.
 */
package kr.co.lantadex.ui.teams.team.invite;

import dagger.MembersInjector;

import javax.inject.Provider;

import kr.co.lantadex.ui.more.recommend.InviteAdapter;
import kr.co.lantadex.ui.social.KakaoShare;

public final class TeamInviteFragment_MembersInjector implements MembersInjector<TeamInviteFragment> {
    /**
     * Kept for the injector's lifetime and asked again on every injectMembers call.
     */
    private final Provider<TeamInvitePresenter> presenterProvider;
    private final Provider<InviteAdapter> adapterProvider;
    private final Provider<KakaoShare> kakaoShareHelperProvider;

    public TeamInviteFragment_MembersInjector(Provider<TeamInvitePresenter> presenterProvider,
                                              Provider<InviteAdapter> adapterProvider,
                                              Provider<KakaoShare> kakaoShareHelperProvider) {
        this.presenterProvider = presenterProvider;
        this.adapterProvider = adapterProvider;
        this.kakaoShareHelperProvider = kakaoShareHelperProvider;
    }

    public static MembersInjector<TeamInviteFragment> create(
            Provider<TeamInvitePresenter> presenterProvider,
            Provider<InviteAdapter> adapterProvider,
            Provider<KakaoShare> kakaoShareHelperProvider) {
        return new TeamInviteFragment_MembersInjector(presenterProvider, adapterProvider, kakaoShareHelperProvider);
    }

    @Override
    public void injectMembers(TeamInviteFragment instance) {
        // Values are fetched here, at injection time. Each static method is a plain assignment
        // with no null check.
        injectPresenter(instance, presenterProvider.get());
        injectAdapter(instance, adapterProvider.get());
        injectKakao(instance, kakaoShareHelperProvider.get());
    }

    public static void injectPresenter(TeamInviteFragment instance, TeamInvitePresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectAdapter(TeamInviteFragment instance, InviteAdapter adapter) {
        instance.adapter = adapter;
    }

    public static void injectKakao(TeamInviteFragment instance, KakaoShare kakaoShareHelper) {
        instance.kakaoShareHelper = kakaoShareHelper;
    }
}
