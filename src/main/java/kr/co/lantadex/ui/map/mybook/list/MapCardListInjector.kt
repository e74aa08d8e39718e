/*
 * Dagger subcomponent that field-injects MapCardListFragment with MapCardListModule's bindings.
 */
package kr.co.lantadex.ui.map.mybook.list

import dagger.Subcomponent

@Subcomponent(modules = [MapCardListModule::class])
interface MapCardListInjector {

    fun inject(fragment: MapCardListFragment)
}
