/*
 * Dagger members injector for BaseCardEditFragment. It holds one provider per injected field, and
 * injectMembers sets glide, rxPermissions, oauthHelper and presenter on a fragment, in that order.
 * Each static inject method assigns a single field, so it can also be called on its own. The
 * injector must stay in the fragment's package because oauthHelper and presenter are
 * package-private.
 */
package kr.co.lantadex.ui.base.fragment.edit;

import com.bumptech.glide.RequestManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import kr.co.lantadex.data.entity.card.BaseCard;
import kr.co.lantadex.data.helper.user.OauthHelper;
import kr.co.lantadex.ui.base.presenter.CardValidationPresenter;

public final class BaseCardEditFragmentInjector<C extends BaseCard> implements MembersInjector<BaseCardEditFragment<C>> {
  private final Provider<RequestManager> glideProvider;

  private final Provider<com.tbruyelle.rxpermissions.RxPermissions> rxPermissionsProvider;

  private final Provider<OauthHelper> oauthHelperProvider;

  private final Provider<CardValidationPresenter<C>> presenterProvider;

  public BaseCardEditFragmentInjector(
      Provider<RequestManager> glideProvider,
      Provider<com.tbruyelle.rxpermissions.RxPermissions> rxPermissionsProvider,
      Provider<OauthHelper> oauthHelperProvider,
      Provider<CardValidationPresenter<C>> presenterProvider) {
    this.glideProvider = glideProvider;
    this.rxPermissionsProvider = rxPermissionsProvider;
    this.oauthHelperProvider = oauthHelperProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * C is inferred from the presenter provider, so the presenter's card type is checked against the
   * fragment's card type at compile time.
   */
  public static <C extends BaseCard> MembersInjector<BaseCardEditFragment<C>> create(
      Provider<RequestManager> glideProvider,
      Provider<com.tbruyelle.rxpermissions.RxPermissions> rxPermissionsProvider,
      Provider<OauthHelper> oauthHelperProvider,
      Provider<CardValidationPresenter<C>> presenterProvider) {
    return new BaseCardEditFragmentInjector<C>(
        glideProvider, rxPermissionsProvider, oauthHelperProvider, presenterProvider);
  }

  @Override
  public void injectMembers(BaseCardEditFragment<C> instance) {
    // Each call asks every provider again. Whether fragments share instances therefore depends on
    // how each provider is bound.
    injectGlide(instance, glideProvider.get());
    injectRxPermissions(instance, rxPermissionsProvider.get());
    injectOauthHelper(instance, oauthHelperProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static <C extends BaseCard> void injectGlide(
      BaseCardEditFragment<C> instance, RequestManager glide) {
    instance.glide = glide;
  }

  public static <C extends BaseCard> void injectRxPermissions(
      BaseCardEditFragment<C> instance, com.tbruyelle.rxpermissions.RxPermissions rxPermissions) {
    instance.rxPermissions = rxPermissions;
  }

  public static <C extends BaseCard> void injectOauthHelper(
      BaseCardEditFragment<C> instance, OauthHelper oauthHelper) {
    instance.oauthHelper = oauthHelper;
  }

  public static <C extends BaseCard> void injectPresenter(
      BaseCardEditFragment<C> instance, CardValidationPresenter<C> presenter) {
    instance.presenter = presenter;
  }
}
