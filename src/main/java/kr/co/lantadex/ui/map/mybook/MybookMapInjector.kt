/*
 * Dagger subcomponent that field-injects MybookMapActivity with MybookViewModule's bindings.
 */
package kr.co.lantadex.ui.map.mybook

import dagger.Subcomponent

@Subcomponent(modules = [MybookViewModule::class])
interface MybookMapInjector {

    fun inject(activity: MybookMapActivity)
}
