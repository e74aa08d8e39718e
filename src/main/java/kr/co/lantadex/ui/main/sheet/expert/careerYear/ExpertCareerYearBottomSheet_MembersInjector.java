/*
 * Dagger members injector for ExpertCareerYearBottomSheet that sets two fields, helper and
 * resources, from two separate providers. The constructor and create only keep the providers. Each
 * injectMembers call asks each provider for a value and assigns the fields through the static
 * inject methods.
 */
package kr.co.lantadex.ui.main.sheet.expert.careerYear;

import dagger.MembersInjector;

import javax.inject.Provider;

import kr.co.lantadex.data.helper.expert.ExpertProfileService;
import kr.co.lantadex.util.resource.ResourceProvider;

public final class ExpertCareerYearBottomSheet_MembersInjector implements MembersInjector<ExpertCareerYearBottomSheet> {
  private final Provider<ExpertProfileService> helperProvider;

  private final Provider<ResourceProvider> resourcesProvider;

  public ExpertCareerYearBottomSheet_MembersInjector(Provider<ExpertProfileService> helperProvider,
      Provider<ResourceProvider> resourcesProvider) {
    this.helperProvider = helperProvider;
    this.resourcesProvider = resourcesProvider;
  }

  public static MembersInjector<ExpertCareerYearBottomSheet> create(
      Provider<ExpertProfileService> helperProvider, Provider<ResourceProvider> resourcesProvider) {
    return new ExpertCareerYearBottomSheet_MembersInjector(helperProvider, resourcesProvider);
  }

  @Override
  public void injectMembers(ExpertCareerYearBottomSheet instance) {
    // The helper field is set before resources; each provider is asked once per call.
    injectHelper(instance, helperProvider.get());
    injectResources(instance, resourcesProvider.get());
  }

  /**
   * Both static setters write the fields directly, so the fields must not be private. Generated
   * code can call either setter on its own.
   */
  public static void injectHelper(ExpertCareerYearBottomSheet instance,
      ExpertProfileService helper) {
    instance.helper = helper;
  }

  public static void injectResources(ExpertCareerYearBottomSheet instance,
      ResourceProvider resources) {
    instance.resources = resources;
  }
}
