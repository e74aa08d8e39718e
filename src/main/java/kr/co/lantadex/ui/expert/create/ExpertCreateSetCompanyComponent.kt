/*
 * Declares the injection entry point for ExpertCreateSetCompanyFragment.
 */
package kr.co.lantadex.ui.expert.create

interface ExpertCreateSetCompanyComponent {
    fun inject(fragment: ExpertCreateSetCompanyFragment)
}
