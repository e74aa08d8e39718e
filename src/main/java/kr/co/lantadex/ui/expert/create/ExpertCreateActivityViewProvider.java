/*
 * Supplies the ExpertCreateProfileView for ExpertCreateProfilePresenter by passing an
 * InjectionActivity to ExpertCreateProfileModule.provideView. The static create and provideView
 * methods let a component build the factory or call the module directly without an instance.
 */
package kr.co.lantadex.ui.expert.create;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.dagger.injection.InjectionActivity;

public final class ExpertCreateActivityViewProvider implements Factory<ExpertCreateProfilePresenter.ExpertCreateProfileView> {
  private final ExpertCreateProfileModule module;

  private final Provider<InjectionActivity> activityProvider;

  public ExpertCreateActivityViewProvider(ExpertCreateProfileModule module,
      Provider<InjectionActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public ExpertCreateProfilePresenter.ExpertCreateProfileView get() {
    // The activity is fetched from its provider on each call, so the view is bound to whatever
    // activity the provider returns at that moment.
    return provideView(module, activityProvider.get());
  }

  public static ExpertCreateActivityViewProvider create(ExpertCreateProfileModule module,
      Provider<InjectionActivity> activityProvider) {
    return new ExpertCreateActivityViewProvider(module, activityProvider);
  }

  public static ExpertCreateProfilePresenter.ExpertCreateProfileView provideView(ExpertCreateProfileModule instance,
      InjectionActivity activity) {
    return Preconditions.checkNotNullFromProvides(instance.provideView(activity));
  }
}
