/*
 * Fills CardEditFragment's injected fields from six providers. injectMembers first sets the
 * inherited glide, rxPermissions, oauthHelper and base presenter through the base edit fragment's
 * injector. It then sets presenter3 and phoneHelper, which belong to CardEditFragment itself. Each
 * call asks every provider for a value, so instance sharing depends on the providers.
 */
package kr.co.lantadex.ui.cards.card.edit;

import com.bumptech.glide.RequestManager;

import dagger.MembersInjector;
import javax.inject.Provider;

import kr.co.lantadex.data.entity.card.Card;
import kr.co.lantadex.data.helper.user.OauthHelper;
import kr.co.lantadex.data.helper.user.PhoneAuthHelper;
import kr.co.lantadex.ui.base.fragment.edit.BaseCardEditFragmentInjector;
import kr.co.lantadex.ui.base.presenter.CardValidationPresenter;

public final class CardEditMembersInjector implements MembersInjector<CardEditFragment> {
  private final Provider<RequestManager> glide;

  private final Provider<com.tbruyelle.rxpermissions.RxPermissions> rxPermissions;

  private final Provider<OauthHelper> oauthHelper;

  /**
   * CardEditBaseCardFactory provides this type by returning a CardEditPresenter upcast to the base
   * presenter.
   */
  private final Provider<CardValidationPresenter<Card>> baseCardEditPresenter;

  private final Provider<CardEditPresenter> cardEditPresenter;

  private final Provider<PhoneAuthHelper> phoneHelper;

  public CardEditMembersInjector(Provider<RequestManager> glide,
      Provider<com.tbruyelle.rxpermissions.RxPermissions> rxPermissions, Provider<OauthHelper> oauthHelper,
      Provider<CardValidationPresenter<Card>> baseCardEditPresenter,
      Provider<CardEditPresenter> cardEditPresenter, Provider<PhoneAuthHelper> phoneHelper) {  
    this.glide = glide;
    this.rxPermissions = rxPermissions;
    this.oauthHelper = oauthHelper;
    this.baseCardEditPresenter = baseCardEditPresenter;
    this.cardEditPresenter = cardEditPresenter;
    this.phoneHelper = phoneHelper;
  }

  public static MembersInjector<CardEditFragment> create(Provider<RequestManager> glide,
      Provider<com.tbruyelle.rxpermissions.RxPermissions> rxPermissions, Provider<OauthHelper> oauthHelper,
      Provider<CardValidationPresenter<Card>> baseCardEditPresenter,
      Provider<CardEditPresenter> cardEditPresenter, Provider<PhoneAuthHelper> phoneHelper) {  
    return new CardEditMembersInjector(glide, rxPermissions, oauthHelper, baseCardEditPresenter, cardEditPresenter, phoneHelper);
  }

  @Override
  public void injectMembers(CardEditFragment instance) {  
    BaseCardEditFragmentInjector.injectGlide(instance, glide.get());
    BaseCardEditFragmentInjector.injectRxPermissions(instance, rxPermissions.get());
    BaseCardEditFragmentInjector.injectOauthHelper(instance, oauthHelper.get());
    BaseCardEditFragmentInjector.injectPresenter(instance, baseCardEditPresenter.get());
    // presenter3 and phoneHelper must be set before the fragment's activity results or oauth
    // callback use them.
    injectPresenter(instance, cardEditPresenter.get());
    injectPhoneHelper(instance, phoneHelper.get());
  }
  
  /**
   * These setters write package-visible fragment fields directly, so those fields cannot be made
   * private.
   */
  public static void injectPresenter(CardEditFragment instance, CardEditPresenter presenter3) {
    instance.presenter3 = presenter3;
  }

  public static void injectPhoneHelper(CardEditFragment instance, PhoneAuthHelper phoneHelper) {
    instance.phoneHelper = phoneHelper;
  }
}
