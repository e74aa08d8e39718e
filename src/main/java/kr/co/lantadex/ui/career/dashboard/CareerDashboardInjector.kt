/*
 * Dagger subcomponent that injects the dashboard activity using the view module.
 */
package kr.co.lantadex.ui.career.dashboard

import dagger.Subcomponent

@Subcomponent(modules = [CareerDashboardViewModule::class])
interface CareerDashboardInjector {
    fun inject(activity: CareerDashboardActivity)
}
