/*
 * Dagger component that injects LiveCandidateListFragment from the bindings in
 * LiveCandidateModule.
 */
package kr.co.lantadex.ui.live.candidate

import dagger.Component

@Component(modules = [(LiveCandidateModule::class)])
interface LiveCandidateComponent {
    fun inject(fragment: LiveCandidateListFragment)
}
