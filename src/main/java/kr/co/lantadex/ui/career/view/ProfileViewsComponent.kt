/*
 * Injection contract that fills ProfileViewsFragment's @Inject fields.
 */
package kr.co.lantadex.ui.career.view

interface ProfileViewsComponent {

    fun inject(profileViewsFragment: ProfileViewsFragment)
}
