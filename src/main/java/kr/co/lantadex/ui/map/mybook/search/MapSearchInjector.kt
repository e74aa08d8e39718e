/*
 * Dagger subcomponent that field-injects MapSearchFragment with MapSearchModule's bindings.
 */
package kr.co.lantadex.ui.map.mybook.search

import dagger.Subcomponent

@Subcomponent(modules = [MapSearchModule::class])
interface MapSearchInjector {

    fun inject(fragment: MapSearchFragment)
}
