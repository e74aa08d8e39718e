/*
 * Injection entry point that the activity component must implement for the cast in setupViews.
 */
package kr.co.lantadex.ui.career.jobposting;

public interface JobPostingSearchActivityComponent {
  void injectJobPostingSearchActivity(JobPostingSearchActivity activity);
}
