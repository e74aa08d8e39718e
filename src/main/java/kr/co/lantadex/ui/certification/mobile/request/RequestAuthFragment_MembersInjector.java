/*
 * Dagger members injector that sets the presenter and RxPermissions fields on a
 * RequestAuthFragment. injectMembers takes one value from each provider, presenter first and then
 * RxPermissions. The static inject methods can also be called on their own to set either field.
 */
package kr.co.lantadex.ui.certification.mobile.request;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RequestAuthFragment_MembersInjector implements MembersInjector<RequestAuthFragment> {
  private final Provider<RequestAuthPresenter> presenterProvider;

  private final Provider<com.tbruyelle.rxpermissions.RxPermissions> rxPermissionsProvider;

  public RequestAuthFragment_MembersInjector(Provider<RequestAuthPresenter> presenterProvider,
      Provider<com.tbruyelle.rxpermissions.RxPermissions> rxPermissionsProvider) {
    this.presenterProvider = presenterProvider;
    this.rxPermissionsProvider = rxPermissionsProvider;
  }

  public static MembersInjector<RequestAuthFragment> create(
      Provider<RequestAuthPresenter> presenterProvider,
      Provider<com.tbruyelle.rxpermissions.RxPermissions> rxPermissionsProvider) {
    return new RequestAuthFragment_MembersInjector(presenterProvider, rxPermissionsProvider);
  }

  @Override
  public void injectMembers(RequestAuthFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    // Nothing here checks for null, so a provider that returns null leaves the field null.
    injectRxPermissions(instance, rxPermissionsProvider.get());
  }

  public static void injectPresenter(RequestAuthFragment instance,
      RequestAuthPresenter presenter) {
    // Direct field assignment works because the fragment fields are protected and this class sits
    // in the same package.
    instance.presenter = presenter;
  }

  public static void injectRxPermissions(RequestAuthFragment instance, com.tbruyelle.rxpermissions.RxPermissions rxPermissions) {
    instance.rxPermissions = rxPermissions;
  }
}
