package kr.co.lantadex.ui.career.jobposting.bottomsheet;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * One lazily built instance via the holder; provide() throws if the name method ever returns null.
 */
public final class FilterViewModelClassNameFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FilterViewModelClassNameFactory create() {
    return FilterViewModelClassNameHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(JobPostingFilterViewModelNames.JobPostingFilterViewModelName.provide());
  }

  private static final class FilterViewModelClassNameHolder {
    private static final FilterViewModelClassNameFactory INSTANCE = new FilterViewModelClassNameFactory();
  }
}
