/*
 * Supplies a MasterEmptyFragment with two members, a MasterCardHelper and an RxPermissions object,
 * each taken from its own Provider. injectMembers fetches both and routes each through a static
 * setter that can also be used on its own.
 */
package kr.co.lantadex.ui.cards.stack.detail.master;

import dagger.MembersInjector;

import javax.inject.Provider;

import kr.co.lantadex.data.helper.MasterCardHelper;

public final class MasterEmptyFragmentMembersInjector implements MembersInjector<MasterEmptyFragment> {
  private final Provider<MasterCardHelper> masterCardHelperProvider;

  private final Provider<com.tbruyelle.rxpermissions.RxPermissions> rxPermissionsProvider;

  public MasterEmptyFragmentMembersInjector(Provider<MasterCardHelper> masterCardHelperProvider,
      Provider<com.tbruyelle.rxpermissions.RxPermissions> rxPermissionsProvider) {
    this.masterCardHelperProvider = masterCardHelperProvider;
    this.rxPermissionsProvider = rxPermissionsProvider;
  }

  public static MembersInjector<MasterEmptyFragment> create(
      Provider<MasterCardHelper> masterCardHelperProvider, Provider<com.tbruyelle.rxpermissions.RxPermissions> rxPermissionsProvider) {
    return new MasterEmptyFragmentMembersInjector(masterCardHelperProvider, rxPermissionsProvider);
  }

  @Override
  public void injectMembers(MasterEmptyFragment instance) {
    // Both providers are asked on each call, in this order: helper first, then permissions.
    injectMasterCardHelper(instance, masterCardHelperProvider.get());
    injectRxPermissions(instance, rxPermissionsProvider.get());
  }

  public static void injectMasterCardHelper(MasterEmptyFragment instance,
      MasterCardHelper masterCardHelper) {
    instance.cardHelper = masterCardHelper;
  }

  public static void injectRxPermissions(MasterEmptyFragment instance,
      com.tbruyelle.rxpermissions.RxPermissions rxPermissions) {
    // The RxPermissions instance is stored in the fragment field named router.
    instance.router = rxPermissions;
  }
}
