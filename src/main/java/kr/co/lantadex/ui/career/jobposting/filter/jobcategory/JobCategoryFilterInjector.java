/*
 * Lets a component inject the members of a job-category filter fragment.
 */
package kr.co.lantadex.ui.career.jobposting.filter.jobcategory;

public interface JobCategoryFilterInjector {

    void injectJobPostingJobCategoryFilterFragment(JobPostingJobCategoryFilterFragment fragment);
}
