/*
 * Dagger members injector for SubCardFragment. Each injectMembers call asks every provider for a
 * value. It sets the glide and rxPermissions fields through the base profile fragment's injector,
 * then sets the presenter field directly. The static injectPresenter lets generated components set
 * that one field without an injector instance.
 */
package kr.co.lantadex.ui.cards.card.detail;

import com.bumptech.glide.RequestManager;

import dagger.MembersInjector;
import javax.inject.Provider;

import kr.co.lantadex.ui.base.fragment.card.BaseProfileFragmentMembersInjector;
import kr.co.lantadex.ui.cards.stack.detail.StackPresenter;

public final class SubCardFragmentMembersInjector implements MembersInjector<SubCardFragment> {
  private final Provider<RequestManager> glide;

  private final Provider<com.tbruyelle.rxpermissions.RxPermissions> rxPermissions;

  private final Provider<StackPresenter> presenter;

  public SubCardFragmentMembersInjector(Provider<RequestManager> glide,
      Provider<com.tbruyelle.rxpermissions.RxPermissions> rxPermissions, Provider<StackPresenter> presenter) {  
    this.glide = glide;
    this.rxPermissions = rxPermissions;
    this.presenter = presenter;
  }

  public static MembersInjector<SubCardFragment> create(Provider<RequestManager> glide,
      Provider<com.tbruyelle.rxpermissions.RxPermissions> rxPermissions, Provider<StackPresenter> presenter) {  
    return new SubCardFragmentMembersInjector(glide, rxPermissions, presenter);
  }

  @Override
  public void injectMembers(SubCardFragment instance) {  
    BaseProfileFragmentMembersInjector.injectGlide(instance, glide.get());
    BaseProfileFragmentMembersInjector.injectRxPermissions(instance, rxPermissions.get());
    // This runs after the base-class fields, so presenter is the last field set on the fragment.
    injectPresenter(instance, presenter.get());
  }
  
  /**
   * This writes the package-visible field directly, so that field must stay non-private and in
   * this package.
   */
  public static void injectPresenter(SubCardFragment instance, StackPresenter presenter) {
    instance.presenter = presenter;
  }
}
