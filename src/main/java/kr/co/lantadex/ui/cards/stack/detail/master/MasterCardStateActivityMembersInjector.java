/*
 * Fills a MasterCardStateActivity's helper field from a Provider of MasterCardHelper.
 * injectMembers pulls one helper per call and hands it to the static injectMasterCardHelper.
 */
package kr.co.lantadex.ui.cards.stack.detail.master;

import dagger.MembersInjector;

import javax.inject.Provider;

import kr.co.lantadex.data.helper.MasterCardHelper;

public final class MasterCardStateActivityMembersInjector implements MembersInjector<MasterCardStateActivity> {
  private final Provider<MasterCardHelper> masterCardHelperProvider;

  public MasterCardStateActivityMembersInjector(Provider<MasterCardHelper> masterCardHelperProvider) {
    this.masterCardHelperProvider = masterCardHelperProvider;
  }

  public static MembersInjector<MasterCardStateActivity> create(Provider<MasterCardHelper> masterCardHelperProvider) {
    return new MasterCardStateActivityMembersInjector(masterCardHelperProvider);
  }

  @Override
  public void injectMembers(MasterCardStateActivity instance) {
    injectMasterCardHelper(instance, masterCardHelperProvider.get());
  }

  public static void injectMasterCardHelper(MasterCardStateActivity instance,
      MasterCardHelper masterCardHelper) {
    // The target field on this activity is named cardHelper, not masterCardHelper.
    instance.cardHelper = masterCardHelper;
  }
}
