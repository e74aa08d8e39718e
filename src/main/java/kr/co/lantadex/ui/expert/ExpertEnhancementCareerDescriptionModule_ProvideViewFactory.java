/*
 * Supplies the main career description view from ExpertEnhancementCareerDescriptionModule, using
 * the InjectionActivity its provider returns at get() time. The by-task variant comes from a
 * separate module through CareerDescriptionEditViewFactory, and this module also supplies the
 * UpdateExpertCareer use case.
 */
package kr.co.lantadex.ui.expert;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.dagger.injection.InjectionActivity;
import kr.co.lantadex.ui.expert.update.enhancement.careerdescription.ExpertEnhancementMainCareerDescriptionPresenter.ExpertEnhancementMainCareerDescriptionView;

public final class ExpertEnhancementCareerDescriptionModule_ProvideViewFactory implements Factory<ExpertEnhancementMainCareerDescriptionView> {
  private final ExpertEnhancementCareerDescriptionModule module;

  private final Provider<InjectionActivity> activityProvider;

  public ExpertEnhancementCareerDescriptionModule_ProvideViewFactory(ExpertEnhancementCareerDescriptionModule module,
      Provider<InjectionActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public ExpertEnhancementMainCareerDescriptionView get() {
    // The activity is looked up on each call, because the factory stores only the module and the
    // provider.
    return provideView(module, activityProvider.get());
  }

  public static ExpertEnhancementCareerDescriptionModule_ProvideViewFactory create(
      ExpertEnhancementCareerDescriptionModule module,
      Provider<InjectionActivity> activityProvider) {
    return new ExpertEnhancementCareerDescriptionModule_ProvideViewFactory(module, activityProvider);
  }

  public static ExpertEnhancementMainCareerDescriptionView provideView(
      ExpertEnhancementCareerDescriptionModule instance, InjectionActivity activity) {
    // A null from provideView becomes NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideView(activity));
  }
}
