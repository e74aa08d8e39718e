/*
 * Dagger members injector for ExpertCareerBottomSheet. It stores a ResourceProvider provider, and
 * on each injectMembers call passes the provider's value to the static injectResourceManager,
 * which writes it straight into the sheet's resourceManager field.
 */
package kr.co.lantadex.ui.main.sheet.expert.career;

import dagger.MembersInjector;

import javax.inject.Provider;

import kr.co.lantadex.util.resource.ResourceProvider;

public final class ExpertCareerBottomSheet_MembersInjector
    implements MembersInjector<ExpertCareerBottomSheet> {
  private final Provider<ResourceProvider> resourceManagerProvider;

  public ExpertCareerBottomSheet_MembersInjector(
      Provider<ResourceProvider> resourceManagerProvider) {
    this.resourceManagerProvider = resourceManagerProvider;
  }

  public static MembersInjector<ExpertCareerBottomSheet> create(
      Provider<ResourceProvider> resourceManagerProvider) {
    return new ExpertCareerBottomSheet_MembersInjector(resourceManagerProvider);
  }

  @Override
  public void injectMembers(ExpertCareerBottomSheet instance) {
    injectResourceManager(instance, resourceManagerProvider.get());
  }

  /**
   * Direct field assignment, so the field must be visible from this package.
   */
  public static void injectResourceManager(ExpertCareerBottomSheet instance,
      ResourceProvider resourceManager) {
    instance.resourceManager = resourceManager;
  }
}
