/*
 * Fills the injectable fields of a SettingsFragment from four providers: the account settings
 * presenter, MasterCardHelper, TeamHelper and RxPermissions. injectMembers pulls one value from
 * each provider per call and hands it to a static setter that writes the field directly, so those
 * fields must be reachable from this package, and the fragment is fully set up only once the call
 * returns.
 */
package kr.co.lantadex.ui.settings;

import dagger.MembersInjector;

import javax.inject.Provider;

import kr.co.lantadex.data.helper.MasterCardHelper;
import kr.co.lantadex.data.helper.guidemail.TeamHelper;
import kr.co.lantadex.ui.settings.account.AccountSettingsPresenter;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  /**
   * Each provider is queried anew on every injectMembers call; whether the same instance comes
   * back depends on the scope of its binding.
   */
  private final Provider<AccountSettingsPresenter> presenterProvider;

  private final Provider<MasterCardHelper> masterCardHelperProvider;

  private final Provider<TeamHelper> teamHelperProvider;

  private final Provider<com.tbruyelle.rxpermissions.RxPermissions> rxPermissionsProvider;

  public SettingsFragment_MembersInjector(Provider<AccountSettingsPresenter> presenterProvider,
      Provider<MasterCardHelper> masterCardHelperProvider, Provider<TeamHelper> teamHelperProvider,
      Provider<com.tbruyelle.rxpermissions.RxPermissions> rxPermissionsProvider) {
    this.presenterProvider = presenterProvider;
    this.masterCardHelperProvider = masterCardHelperProvider;
    this.teamHelperProvider = teamHelperProvider;
    this.rxPermissionsProvider = rxPermissionsProvider;
  }

  public static MembersInjector<SettingsFragment> create(
      Provider<AccountSettingsPresenter> presenterProvider,
      Provider<MasterCardHelper> masterCardHelperProvider, Provider<TeamHelper> teamHelperProvider,
      Provider<com.tbruyelle.rxpermissions.RxPermissions> rxPermissionsProvider) {
    return new SettingsFragment_MembersInjector(presenterProvider, masterCardHelperProvider, teamHelperProvider, rxPermissionsProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    // The order is presenter, the two helpers, then permissions; the assignments are independent,
    // so the order only decides which fields are already set if a provider throws.
    injectPresenter(instance, presenterProvider.get());
    injectMasterCardHelper(instance, masterCardHelperProvider.get());
    injectTeamHelper(instance, teamHelperProvider.get());
    injectRxPermissions(instance, rxPermissionsProvider.get());
  }

  /**
   * These static setters let a caller assign a single field without building the injector.
   */
  public static void injectPresenter(SettingsFragment instance,
      AccountSettingsPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectMasterCardHelper(SettingsFragment instance,
      MasterCardHelper masterCardHelper) {
    instance.masterCardHelper = masterCardHelper;
  }

  public static void injectTeamHelper(SettingsFragment instance, TeamHelper teamHelper) {
    instance.teamHelper = teamHelper;
  }

  public static void injectRxPermissions(SettingsFragment instance,
      com.tbruyelle.rxpermissions.RxPermissions rxPermissions) {
    instance.rxPermissions = rxPermissions;
  }
}
