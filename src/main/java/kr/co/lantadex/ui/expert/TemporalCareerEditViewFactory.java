/*
 * Provides the temporal career edit view from TemporalCareerEditModule, using the activity from
 * its provider. get() passes that activity and the stored module to the static method, which calls
 * provideTemporalCareerEditView and throws NullPointerException if it returns null.
 */
package kr.co.lantadex.ui.expert;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.dagger.injection.InjectionActivity;
import kr.co.lantadex.ui.expert.update.career.TemporalCareerEditPresenter;

public final class TemporalCareerEditViewFactory implements Factory<TemporalCareerEditPresenter.TemporalCareerEditView> {
  private final TemporalCareerEditModule module;

  /**
   * Queried on every get(), and the factory keeps no activity of its own.
   */
  private final Provider<InjectionActivity> activityProvider;

  public TemporalCareerEditViewFactory(TemporalCareerEditModule module,
      Provider<InjectionActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public TemporalCareerEditPresenter.TemporalCareerEditView get() {
    return provideTemporalCareerEditView(module, activityProvider.get());
  }

  /**
   * Builds the same object as the constructor, from a static entry point.
   */
  public static TemporalCareerEditViewFactory create(TemporalCareerEditModule module,
      Provider<InjectionActivity> activityProvider) {
    return new TemporalCareerEditViewFactory(module, activityProvider);
  }

  public static TemporalCareerEditPresenter.TemporalCareerEditView provideTemporalCareerEditView(TemporalCareerEditModule instance,
      InjectionActivity activity) {
    return Preconditions.checkNotNullFromProvides(instance.provideTemporalCareerEditView(activity));
  }
}
