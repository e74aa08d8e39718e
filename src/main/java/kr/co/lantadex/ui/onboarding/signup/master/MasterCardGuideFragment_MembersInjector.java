/*
 * Puts an RxPermissions into MasterCardGuideFragment. injectMembers takes one instance from the
 * provider per call, and the static injectRxPermissions can set the field directly.
 */
package kr.co.lantadex.ui.onboarding.signup.master;

import com.tbruyelle.rxpermissions.RxPermissions;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MasterCardGuideFragment_MembersInjector implements MembersInjector<MasterCardGuideFragment> {
  private final Provider<RxPermissions> rxPermissionsProvider;

  public MasterCardGuideFragment_MembersInjector(Provider<RxPermissions> rxPermissionsProvider) {
    this.rxPermissionsProvider = rxPermissionsProvider;
  }

  public static MembersInjector<MasterCardGuideFragment> create(Provider<RxPermissions> rxPermissionsProvider) {
    return new MasterCardGuideFragment_MembersInjector(rxPermissionsProvider);
  }

  @Override
  public void injectMembers(MasterCardGuideFragment instance) {
    injectRxPermissions(instance, rxPermissionsProvider.get());
  }

  public static void injectRxPermissions(MasterCardGuideFragment instance, RxPermissions rxPermissions) {
    // This is a direct field write, so rxPermissions must stay non-private in the fragment for
    // this to compile.
    instance.rxPermissions = rxPermissions;
  }
}
