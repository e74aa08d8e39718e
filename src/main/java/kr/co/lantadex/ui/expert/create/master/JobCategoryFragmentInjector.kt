/*
 * Lets a component inject dependencies into the job-category fragment.
 */
package kr.co.lantadex.ui.expert.create.master

interface JobCategoryFragmentInjector {
    fun inject(fragment: ExpertCreateWithMasterJobCategoryFragment)
}
