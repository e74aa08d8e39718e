/*
 * Literal qualified name of the filter view model; renaming or moving that class needs this
 * edited.
 */
package kr.co.lantadex.ui.career.jobposting.bottomsheet;

public final class JobPostingFilterViewModelNames {
  public static final class JobPostingFilterViewModelName {
    public static String provide() {
      return "kr.co.lantadex.ui.career.jobposting.bottomsheet.JobPostingFilterViewModel";
    }
  }
}
