/*
 * Declares the injection entry point for ExpertCreateSelectCompanyFragment.
 */
package kr.co.lantadex.ui.expert.create

interface ExpertCreateSelectCompanyComponent {
    fun inject(fragment: ExpertCreateSelectCompanyFragment)
}
