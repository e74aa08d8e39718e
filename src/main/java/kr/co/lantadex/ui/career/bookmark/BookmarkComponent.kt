/*
 * Dagger subcomponent that injects BookmarkListActivity using the bindings from BookmarkModule.
 */
package kr.co.lantadex.ui.career.bookmark

import dagger.Subcomponent

@Subcomponent(modules = [BookmarkModule::class])
interface BookmarkComponent {

    fun inject(activity: BookmarkListActivity)
}
