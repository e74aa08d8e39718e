/*
 * Dagger members injector for ExpertIntroductionBottomSheet. It keeps a ResourceProvider provider,
 * and on each injectMembers call fetches a value from the provider and passes it to the static
 * injectResourceManager, which sets the sheet's resourceManager field.
 */
package kr.co.lantadex.ui.main.sheet.expert.introduction;

import dagger.MembersInjector;

import javax.inject.Provider;

import kr.co.lantadex.util.resource.ResourceProvider;

public final class ExpertIntroductionBottomSheet_MembersInjector
    implements MembersInjector<ExpertIntroductionBottomSheet> {
  private final Provider<ResourceProvider> resourceManagerProvider;

  public ExpertIntroductionBottomSheet_MembersInjector(
      Provider<ResourceProvider> resourceManagerProvider) {
    this.resourceManagerProvider = resourceManagerProvider;
  }

  public static MembersInjector<ExpertIntroductionBottomSheet> create(
      Provider<ResourceProvider> resourceManagerProvider) {
    return new ExpertIntroductionBottomSheet_MembersInjector(resourceManagerProvider);
  }

  @Override
  public void injectMembers(ExpertIntroductionBottomSheet instance) {
    injectResourceManager(instance, resourceManagerProvider.get());
  }

  /**
   * Direct assignment; this needs a non-private resourceManager field in the sheet.
   */
  public static void injectResourceManager(ExpertIntroductionBottomSheet instance,
      ResourceProvider resourceManager) {
    instance.resourceManager = resourceManager;
  }
}
