/*
 * The fragment's component must implement this for inject's cast to succeed.
 */
package kr.co.lantadex.ui.career.jobposting.bottomsheet;

public interface JobPostingFilterBottomSheetComponent {
  void injectJobPostingFilterBottomSheet(JobPostingFilterBottomSheet bottomSheet);
}
