/*
 * Declares the injection hook for the profile-creation activity.
 */
package kr.co.lantadex.ui.expert.create

interface ExpertCreateInjector {

    fun inject(activity: ExpertCreateProfileWithNameAndJobCategoriesActivity)
}
