/*
 * Fills the masterCardHelper field of a MasterCardDeepLinkActivity from a Provider of
 * MasterCardHelper. injectMembers asks the provider for a helper and passes it to the static
 * injectMasterCardHelper, which can also be called directly with a helper already in hand.
 */
package kr.co.lantadex.ui.cards.stack.detail.master;

import dagger.MembersInjector;

import javax.inject.Provider;

import kr.co.lantadex.data.helper.MasterCardHelper;

public final class MasterCardDeepLinkActivityMembersInjector implements MembersInjector<MasterCardDeepLinkActivity> {
  private final Provider<MasterCardHelper> masterCardHelperProvider;

  public MasterCardDeepLinkActivityMembersInjector(Provider<MasterCardHelper> masterCardHelperProvider) {
    this.masterCardHelperProvider = masterCardHelperProvider;
  }

  public static MembersInjector<MasterCardDeepLinkActivity> create(Provider<MasterCardHelper> masterCardHelperProvider) {
    return new MasterCardDeepLinkActivityMembersInjector(masterCardHelperProvider);
  }

  @Override
  public void injectMembers(MasterCardDeepLinkActivity instance) {
    // The provider is asked again on every injection, so whether activities share one helper
    // depends on how the provider is scoped.
    injectMasterCardHelper(instance, masterCardHelperProvider.get());
  }

  public static void injectMasterCardHelper(MasterCardDeepLinkActivity instance,
      MasterCardHelper masterCardHelper) {
    instance.masterCardHelper = masterCardHelper;
  }
}
