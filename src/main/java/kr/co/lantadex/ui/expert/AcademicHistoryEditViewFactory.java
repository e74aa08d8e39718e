/*
 * Supplies the academic history edit view by delegating to AcademicHistoryEditModule. get() pulls
 * an InjectionActivity from its provider and passes it, with the stored module, to the static
 * provide method, which calls the module and rejects a null result.
 */
package kr.co.lantadex.ui.expert;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.dagger.injection.InjectionActivity;
import kr.co.lantadex.ui.expert.update.academy.AcademicHistoryEditPresenter.AcademicHistoryEditView;

public final class AcademicHistoryEditViewFactory implements Factory<AcademicHistoryEditView> {
  /**
   * Fixed at construction and reused by every get().
   */
  private final AcademicHistoryEditModule module;

  private final Provider<InjectionActivity> activityProvider;

  public AcademicHistoryEditViewFactory(AcademicHistoryEditModule module,
      Provider<InjectionActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public AcademicHistoryEditView get() {
    // The activity is read from the provider on each call, not cached here.
    return provideAcademicHistoryEditView(module, activityProvider.get());
  }

  public static AcademicHistoryEditViewFactory create(AcademicHistoryEditModule module,
      Provider<InjectionActivity> activityProvider) {
    return new AcademicHistoryEditViewFactory(module, activityProvider);
  }

  public static AcademicHistoryEditView provideAcademicHistoryEditView(
      AcademicHistoryEditModule instance, InjectionActivity activity) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so a null
    // view never reaches the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideAcademicHistoryEditView(activity));
  }
}
