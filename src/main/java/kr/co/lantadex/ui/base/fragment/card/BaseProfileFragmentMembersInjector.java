/*
 * Assigns the two public injected fields of BaseProfileFragment, glide and rxPermissions, from
 * their providers. create and the constructor only keep the providers. Each injectMembers call
 * asks each provider once, glide first, and passes the values to static setters, which can also be
 * called on their own with a ready value.
 */
package kr.co.lantadex.ui.base.fragment.card;

import com.bumptech.glide.RequestManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import kr.co.lantadex.data.entity.card.BaseStackCard;
import kr.co.lantadex.data.entity.stack.BaseStack;

public final class BaseProfileFragmentMembersInjector<C extends BaseStackCard, S extends BaseStack<C, ?>> implements MembersInjector<BaseProfileFragment<C, S>> {
  private final Provider<RequestManager> glideProvider;

  private final Provider<com.tbruyelle.rxpermissions.RxPermissions> rxPermissionsProvider;

  public BaseProfileFragmentMembersInjector(Provider<RequestManager> glideProvider,
      Provider<com.tbruyelle.rxpermissions.RxPermissions> rxPermissionsProvider) {
    this.glideProvider = glideProvider;
    this.rxPermissionsProvider = rxPermissionsProvider;
  }

  public static <C extends BaseStackCard, S extends BaseStack<C, ?>> MembersInjector<BaseProfileFragment<C, S>> create(
      Provider<RequestManager> glideProvider,
      Provider<com.tbruyelle.rxpermissions.RxPermissions> rxPermissionsProvider) {
    return new BaseProfileFragmentMembersInjector<C, S>(glideProvider, rxPermissionsProvider);
  }

  /**
   * A null provider given to create fails only here, with a NullPointerException, when get() is
   * called on it.
   */
  @Override
  public void injectMembers(BaseProfileFragment<C, S> instance) {
    injectGlide(instance, glideProvider.get());
    injectRxPermissions(instance, rxPermissionsProvider.get());
  }

  /**
   * The value is assigned without a check, so null leaves the field null.
   */
  public static <C extends BaseStackCard, S extends BaseStack<C, ?>> void injectGlide(
      BaseProfileFragment<C, S> instance, RequestManager glide) {
    instance.glide = glide;
  }

  public static <C extends BaseStackCard, S extends BaseStack<C, ?>> void injectRxPermissions(
      BaseProfileFragment<C, S> instance, com.tbruyelle.rxpermissions.RxPermissions rxPermissions) {
    instance.rxPermissions = rxPermissions;
  }
}
