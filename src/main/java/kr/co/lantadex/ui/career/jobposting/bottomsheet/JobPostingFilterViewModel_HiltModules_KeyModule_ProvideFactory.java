/*
 * Supplies the filter view model's class name from JobPostingFilterViewModelNames as a non-null
 * String binding and throws if the source returns null.
 */
package kr.co.lantadex.ui.career.jobposting.bottomsheet;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class JobPostingFilterViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static JobPostingFilterViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return FilterViewModelClassNameHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(JobPostingFilterViewModelNames.JobPostingFilterViewModelName.provide());
  }

  /**
   * The single stateless instance is built when this holder is first loaded on the first create
   * call, and class initialization makes this thread-safe.
   */
  private static final class FilterViewModelClassNameHolder {
    private static final JobPostingFilterViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new JobPostingFilterViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
