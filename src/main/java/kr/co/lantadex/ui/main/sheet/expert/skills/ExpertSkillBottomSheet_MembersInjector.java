/*
 * Dagger members injector for ExpertSkillBottomSheet. It stores an ExpertProfileService provider
 * and, on each injectMembers call, passes the provider's value to the static injectHelper, which
 * assigns the sheet's helper field directly.
 */
package kr.co.lantadex.ui.main.sheet.expert.skills;

import dagger.MembersInjector;

import javax.inject.Provider;

import kr.co.lantadex.data.helper.expert.ExpertProfileService;

public final class ExpertSkillBottomSheet_MembersInjector
    implements MembersInjector<ExpertSkillBottomSheet> {
  private final Provider<ExpertProfileService> helperProvider;

  public ExpertSkillBottomSheet_MembersInjector(
      Provider<ExpertProfileService> helperProvider) {
    this.helperProvider = helperProvider;
  }

  public static MembersInjector<ExpertSkillBottomSheet> create(
      Provider<ExpertProfileService> helperProvider) {
    return new ExpertSkillBottomSheet_MembersInjector(helperProvider);
  }

  @Override
  public void injectMembers(ExpertSkillBottomSheet instance) {
    injectHelper(instance, helperProvider.get());
  }

  /**
   * Callable without an injector instance; helper must be non-private.
   */
  public static void injectHelper(ExpertSkillBottomSheet instance,
      ExpertProfileService helper) {
    instance.helper = helper;
  }
}
