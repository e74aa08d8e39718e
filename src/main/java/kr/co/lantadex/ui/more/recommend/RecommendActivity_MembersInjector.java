/*
 * Dagger members injector that fills RecommendActivity's package-private kakao field from a
 * KakaoShare provider. Each injectMembers call asks the provider for an instance and assigns it
 * through injectKakao.
 */
package kr.co.lantadex.ui.more.recommend;

import dagger.MembersInjector;

import javax.inject.Provider;

import kr.co.lantadex.ui.social.KakaoShare;

public final class RecommendActivity_MembersInjector implements MembersInjector<RecommendActivity> {
    private final Provider<KakaoShare> kakaoProvider;

    public RecommendActivity_MembersInjector(Provider<KakaoShare> kakaoProvider) {
        this.kakaoProvider = kakaoProvider;
    }

    public static MembersInjector<RecommendActivity> create(
            Provider<KakaoShare> kakaoProvider) {
        return new RecommendActivity_MembersInjector(kakaoProvider);
    }

    @Override
    public void injectMembers(RecommendActivity instance) {
        injectKakao(instance, kakaoProvider.get());
    }

    /**
     * Writes the field directly, so it relies on the field being package-private and this class
     * sharing the activity's package.
     */
    public static void injectKakao(RecommendActivity instance, KakaoShare kakao) {
        instance.kakao = kakao;
    }
}
