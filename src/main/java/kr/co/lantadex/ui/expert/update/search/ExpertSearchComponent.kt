/*
 * Declares the injection entry point for ExpertSearchCareerProgressFragment.
 */
package kr.co.lantadex.ui.expert.update.search

interface ExpertSearchComponent {
    fun inject(fragment: ExpertSearchCareerProgressFragment)
}
