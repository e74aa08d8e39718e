/*
 * Declares the injection entry point for the company-selection fragment.
 */
package kr.co.lantadex.ui.expert.create.master

interface SelectCompanyComponent {
    fun inject(fragment: ExpertCreateWithMasterSelectCompanyFragment)
}
