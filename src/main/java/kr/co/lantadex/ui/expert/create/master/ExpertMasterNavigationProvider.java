/*
 * Supplies ExpertEntryNavigationPresenter.ExpertEntryNavigationView, a view type from the
 * navigation package, by passing an InjectionActivity to
 * ExpertMasterNavigationModule.provideExpertMasterNavigation. Unlike the other providers in the
 * master package, it depends on an activity provider instead of a fragment provider.
 */
package kr.co.lantadex.ui.expert.create.master;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.dagger.injection.InjectionActivity;
import kr.co.lantadex.ui.expert.navigation.ExpertEntryNavigationPresenter;

public final class ExpertMasterNavigationProvider implements Factory<ExpertEntryNavigationPresenter.ExpertEntryNavigationView> {
  private final ExpertMasterNavigationModule module;

  private final Provider<InjectionActivity> activityProvider;

  public ExpertMasterNavigationProvider(ExpertMasterNavigationModule module,
      Provider<InjectionActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public ExpertEntryNavigationPresenter.ExpertEntryNavigationView get() {
    // The activity is resolved on every get(), so the navigation view is built for whichever
    // activity the provider currently returns.
    return provideExpertMasterNavigation(module, activityProvider.get());
  }

  public static ExpertMasterNavigationProvider create(ExpertMasterNavigationModule module,
      Provider<InjectionActivity> activityProvider) {
    return new ExpertMasterNavigationProvider(module, activityProvider);
  }

  public static ExpertEntryNavigationPresenter.ExpertEntryNavigationView provideExpertMasterNavigation(
      ExpertMasterNavigationModule instance, InjectionActivity activity) {
    // A null navigation view fails here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideExpertMasterNavigation(activity));
  }
}
