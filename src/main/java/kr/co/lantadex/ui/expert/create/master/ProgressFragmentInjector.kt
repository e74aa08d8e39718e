/*
 * Lets a component inject dependencies into the progress fragment.
 */
package kr.co.lantadex.ui.expert.create.master

interface ProgressFragmentInjector {
    fun inject(fragment: ExpertCreateWithMasterProgressFragment)
}
