/*
 * Dagger members injector that fills a CardDataFragment's injected fields. injectMembers draws one
 * value from each of its seven providers and writes them in a fixed order: first the fields
 * declared on the base card-data fragment, then the kakao field from the stack card-data level,
 * and last the fragment's own presenter. The static create and injectPresenter methods let a
 * component build the injector or set that single field directly.
 */
package kr.co.lantadex.ui.cards.stack.detail;

import dagger.MembersInjector;
import javax.inject.Provider;
import kr.co.lantadex.data.helper.stack.MapHelper;
import kr.co.lantadex.data.helper.user.OauthHelper;
import kr.co.lantadex.ui.base.fragment.card.BaseCardDataFragmentMembersInjector;
import kr.co.lantadex.ui.base.fragment.card.BaseStackCardDataFragmentMembersInjector;
import kr.co.lantadex.ui.base.presenter.CardAddressPresenter;
import kr.co.lantadex.ui.social.KakaoShare;

public final class CardDataFragmentMembersInjector implements MembersInjector<CardDataFragment> {
  private final Provider<com.bumptech.glide.RequestManager> glideProvider;

  private final Provider<OauthHelper> oauthHelperProvider;

  private final Provider<CardAddressPresenter> basePresenterProvider;

  private final Provider<com.tbruyelle.rxpermissions.RxPermissions> rxPermissionsProvider;

  private final Provider<MapHelper> mapHelperProvider;

  private final Provider<KakaoShare> kakaoProvider;

  private final Provider<CardDetailPresenter> presenterProvider;

  public CardDataFragmentMembersInjector(Provider<com.bumptech.glide.RequestManager> glideProvider,
      Provider<OauthHelper> oauthHelperProvider, Provider<CardAddressPresenter> basePresenterProvider,
      Provider<com.tbruyelle.rxpermissions.RxPermissions> rxPermissionsProvider, Provider<MapHelper> mapHelperProvider,
      Provider<KakaoShare> kakaoProvider, Provider<CardDetailPresenter> presenterProvider) {
    this.glideProvider = glideProvider;
    this.oauthHelperProvider = oauthHelperProvider;
    this.basePresenterProvider = basePresenterProvider;
    this.rxPermissionsProvider = rxPermissionsProvider;
    this.mapHelperProvider = mapHelperProvider;
    this.kakaoProvider = kakaoProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CardDataFragment> create(Provider<com.bumptech.glide.RequestManager> glideProvider,
      Provider<OauthHelper> oauthHelperProvider, Provider<CardAddressPresenter> basePresenterProvider,
      Provider<com.tbruyelle.rxpermissions.RxPermissions> rxPermissionsProvider, Provider<MapHelper> mapHelperProvider,
      Provider<KakaoShare> kakaoProvider, Provider<CardDetailPresenter> presenterProvider) {
    return new CardDataFragmentMembersInjector(glideProvider, oauthHelperProvider, basePresenterProvider, rxPermissionsProvider, mapHelperProvider, kakaoProvider, presenterProvider);
  }

  @Override
  public void injectMembers(CardDataFragment instance) {
    BaseCardDataFragmentMembersInjector.injectGlide(instance, glideProvider.get());
    BaseCardDataFragmentMembersInjector.injectOauthHelper(instance, oauthHelperProvider.get());
    // The CardAddressPresenter goes to the base-level presenter setter. The CardDetailPresenter
    // meant for the fragment's own presenter field is written separately at the end.
    BaseCardDataFragmentMembersInjector.injectPresenter(instance, basePresenterProvider.get());
    BaseCardDataFragmentMembersInjector.injectRxPermissions(instance, rxPermissionsProvider.get());
    BaseCardDataFragmentMembersInjector.injectMapHelper(instance, mapHelperProvider.get());
    BaseStackCardDataFragmentMembersInjector.injectKakao(instance, kakaoProvider.get());
    // Runs last, after every inherited field is in place, and stores the CardDetailPresenter in
    // the field declared on CardDataFragment itself.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Plain field assignment with no null check, so a null presenter is stored as given.
   */
  public static void injectPresenter(CardDataFragment instance, CardDetailPresenter presenter) {
    instance.presenter = presenter;
  }
}
