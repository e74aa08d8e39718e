/*
 * Lets a component inject the members of a career-year filter fragment.
 */
package kr.co.lantadex.ui.career.jobposting.filter.careeryear;

public interface CareerYearFilterInjector {

    void injectJobPostingCareerYearFilterFragment(JobPostingCareerYearFilterFragment fragment);
}
