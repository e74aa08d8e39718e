/*
 * Dagger subcomponent that field-injects MapSearchMoreFragment with MapSearchMoreModule's
 * bindings.
 */
package kr.co.lantadex.ui.map.mybook.search

import dagger.Subcomponent

@Subcomponent(modules = [MapSearchMoreModule::class])
interface MapSearchMoreInjector {

    fun inject(fragment: MapSearchMoreFragment)
}
