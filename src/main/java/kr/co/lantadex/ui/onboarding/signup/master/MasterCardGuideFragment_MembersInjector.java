package kr.co.lantadex.ui.onboarding.signup.master;

import com.a.a.b;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Writes rxPermissions directly, so that field must stay visible from this package.
 */
public final class MasterCardGuideFragment_MembersInjector implements MembersInjector<MasterCardGuideFragment> {
  private final Provider<b> rxPermissionsProvider;

  public MasterCardGuideFragment_MembersInjector(Provider<b> rxPermissionsProvider) {
    this.rxPermissionsProvider = rxPermissionsProvider;
  }

  public static MembersInjector<MasterCardGuideFragment> create(Provider<b> rxPermissionsProvider) {
    return new MasterCardGuideFragment_MembersInjector(rxPermissionsProvider);
  }

  @Override
  public void injectMembers(MasterCardGuideFragment instance) {
    // A new get() runs for each injection; whether instances are shared depends on the provider.
    injectRxPermissions(instance, rxPermissionsProvider.get());
  }

  public static void injectRxPermissions(MasterCardGuideFragment instance, b rxPermissions) {
    instance.rxPermissions = rxPermissions;
  }
}
