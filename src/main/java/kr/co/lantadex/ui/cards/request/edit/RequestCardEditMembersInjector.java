/*
 * Dagger members injector that fills RequestCardEditFragment's fields from six providers. Fields
 * declared by the base edit fragment are set first through BaseCardEditFragmentInjector, then this
 * class's presenter and phoneHelper. Each provider is queried once per injectMembers call.
 */
package kr.co.lantadex.ui.cards.request.edit;

import com.bumptech.glide.RequestManager;

import dagger.MembersInjector;
import javax.inject.Provider;
import kr.co.lantadex.data.entity.card.request.RequestCard;
import kr.co.lantadex.data.helper.user.OauthHelper;
import kr.co.lantadex.data.helper.user.PhoneAuthHelper;
import kr.co.lantadex.ui.base.fragment.edit.BaseCardEditFragmentInjector;
import kr.co.lantadex.ui.base.presenter.CardValidationPresenter;

public final class RequestCardEditMembersInjector implements MembersInjector<RequestCardEditFragment> {
  private final Provider<RequestManager> glideProvider;

  private final Provider<com.tbruyelle.rxpermissions.RxPermissions> rxPermissionsProvider;

  private final Provider<OauthHelper> oauthHelperProvider;

  /**
   * Feeds the base fragment's presenter field. RequestCardEditModule binds this type to a
   * RequestCardEditPresenter, but whether presenterProvider gives the same instance depends on how
   * the providers are scoped.
   */
  private final Provider<CardValidationPresenter<RequestCard>> baseCardEditProvider;

  private final Provider<RequestCardEditPresenter> presenterProvider;

  private final Provider<PhoneAuthHelper> phoneHelperProvider;

  public RequestCardEditMembersInjector(Provider<RequestManager> glideProvider,
      Provider<com.tbruyelle.rxpermissions.RxPermissions> rxPermissionsProvider, Provider<OauthHelper> oauthHelperProvider,
      Provider<CardValidationPresenter<RequestCard>> baseCardEditProvider,
      Provider<RequestCardEditPresenter> presenterProvider,
      Provider<PhoneAuthHelper> phoneHelperProvider) {
    this.glideProvider = glideProvider;
    this.rxPermissionsProvider = rxPermissionsProvider;
    this.oauthHelperProvider = oauthHelperProvider;
    this.baseCardEditProvider = baseCardEditProvider;
    this.presenterProvider = presenterProvider;
    this.phoneHelperProvider = phoneHelperProvider;
  }

  /**
   * Only forwards the providers; nothing is resolved until injectMembers runs.
   */
  public static MembersInjector<RequestCardEditFragment> create(
      Provider<RequestManager> glideProvider,
      Provider<com.tbruyelle.rxpermissions.RxPermissions> rxPermissionsProvider,
      Provider<OauthHelper> oauthHelperProvider,
      Provider<CardValidationPresenter<RequestCard>> baseCardEditProvider,
      Provider<RequestCardEditPresenter> presenterProvider,
      Provider<PhoneAuthHelper> phoneHelperProvider) {
    return new RequestCardEditMembersInjector(
        glideProvider,
        rxPermissionsProvider,
        oauthHelperProvider,
        baseCardEditProvider,
        presenterProvider,
        phoneHelperProvider);
  }

  @Override
  public void injectMembers(RequestCardEditFragment instance) {
    // Base-class fields are set before the subclass fields; a provider that throws stops injection
    // partway and leaves the later fields unset.
    BaseCardEditFragmentInjector.injectGlide(instance, glideProvider.get());
    BaseCardEditFragmentInjector.injectRxPermissions(instance, rxPermissionsProvider.get());
    BaseCardEditFragmentInjector.injectOauthHelper(instance, oauthHelperProvider.get());
    BaseCardEditFragmentInjector.injectPresenter(instance, baseCardEditProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectPhoneHelper(instance, phoneHelperProvider.get());
  }

  /**
   * Static so a component can assign the package-private field directly, which works only from the
   * fragment's package.
   */
  public static void injectPresenter(
      RequestCardEditFragment instance, RequestCardEditPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectPhoneHelper(
      RequestCardEditFragment instance, PhoneAuthHelper phoneHelper) {
    instance.phoneHelper = phoneHelper;
  }
}
