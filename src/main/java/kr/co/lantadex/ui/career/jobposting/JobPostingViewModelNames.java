/*
 * A plain literal: moving or renaming the view model class requires editing it.
 */
package kr.co.lantadex.ui.career.jobposting;

public final class JobPostingViewModelNames {
  public static final class JobPostingSearchViewModelName {
    public static String provide() {
      return "kr.co.lantadex.ui.career.jobposting.JobPostingSearchViewModel";
    }
  }
}
