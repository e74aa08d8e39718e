/*
 * Fills a ForwardCardBottomSheet's injected fields with a forward-code helper, a Glide
 * RequestManager and a KakaoShare. Each is taken from its Provider whenever injectMembers runs.
 * The static inject methods each write one field and can also be called on their own.
 */
package kr.co.lantadex.ui.cards.stack.detail;

import com.bumptech.glide.RequestManager;

import dagger.MembersInjector;

import kr.co.lantadex.data.helper.stack.ForwardCardHelper;
import kr.co.lantadex.ui.social.KakaoShare;

import javax.inject.Provider;

public final class ForwardCardBottomSheetInjector implements MembersInjector<ForwardCardBottomSheet> {
    private final Provider<ForwardCardHelper> forwardCardHelperProvider;
    private final Provider<RequestManager> glideProvider;
    private final Provider<KakaoShare> kakaoProvider;

    public ForwardCardBottomSheetInjector(Provider<ForwardCardHelper> forwardCardHelperProvider, Provider<RequestManager> glideProvider, Provider<KakaoShare> kakaoProvider) {
        this.forwardCardHelperProvider = forwardCardHelperProvider;
        this.glideProvider = glideProvider;
        this.kakaoProvider = kakaoProvider;
    }

    public static MembersInjector<ForwardCardBottomSheet> create(Provider<ForwardCardHelper> forwardCardHelperProvider, Provider<RequestManager> glideProvider, Provider<KakaoShare> kakaoProvider) {
        return new ForwardCardBottomSheetInjector(forwardCardHelperProvider, glideProvider, kakaoProvider);
    }

    @Override
    public void injectMembers(ForwardCardBottomSheet instance) {
        injectForwardCardHelper(instance, forwardCardHelperProvider.get());
        injectGlide(instance, glideProvider.get());
        injectKakao(instance, kakaoProvider.get());
    }

    /**
     * The field names differ from the method names: the helper goes into forwardCodeRepository,
     * Glide into requestManager and KakaoShare into socialShareHelper. Renaming one of those
     * fields means changing the matching assignment here.
     */
    public static void injectForwardCardHelper(ForwardCardBottomSheet instance, ForwardCardHelper forwardCardHelper) {
        instance.forwardCodeRepository = forwardCardHelper;
    }

    public static void injectGlide(ForwardCardBottomSheet instance, RequestManager glide) {
        instance.requestManager = glide;
    }

    public static void injectKakao(ForwardCardBottomSheet instance, KakaoShare kakao) {
        instance.socialShareHelper = kakao;
    }
}
