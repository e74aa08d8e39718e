/*
 * Lets a component inject the members of a skill filter fragment.
 */
package kr.co.lantadex.ui.career.jobposting.filter.skill;

public interface SkillFilterInjector {

    void injectJobPostingSkillFilterFragment(JobPostingSkillFilterFragment fragment);
}
