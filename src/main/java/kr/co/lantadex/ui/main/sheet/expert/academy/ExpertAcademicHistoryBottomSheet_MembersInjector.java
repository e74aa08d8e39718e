/*
 * Dagger members injector for ExpertAcademicHistoryBottomSheet. The constructor and create only
 * store the ResourceProvider provider. Each injectMembers call asks the provider for a value and
 * hands it to the static injectResourceManager, which assigns the sheet's resourceManager field
 * directly.
 */
package kr.co.lantadex.ui.main.sheet.expert.academy;

import dagger.MembersInjector;

import javax.inject.Provider;

import kr.co.lantadex.util.resource.ResourceProvider;

public final class ExpertAcademicHistoryBottomSheet_MembersInjector
    implements MembersInjector<ExpertAcademicHistoryBottomSheet> {
  private final Provider<ResourceProvider> resourceManagerProvider;

  public ExpertAcademicHistoryBottomSheet_MembersInjector(
      Provider<ResourceProvider> resourceManagerProvider) {
    this.resourceManagerProvider = resourceManagerProvider;
  }

  public static MembersInjector<ExpertAcademicHistoryBottomSheet> create(
      Provider<ResourceProvider> resourceManagerProvider) {
    return new ExpertAcademicHistoryBottomSheet_MembersInjector(resourceManagerProvider);
  }

  @Override
  public void injectMembers(ExpertAcademicHistoryBottomSheet instance) {
    injectResourceManager(instance, resourceManagerProvider.get());
  }

  /**
   * Can be called without an injector instance; it requires resourceManager to be non-private in
   * the sheet class.
   */
  public static void injectResourceManager(ExpertAcademicHistoryBottomSheet instance,
      ResourceProvider resourceManager) {
    instance.resourceManager = resourceManager;
  }
}
