/*
 * Fills the dependency fields of a BaseStackCardDataFragment: the five fields it shares with
 * BaseCardDataFragment, plus its own kakao field. injectMembers reuses the static setters of
 * BaseCardDataFragmentMembersInjector for the inherited fields, in the same order, and then sets
 * kakao. Each call calls get() once on each of the six providers. create and the constructor only
 * keep the providers.
 */
package kr.co.lantadex.ui.base.fragment.card;

import com.bumptech.glide.RequestManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import kr.co.lantadex.data.entity.card.BaseStackCard;
import kr.co.lantadex.data.entity.stack.BaseStack;
import kr.co.lantadex.data.helper.stack.MapHelper;
import kr.co.lantadex.data.helper.user.OauthHelper;
import kr.co.lantadex.ui.base.presenter.CardAddressPresenter;
import kr.co.lantadex.ui.social.KakaoShare;

public final class BaseStackCardDataFragmentMembersInjector<S extends BaseStack, C extends BaseStackCard> implements MembersInjector<BaseStackCardDataFragment<S, C>> {
  private final Provider<RequestManager> glideProvider;

  private final Provider<OauthHelper> userHelperProvider;

  private final Provider<CardAddressPresenter> presenterProvider;

  private final Provider<com.tbruyelle.rxpermissions.RxPermissions> rxPermissionsProvider;

  private final Provider<MapHelper> contextHelperProvider;

  private final Provider<KakaoShare> kakaoProvider;

  public BaseStackCardDataFragmentMembersInjector(Provider<RequestManager> glideProvider,
      Provider<OauthHelper> userHelperProvider, Provider<CardAddressPresenter> presenterProvider,
      Provider<com.tbruyelle.rxpermissions.RxPermissions> rxPermissionsProvider, Provider<MapHelper> contextHelperProvider,
      Provider<KakaoShare> kakaoProvider) {
    this.glideProvider = glideProvider;
    this.userHelperProvider = userHelperProvider;
    this.presenterProvider = presenterProvider;
    this.rxPermissionsProvider = rxPermissionsProvider;
    this.contextHelperProvider = contextHelperProvider;
    this.kakaoProvider = kakaoProvider;
  }

  public static <S extends BaseStack, C extends BaseStackCard> MembersInjector<BaseStackCardDataFragment<S, C>> create(
      Provider<RequestManager> glideProvider,
      Provider<OauthHelper> userHelperProvider,
      Provider<CardAddressPresenter> presenterProvider,
      Provider<com.tbruyelle.rxpermissions.RxPermissions> rxPermissionsProvider,
      Provider<MapHelper> contextHelperProvider,
      Provider<KakaoShare> kakaoProvider) {
    return new BaseStackCardDataFragmentMembersInjector<S, C>(
        glideProvider,
        userHelperProvider,
        presenterProvider,
        rxPermissionsProvider,
        contextHelperProvider,
        kakaoProvider);
  }

  /**
   * Setting the inherited fields through BaseCardDataFragmentMembersInjector keeps one assignment
   * path per field, so any change to those setters reaches both fragment types. kakao is set last;
   * forward reads it.
   */
  @Override
  public void injectMembers(BaseStackCardDataFragment<S, C> instance) {
    BaseCardDataFragmentMembersInjector.injectGlide(instance, glideProvider.get());
    BaseCardDataFragmentMembersInjector.injectOauthHelper(instance, userHelperProvider.get());
    BaseCardDataFragmentMembersInjector.injectPresenter(instance, presenterProvider.get());
    BaseCardDataFragmentMembersInjector.injectRxPermissions(instance, rxPermissionsProvider.get());
    BaseCardDataFragmentMembersInjector.injectMapHelper(instance, contextHelperProvider.get());
    injectKakao(instance, kakaoProvider.get());
  }

  /**
   * Assigns the package-visible kakao field directly, without a null check.
   */
  public static <S extends BaseStack, C extends BaseStackCard> void injectKakao(
      BaseStackCardDataFragment<S, C> instance, KakaoShare kakao) {
    instance.kakao = kakao;
  }
}
