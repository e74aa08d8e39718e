package kr.co.lantadex.ui.career.status;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.dagger.injection.InjectionFragment;

/**
 * Supplies the status screen's view from the injected fragment, converted by the module.
 */
public final class JobApplicationStatusViewFactory
    implements Factory<JobApplicationStatusPresenter.View> {
  private final JobApplicationStatusModule module;

  private final Provider<InjectionFragment> fragmentProvider;

  public JobApplicationStatusViewFactory(
      JobApplicationStatusModule module, Provider<InjectionFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public JobApplicationStatusPresenter.View get() {
    return provideView(module, fragmentProvider.get());
  }

  public static JobApplicationStatusViewFactory create(
      JobApplicationStatusModule module, Provider<InjectionFragment> fragmentProvider) {
    return new JobApplicationStatusViewFactory(module, fragmentProvider);
  }

  public static JobApplicationStatusPresenter.View provideView(
      JobApplicationStatusModule instance, InjectionFragment fragment) {
    // The module decides how the fragment becomes a JobApplicationStatusPresenter.View. A null result throws here instead of
    // reaching the presenter.
    return Preconditions.checkNotNullFromProvides(instance.provideView(fragment));
  }
}
