/*
 * Supplies the InsightCommunityCheck binding by taking an InsightCommunityChecker from its
 * provider and passing it to CommunityUseCaseModule.provideHasInsightCommunityPermissionUseCase,
 * which yields the InsightCommunityCheck. Each get() repeats both steps. The factory stores only
 * the module and the provider, so whether the checker is shared depends on how that provider is
 * bound.
 */
package kr.co.lantadex.ui.community;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.domain.usecase.community.InsightCommunityCheck;
import kr.co.lantadex.domain.usecase.community.InsightCommunityChecker;

public final class InsightCommunityPermissionUseCaseFactory implements Factory<InsightCommunityCheck> {
  private final CommunityUseCaseModule module;
  private final Provider<InsightCommunityChecker> permissionUseCaseProvider;

  public InsightCommunityPermissionUseCaseFactory(
      CommunityUseCaseModule module,
      Provider<InsightCommunityChecker> permissionUseCaseProvider) {
    this.module = module;
    this.permissionUseCaseProvider = permissionUseCaseProvider;
  }

  @Override
  public InsightCommunityCheck get() {
    return provideHasInsightCommunityPermissionUseCase(module, permissionUseCaseProvider.get());
  }

  public static InsightCommunityPermissionUseCaseFactory create(
      CommunityUseCaseModule module,
      Provider<InsightCommunityChecker> permissionUseCaseProvider) {
    return new InsightCommunityPermissionUseCaseFactory(module, permissionUseCaseProvider);
  }

  public static InsightCommunityCheck provideHasInsightCommunityPermissionUseCase(
      CommunityUseCaseModule instance, InsightCommunityChecker insightCommunityChecker) {
    // The module's result is checked for null here, so a null result surfaces as a
    // NullPointerException when the check is injected.
    return Preconditions.checkNotNullFromProvides(instance.provideHasInsightCommunityPermissionUseCase(insightCommunityChecker));
  }
}
