/*
 * Lets a component inject the members of a company-size filter fragment.
 */
package kr.co.lantadex.ui.career.jobposting.filter.companysize;

public interface CompanySizeFilterInjector {

    void injectJobPostingCompanySizeFilterFragment(JobPostingCompanySizeFilterFragment fragment);
}
