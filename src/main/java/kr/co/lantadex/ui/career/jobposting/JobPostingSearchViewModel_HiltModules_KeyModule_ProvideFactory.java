/*
 * Provides a String binding: the JobPostingSearchViewModel class name from
 * JobPostingViewModelNames, null-checked like a provides method. It is stateless, so create hands
 * out one holder-built instance.
 */
package kr.co.lantadex.ui.career.jobposting;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class JobPostingSearchViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static JobPostingSearchViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class loads on this first call, so the shared factory is created lazily and only
    // once.
    return ViewModelClassNameHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(JobPostingViewModelNames.JobPostingSearchViewModelName.provide());
  }

  private static final class ViewModelClassNameHolder {
    private static final JobPostingSearchViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new JobPostingSearchViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
