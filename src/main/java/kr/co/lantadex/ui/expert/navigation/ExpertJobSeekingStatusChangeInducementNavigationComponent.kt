/*
 * Dagger component that injects the job-seeking status change inducement activity, combining its
 * module with application-wide bindings.
 */
package kr.co.lantadex.ui.expert.navigation

import dagger.Component
import kr.co.lantadex.ui.base.ApplicationComponent

@Component(modules = [(ExpertJobSeekingStatusChangeInducementNavigationModule::class)], dependencies = [(ApplicationComponent::class)])
interface ExpertJobSeekingStatusChangeInducementNavigationComponent {
    fun inject(activity: ExpertJobSeekingStatusChangeInducementNavigationActivity)
}
