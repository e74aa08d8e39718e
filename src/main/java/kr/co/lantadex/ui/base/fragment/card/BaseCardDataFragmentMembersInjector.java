/*
 * Fills the dependency fields of a BaseCardDataFragment from five providers. The constructor and
 * the static create factory only store the providers. Each injectMembers call then calls get()
 * once on each provider, in a fixed order, and passes each result to a static setter that assigns
 * it straight to a package-visible field of the fragment. BaseStackCardDataFragmentMembersInjector
 * also calls these static setters, so renaming them or changing their signatures affects that
 * class too.
 */
package kr.co.lantadex.ui.base.fragment.card;

import com.bumptech.glide.RequestManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import kr.co.lantadex.data.entity.card.BaseCard;
import kr.co.lantadex.data.helper.stack.MapHelper;
import kr.co.lantadex.data.helper.user.OauthHelper;
import kr.co.lantadex.ui.base.presenter.CardAddressPresenter;

public final class BaseCardDataFragmentMembersInjector<C extends BaseCard> implements MembersInjector<BaseCardDataFragment<C>> {
  private final Provider<RequestManager> glideProvider;

  private final Provider<OauthHelper> userHelperProvider;

  private final Provider<CardAddressPresenter> presenterProvider;

  private final Provider<com.tbruyelle.rxpermissions.RxPermissions> rxPermissionsProvider;

  private final Provider<MapHelper> contextHelperProvider;

  public BaseCardDataFragmentMembersInjector(Provider<RequestManager> glideProvider,
      Provider<OauthHelper> userHelperProvider, Provider<CardAddressPresenter> presenterProvider,
      Provider<com.tbruyelle.rxpermissions.RxPermissions> rxPermissionsProvider, Provider<MapHelper> contextHelperProvider) {
    this.glideProvider = glideProvider;
    this.userHelperProvider = userHelperProvider;
    this.presenterProvider = presenterProvider;
    this.rxPermissionsProvider = rxPermissionsProvider;
    this.contextHelperProvider = contextHelperProvider;
  }

  /**
   * The type parameter C stays open, so one factory serves every card subtype. Nothing is checked
   * here, so a null provider only fails later, with a NullPointerException, when injectMembers
   * calls get() on it.
   */
  public static <C extends BaseCard> MembersInjector<BaseCardDataFragment<C>> create(
      Provider<RequestManager> glideProvider,
      Provider<OauthHelper> userHelperProvider,
      Provider<CardAddressPresenter> presenterProvider,
      Provider<com.tbruyelle.rxpermissions.RxPermissions> rxPermissionsProvider,
      Provider<MapHelper> contextHelperProvider) {
    return new BaseCardDataFragmentMembersInjector<C>(
        glideProvider,
        userHelperProvider,
        presenterProvider,
        rxPermissionsProvider,
        contextHelperProvider);
  }

  /**
   * Every call asks each provider for a value again. Whether several fragments share one instance
   * therefore depends on how the providers are bound, not on this class.
   */
  @Override
  public void injectMembers(BaseCardDataFragment<C> instance) {
    injectGlide(instance, glideProvider.get());
    injectOauthHelper(instance, userHelperProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectRxPermissions(instance, rxPermissionsProvider.get());
    injectMapHelper(instance, contextHelperProvider.get());
  }

  /**
   * Each static setter assigns without a null check, so passing null leaves the fragment field
   * null.
   */
  public static <C extends BaseCard> void injectGlide(BaseCardDataFragment<C> instance,
      RequestManager glideManager) {
    instance.glideManager = glideManager;
  }

  public static <C extends BaseCard> void injectOauthHelper(BaseCardDataFragment<C> instance,
      OauthHelper userHelper) {
    instance.userHelper = userHelper;
  }

  public static <C extends BaseCard> void injectPresenter(BaseCardDataFragment<C> instance,
      CardAddressPresenter cardPresenter) {
    instance.cardPresenter = cardPresenter;
  }

  /**
   * The RxPermissions value is stored in the fragment's imageLoader field, which is the field this
   * assignment targets.
   */
  public static <C extends BaseCard> void injectRxPermissions(BaseCardDataFragment<C> instance,
      com.tbruyelle.rxpermissions.RxPermissions imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static <C extends BaseCard> void injectMapHelper(BaseCardDataFragment<C> instance,
      MapHelper contextHelper) {
    instance.contextHelper = contextHelper;
  }
}
